/*
 * Runs admin actions. Each kind builds one coroutine body from the JSONObject, with null as its
 * second argument. It pairs that body with a ShowMessageAndDismiss whose index matches the kind
 * and launches both in scope. Kinds 0 to 6 launch through AdminScreens.launchAdminAction, and
 * kinds 7 and above through AppScreens.launchInScope. When the work completes,
 * ShowMessageAndDismiss shows the matching status and reloads target. The numbering is shared with
 * ShowMessageAndDismiss, so the two switches must change together.
 */
package app.screens2;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

import app.screens.AppScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0<kotlin.Unit> {
    public final int kind;
    public final CoroutineScope scope;
    public final JSONObject json;
    public final LoadController target;
    /**
     * Both constructors store the same three values in different argument orders, and kind is
     * always last.
     */
    public ActionRunner(CoroutineScope s, JSONObject j, LoadController t, int kind) { this.kind=kind; scope=s; json=j; target=t; }
    public ActionRunner(JSONObject j, LoadController t, CoroutineScope s, int kind) { this.kind=kind; json=j; target=t; scope=s; }
    @Override public kotlin.Unit invoke() {
        // For example, kind 5 wraps json in PaymentConfirmer and uses ShowMessageAndDismiss index
        // 5, which shows "Pago confirmado" before reloading. Kind 6 uses index 6, which only
        // reloads.
        switch (kind) { case 0: { DeleteAnnouncement action = new DeleteAnnouncement(json, null);
                ShowMessageAndDismiss onDone = new ShowMessageAndDismiss(target, 0);
                AdminScreens.launchAdminAction(scope, action, onDone);
                return Unit.INSTANCE;
            }
            case 1: { FinalizeChallenge action = new FinalizeChallenge(json, null);
                ShowMessageAndDismiss onDone = new ShowMessageAndDismiss(target, 1);
                AdminScreens.launchAdminAction(scope, action, onDone);
                return Unit.INSTANCE;
            }
            case 2: { ChallengeFetcher2 action = new ChallengeFetcher2(json, null);
                ShowMessageAndDismiss onDone = new ShowMessageAndDismiss(target, 2);
                AdminScreens.launchAdminAction(scope, action, onDone);
                return Unit.INSTANCE;
            }
            case 3: { ReportDeleteTask action = new ReportDeleteTask(json, null);
                ShowMessageAndDismiss onDone = new ShowMessageAndDismiss(target, 3);
                AdminScreens.launchAdminAction(scope, action, onDone);
                return Unit.INSTANCE;
            }
            case 4: { ResolveReportCall action = new ResolveReportCall(json, null);
                ShowMessageAndDismiss onDone = new ShowMessageAndDismiss(target, 4);
                AdminScreens.launchAdminAction(scope, action, onDone);
                return Unit.INSTANCE;
            }
            case 5: { PaymentConfirmer action = new PaymentConfirmer(json, null);
                ShowMessageAndDismiss onDone = new ShowMessageAndDismiss(target, 5);
                AdminScreens.launchAdminAction(scope, action, onDone);
                return Unit.INSTANCE;
            }
            case 6: { RejectPaymentCall action = new RejectPaymentCall(json, null);
                ShowMessageAndDismiss onDone = new ShowMessageAndDismiss(target, 6);
                AdminScreens.launchAdminAction(scope, action, onDone);
                return Unit.INSTANCE;
            }
            // From here on the launcher is AppScreens.launchInScope. The action and the completion
            // callback are passed in the same order as above.
            case 7: { ActivateUserCoroutine action = new ActivateUserCoroutine(json, null);
                ShowMessageAndDismiss onDone = new ShowMessageAndDismiss(target, 7);
                AppScreens.launchInScope(scope, action, onDone);
                return Unit.INSTANCE;
            }
            case 8: { BlockUserAction action = new BlockUserAction(json, null);
                ShowMessageAndDismiss onDone = new ShowMessageAndDismiss(target, 8);
                AppScreens.launchInScope(scope, action, onDone);
                return Unit.INSTANCE;
            }
            case 9: { ApproveEntryJob action = new ApproveEntryJob(json, null);
                ShowMessageAndDismiss onDone = new ShowMessageAndDismiss(target, 9);
                AppScreens.launchInScope(scope, action, onDone);
                return Unit.INSTANCE;
            }
            case 10: { RejectEntry action = new RejectEntry(json, null);
                ShowMessageAndDismiss onDone = new ShowMessageAndDismiss(target, 10);
                AppScreens.launchInScope(scope, action, onDone);
                return Unit.INSTANCE;
            }
            case 11: { ApprovePrRequest action = new ApprovePrRequest(json, null);
                ShowMessageAndDismiss onDone = new ShowMessageAndDismiss(target, 11);
                AppScreens.launchInScope(scope, action, onDone);
                return Unit.INSTANCE;
            }
            // Covers kind 12, any larger value and negatives. It passes a fixed 12 rather than
            // kind, which falls into ShowMessageAndDismiss's default branch and only reloads.
            default: { RejectReviewRequest action = new RejectReviewRequest(json, null);
                ShowMessageAndDismiss onDone = new ShowMessageAndDismiss(target, 12);
                AppScreens.launchInScope(scope, action, onDone);
                return Unit.INSTANCE;
            } }
    }
}

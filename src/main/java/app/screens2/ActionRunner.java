/*
 * Runs admin actions. Each kind builds one coroutine body from the JSONObject, with null as its
 * second argument. It pairs that body with a ShowMessageAndReload whose index matches the kind
 * and launches both in scope. Kinds 0 to 6 launch through AdminScreens.launchAdminAction, and
 * kinds 7 and above through AppScreens.launchInScope. When the work completes,
 * ShowMessageAndReload shows the matching status and reloads target. The numbering is shared with
 * ShowMessageAndReload, so the two switches must change together.
 */
package app.screens2;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

import app.screens.AppScreens;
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
    public ActionRunner(CoroutineScope scope, JSONObject json, LoadController target, int kind) { this.kind=kind; this.scope=scope; this.json=json; this.target=target; }
    public ActionRunner(JSONObject json, LoadController target, CoroutineScope scope, int kind) { this.kind=kind; this.json=json; this.target=target; this.scope=scope; }
    @Override public kotlin.Unit invoke() {
        // For example, kind 5 wraps json in PaymentConfirmer and uses ShowMessageAndReload index
        // 5, which shows "Pago confirmado" before reloading. Kind 6 uses index 6, which only
        // reloads.
        switch (kind) { case 0: { DeleteAnnouncement action = new DeleteAnnouncement(json, null);
                ShowMessageAndReload onDone = new ShowMessageAndReload(target, 0);
                AdminScreens.launchAdminAction(scope, action, onDone);
                return kotlin.Unit.INSTANCE;
            }
            case 1: { FinalizeChallenge action = new FinalizeChallenge(json, null);
                ShowMessageAndReload onDone = new ShowMessageAndReload(target, 1);
                AdminScreens.launchAdminAction(scope, action, onDone);
                return kotlin.Unit.INSTANCE;
            }
            case 2: { DeleteChallenge action = new DeleteChallenge(json, null);
                ShowMessageAndReload onDone = new ShowMessageAndReload(target, 2);
                AdminScreens.launchAdminAction(scope, action, onDone);
                return kotlin.Unit.INSTANCE;
            }
            case 3: { ReportDeleteTask action = new ReportDeleteTask(json, null);
                ShowMessageAndReload onDone = new ShowMessageAndReload(target, 3);
                AdminScreens.launchAdminAction(scope, action, onDone);
                return kotlin.Unit.INSTANCE;
            }
            case 4: { ResolveReportCall action = new ResolveReportCall(json, null);
                ShowMessageAndReload onDone = new ShowMessageAndReload(target, 4);
                AdminScreens.launchAdminAction(scope, action, onDone);
                return kotlin.Unit.INSTANCE;
            }
            case 5: { PaymentConfirmer action = new PaymentConfirmer(json, null);
                ShowMessageAndReload onDone = new ShowMessageAndReload(target, 5);
                AdminScreens.launchAdminAction(scope, action, onDone);
                return kotlin.Unit.INSTANCE;
            }
            case 6: { RejectPaymentCall action = new RejectPaymentCall(json, null);
                ShowMessageAndReload onDone = new ShowMessageAndReload(target, 6);
                AdminScreens.launchAdminAction(scope, action, onDone);
                return kotlin.Unit.INSTANCE;
            }
            // From here on the launcher is AppScreens.launchInScope. The action and the completion
            // callback are passed in the same order as above.
            case 7: { ActivateUserCoroutine action = new ActivateUserCoroutine(json, null);
                ShowMessageAndReload onDone = new ShowMessageAndReload(target, 7);
                AppScreens.launchInScope(scope, action, onDone);
                return kotlin.Unit.INSTANCE;
            }
            case 8: { BlockUserAction action = new BlockUserAction(json, null);
                ShowMessageAndReload onDone = new ShowMessageAndReload(target, 8);
                AppScreens.launchInScope(scope, action, onDone);
                return kotlin.Unit.INSTANCE;
            }
            case 9: { ApproveEntryJob action = new ApproveEntryJob(json, null);
                ShowMessageAndReload onDone = new ShowMessageAndReload(target, 9);
                AppScreens.launchInScope(scope, action, onDone);
                return kotlin.Unit.INSTANCE;
            }
            case 10: { RejectEntry action = new RejectEntry(json, null);
                ShowMessageAndReload onDone = new ShowMessageAndReload(target, 10);
                AppScreens.launchInScope(scope, action, onDone);
                return kotlin.Unit.INSTANCE;
            }
            case 11: { ApprovePrRequest action = new ApprovePrRequest(json, null);
                ShowMessageAndReload onDone = new ShowMessageAndReload(target, 11);
                AppScreens.launchInScope(scope, action, onDone);
                return kotlin.Unit.INSTANCE;
            }
            // Covers kind 12, any larger value and negatives. It passes a fixed 12 rather than
            // kind, which falls into ShowMessageAndReload's default branch and only reloads.
            default: { RejectReviewRequest action = new RejectReviewRequest(json, null);
                ShowMessageAndReload onDone = new ShowMessageAndReload(target, 12);
                AppScreens.launchInScope(scope, action, onDone);
                return kotlin.Unit.INSTANCE;
            } }
    }
}

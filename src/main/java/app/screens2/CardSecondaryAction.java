/*
 * Starts an operation on a JSONObject and reports back through a LoadController. Kind 0 runs
 * SeasonCloseCoroutine through AdminActions.launchAdminAction, with a kind 0 ReloadAction as the
 * completion callback. Kind 1 hands an OrderCanceller to launch. Every other kind, including the
 * 2 set by the three-argument constructor, hands a DeleteWorkout to launch.
 */
package app.screens2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CardSecondaryAction implements Function0<Unit> {
    public final int kind;
    public final CoroutineScope scope;
    public final LoadController controller;
    public final JSONObject json;

    public CardSecondaryAction(CoroutineScope scope, JSONObject json, LoadController controller, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.json = json;
        this.controller = controller;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        LoadController controller = this.controller;
        JSONObject jsonObject = this.json;
        CoroutineScope coroutineScope = this.scope;
        int currentKind = this.kind;
        // Kind 0 is the only path that gets a separate completion object here. The other paths
        // give the controller directly to the object they build.
        if (currentKind == 0) {
            SeasonCloseCoroutine seasonClose = new SeasonCloseCoroutine(jsonObject, null);
            ReloadAction onClosed = new ReloadAction(controller, 0);
            AdminActions.launchAdminAction(coroutineScope, seasonClose, onClosed);
            return unit;
        }
        if (currentKind == 1) {
            OrderCanceller orderCanceller = new OrderCanceller(null, jsonObject, controller);
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, orderCanceller);
            return unit;
        }
        // Any kind other than 0, 1 and 2 takes this branch, which builds the same DeleteWorkout call
        // as the kind 2 path below.
        if (currentKind != 2) {
            DeleteWorkout loadWorkout = new DeleteWorkout(null, jsonObject, controller);
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadWorkout);
            return unit;
        }
        DeleteWorkout loadWorkout = new DeleteWorkout(null, jsonObject, controller);
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadWorkout);
        return unit;
    }

    /**
     * The three-argument form fixes kind at 2, which is the DeleteWorkout path.
     */
    public CardSecondaryAction(CoroutineScope scope, JSONObject json, LoadController controller) {
        this.kind = 2;
        this.scope = scope;
        this.controller = controller;
        this.json = json;
    }

}

/*
 * A click action that submits two JSONObjects on a scope in one of two ways. Kind 0 builds a
 * BadgeGrantRequest, plus a BadgeGrantedCallback given the second object and target as an Function0, and
 * hands both to AdminScreens.launchAdminAction. Any other kind passes a VotePollCall, with target
 * cast to LoadController, to launch.
 */
package app.screens2;

import kotlinx.coroutines.CoroutineScope;

import app.callbacks.BadgeGrantedCallback;

import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SubmitAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final JSONObject first;
    public final JSONObject second;
    /**
     * This is typed as Object because the type it needs depends on kind; a wrong type fails only
     * when invoke runs.
     */
    public final Object target;

    public SubmitAction(CoroutineScope scope, JSONObject first, JSONObject second, Object target, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.first = first;
        this.second = second;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                JSONObject second = this.second;
                BadgeGrantRequest request = new BadgeGrantRequest(this.first, second, null);
                BadgeGrantedCallback callback = new BadgeGrantedCallback(3, second, (Function0) this.target);
                AdminScreens.launchAdminAction(this.scope, request, callback);
                return kotlin.Unit.INSTANCE;
            }
            default:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VotePollCall(this.first, this.second, (LoadController) this.target, null));
                return kotlin.Unit.INSTANCE;
        }
    }
}

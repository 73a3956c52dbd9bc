/*
 * Click handler that clears a busy flag, then passes a MessageFetchCoroutine built from the id,
 * the JSON and the result holder to launch on the stored scope.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ResetFormAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState busy;
    public final int id;
    public final JSONObject json;
    public final MutableState result;

    public ResetFormAction(int id, MutableState busy, MutableState result, CoroutineScope scope, JSONObject json) {
        this.scope = scope;
        this.busy = busy;
        this.id = id;
        this.json = json;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        // busy is set to false before the fetch is handed off, so the flag is already cleared even
        // if the handoff throws.
        this.busy.setValue(Boolean.FALSE);
        MessageFetchCoroutine fetch = new MessageFetchCoroutine(this.id, this.json, this.result, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, fetch);
        return Unit.INSTANCE;
    }
}

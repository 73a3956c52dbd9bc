/*
 * Click handler that closes the message menu (menuOpen), then passes a MessageDeleteTask built from
 * the chatId, the message and the messagesState holder to launch on the stored scope.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteMessageAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState menuOpen;
    public final int chatId;
    public final JSONObject message;
    public final MutableState messagesState;

    public DeleteMessageAction(int chatId, MutableState menuOpen, MutableState messagesState, CoroutineScope scope, JSONObject message) {
        this.scope = scope;
        this.menuOpen = menuOpen;
        this.chatId = chatId;
        this.message = message;
        this.messagesState = messagesState;
    }

    @Override
    public final Object invoke() {
        // menuOpen is set to false before the task is handed off, so the flag is already cleared even
        // if the handoff throws.
        this.menuOpen.setValue(Boolean.FALSE);
        MessageDeleteTask task = new MessageDeleteTask(this.chatId, this.message, this.messagesState, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Click handler that closes the message menu (menuOpen), then passes a MessageDeleteTask built from
 * the chatId, the message and the messagesState holder to a2.y_2.s on the stored scope.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

public final class DeleteMessageAction implements R1.a_2 {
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
        a2.y_2.s(this.scope, null, null, task, 3);
        return E1.p_2.a;
    }
}

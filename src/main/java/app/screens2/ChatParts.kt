/*
 * The chat's parts under the names ConversationContent and its callers use: one message of a
 * thread, the item of its long-press menu, the links of the posts, challenges and profiles shared
 * in it, the own-story bubble of the stories strip, and the sends: a message of a thread
 * (SendMessageCoroutine) and a reply to a story (sendMessage, with afterSend's pop).
 */
package app.screens2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import icons.AppIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.coroutines.Continuation
import androidx.navigation.NavHostController

/** Deletes the message (DeleteMessageAction closes the menu and runs MessageDeleteTask). */
typealias MessageMenuAction = DeleteMessageAction

/** Opens a shared post (7), challenge (8) or profile (9). */
typealias RefAction = ResourceLinkOpener

/** The item of a message's long-press menu: undo the send. */
object MessageMenuSingletons {
    val itemText: @Composable () -> Unit = { Text("Deshacer envío", color = AppColors.danger) }
    val itemIcon: @Composable () -> Unit = { NamedIcon("trash", 18f, AppColors.danger) }
}

/** One message of chat chatId, whose thread is held in conversation. */
@Composable
fun ConversationContent(message: JSONObject, nav: NavHostController, scope: CoroutineScope, chatId: Int, conversation: MutableState<JSONObject?>) =
    ConversationContent.MessageBubbleContent(message, nav, scope, chatId, conversation).invoke(Unit)

/** The stories strip's bubble in the argument order of the own-story entry. */
@Composable
fun RoutineItemCard(
    title: String, avatarUrl: String?, name: String, isClub: Boolean, state: String, mine: Boolean, hasPr: Boolean, onClick: () -> Unit,
) = StoryBubble(title, avatarUrl, name, isClub, state, mine, hasPr, onClick)

/**
 * Sends text to chat chatId, then reloads its thread into conversation (ActionLaunchers' send kind).
 * A failed post is swallowed, and the reload still runs: the thread then shows whatever the server
 * holds.
 */
class SendMessageCoroutine(
    private val chatId: Int, private val text: String, private val conversation: MutableState<JSONObject?>, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { ApiService.post("messages/$chatId", jsonOf("text" to text)) }
        fetchMessages(chatId, conversation)
    }
}

/**
 * Replies to story storyId, found in groups, with a chat message to its author: the typed text, or
 * with none the reaction's emoji. The chat shows it as a story reply with the story's caption.
 */
fun sendMessage(scope: CoroutineScope, text: MutableState<String>, storyId: Int, groups: MutableState<List<JSONObject>>, reaction: String) {
    val group = groups.value.firstOrNull { g -> g.optJsonArrayOrEmpty("stories").toJsonObjectList().any { it.optIntOrZero("id") == storyId } } ?: return
    val story = group.optJsonArrayOrEmpty("stories").toJsonObjectList().first { it.optIntOrZero("id") == storyId }
    val authorId = group.optJSONObject("user")?.optIntOrZero("id") ?: 0
    val message = text.value.trim().ifEmpty { reactionEmojis[reaction] ?: reaction }
    text.value = ""
    scope.launch {
        try {
            ApiService.post("messages/$authorId", jsonOf("text" to message, "kind" to "story_reply",
                "ref" to jsonOf("id" to storyId, "caption" to story.optStringOrEmpty("caption"))))
        } catch (e: AppException) {
            showToast(e.message ?: "", true)
        }
    }
}

/**
 * The story viewer's reply to story storyId: the typed text goes with the keyboard's send or the
 * send button; while nothing is typed the button is the "fire" reaction, sent on a tap
 * (detectReactionTaps) with a pop.
 */
@Composable
fun StoryReply(storyId: Int) {
    val scope = rememberCoroutineScope()
    val reply = remember(storyId) { mutableStateOf("") }
    val pop = remember { Animatable(1f) }
    val send = { sendMessage(scope, reply, storyId, storyGroups, "fire") }
    Row(
        Modifier.fillMaxWidth().navigationBarsPadding().padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.weight(1f).clip(CircleShape).border(1.dp, Color.White.copy(alpha = 0.5f), CircleShape).padding(horizontal = 18.dp, vertical = 12.dp)) {
            BasicTextField(
                reply.value, { reply.value = it }, Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = Color.White, fontSize = 15.sp), singleLine = true, cursorBrush = SolidColor(Color.White),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send), keyboardActions = KeyboardActions(onSend = { send() }),
                decorationBox = { field ->
                    if (reply.value.isEmpty()) Text("Escribe un mensaje", color = Color.White.copy(alpha = 0.7f), fontSize = 15.sp)
                    field()
                },
            )
        }
        if (reply.value.isEmpty()) {
            Text(
                reactionEmojis.getValue("fire"),
                Modifier.scale(pop.value).semantics { contentDescription = "Enviar reacción" }
                    .pointerInput(storyId) { detectReactionTaps(scope, reply, storyId, storyGroups, pop) },
                fontSize = 28.sp,
            )
        } else {
            Box(Modifier.semantics { contentDescription = "Enviar" }.clickable { send() }.padding(6.dp)) { AppIcon("send", 22.dp, Color.White) }
        }
    }
}

/** The pop of the reply's reaction once it is sent. */
suspend fun afterSend(pop: Animatable<Float, AnimationVector1D>) {
    pop.snapTo(1.5f)
    pop.animateTo(1f)
}

/** RowListContent's header. Nothing in the code tells what it shows, so it shows nothing. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun RowHeaderItem(index: Int, onClick: () -> Unit, onSelect: (JSONObject) -> Unit, items: List<JSONObject>, item: JSONObject) {}

/** RowListContent's row at position. Nothing in the code tells what it shows, so it shows nothing. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun RowEntryItem(items: List<JSONObject>, onSelect: (JSONObject) -> Unit, position: Int) {}

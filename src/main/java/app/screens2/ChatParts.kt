/*
 * The chat's parts under the names ConversationContent and its callers use: one message of a
 * thread, the item of its long-press menu, the links of the posts, challenges and profiles shared
 * in it, and the own-story bubble of the stories strip.
 */
package app.screens2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** Deletes the message (ResetFormAction closes the menu and runs MessageFetchCoroutine). */
typealias MessageMenuAction = ResetFormAction

/** Opens a shared post (7), challenge (8) or profile (9). */
typealias RefAction = ResourceLinkOpener

/** The item of a message's long-press menu: undo the send. */
object MessageMenuSingletons {
    val itemText: @Composable () -> Unit = { Text("Deshacer envío", color = AppColors.danger) }
    val itemIcon: @Composable () -> Unit = { NamedIcon("trash", 18f, AppColors.danger) }
}

/** One message of chat chatId, whose thread is held in conversation. */
@Composable
fun ConversationContent(message: JSONObject, nav: p1.E_2, scope: CoroutineScope, chatId: Int, conversation: MutableState<JSONObject?>) =
    ConversationContent.MessageBubbleContent(message, nav, scope, chatId, conversation).invoke(Unit)

/** The stories strip's bubble in the argument order of the own-story entry. */
@Composable
fun RoutineItemCard(
    title: String, avatarUrl: String?, name: String, isClub: Boolean, state: String, mine: Boolean, hasPr: Boolean, onClick: () -> Unit,
) = PaymentBadge(title, avatarUrl, name, isClub, state, mine, hasPr, onClick)

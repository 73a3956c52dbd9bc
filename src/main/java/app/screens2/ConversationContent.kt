/*
 * Renders chat pieces from JSON records: a message bubble, its long-press menu item, and the
 * user's own slot in the stories row. MessageBubbleContent decides whether the current user sent
 * the message, then picks alignment, colour and body text by the kind field. For own, non-deleted
 * messages it keeps a local expanded flag and, while that flag is set, composes MessageMenuContent
 * inside a DropdownMenu, passing it the flag along with the caller's conversation, scope, chat id
 * and message. OwnStoryItemContent maps a story index to an add, new or seen status for its card.
 */
package app.screens2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import icons.SymbolIcon
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import androidx.navigation.NavHostController

class ConversationContent {

    // Content of the long-press menu on one of the user's own messages
    class MessageMenuContent(
        val chatId: Int,
        val menuExpanded: MutableState<Boolean>,
        val conversation: MutableState<JSONObject?>,
        val scope: CoroutineScope,
        val message: JSONObject
    ) {
        /**
         * Emits one menu item whose text and icon come from shared singletons; the click handler
         * is remembered per scope, chatId and message, so it is rebuilt only when one of those
         * changes.
         */
        @Composable
        operator fun invoke(receiver: Any) {
            val onClick = remember(scope, chatId, message) {
                MessageMenuAction(chatId, menuExpanded, conversation, scope, message)
            }
            DropdownMenuItem(
                text = MessageMenuSingletons.itemText,
                onClick = onClick::invoke,
                leadingIcon = MessageMenuSingletons.itemIcon
            )
        }
    }

    /**
     * Draws one chat message as a rounded bubble, right-aligned on the primary gradient when the
     * current user sent it, left-aligned on a flat surface colour otherwise.
     */
    class MessageBubbleContent(
        val message: JSONObject,
        val nav: NavHostController,
        val scope: CoroutineScope,
        val chatId: Int,
        val conversation: MutableState<JSONObject?>
    ) {
        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        operator fun invoke(receiver: Any) {
            // Ownership compares from_id, read leniently as an int, with the current user's id;
            // every later layout choice branches on this flag.
            val isMine = message.optFlexibleInt("from_id") == CurrentUser.userId
            // The corner next to the sender stays less rounded
            val shape = RoundedCornerShape(
                topStart = 19.dp,
                topEnd = 19.dp,
                bottomEnd = if (isMine) 6.dp else 19.dp,
                bottomStart = if (isMine) 19.dp else 6.dp
            )
            // Menu visibility is local to this bubble and starts closed; the flag is handed to
            // both the long-press and the dismiss handlers.
            val menuExpanded = remember { mutableStateOf(false) }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = if (isMine) Arrangement.End else Arrangement.Start
            ) {
                // Only own messages that are not deleted open the menu on long press
                val clickModifier = if (isMine && message.optFlexibleString("kind") != "deleted") {
                    val onLongClick = remember { StateAction(11, menuExpanded) }
                    val onClick = remember { NoOpClick(11) }
                    Modifier.combinedClickable(onLongClick = onLongClick::invoke, onClick = onClick)
                } else {
                    Modifier
                }
                val background = if (isMine) {
                    AppColors.primaryGradient
                } else {
                    // Repeating one colour gives a flat fill while keeping both branches of type
                    // Brush, which background here takes.
                    Brush.linearGradient(listOf(AppColors.surface, AppColors.surface))
                }

                // Clipping before the click modifier keeps press feedback inside the rounded
                // shape, and the 300 dp width cap makes long text wrap.
                Column(
                    modifier = Modifier
                        .widthIn(max = 300.dp)
                        .clip(shape)
                        .then(clickModifier)
                        .background(background)
                        .padding(start = 13.dp, top = 9.dp, end = 13.dp, bottom = 6.dp)
                ) {
                    val ref = message.optJSONObject("ref")
                    val kind = message.optFlexibleString("kind")

                    // An order, post, challenge or profile message with no ref object falls
                    // through to the last branch and shows its plain text field instead.
                    if (kind == "order" && ref != null) {
                        Text(
                            "🛍️ ${ref.optFlexibleString("product")} · talla ${ref.optFlexibleString("size")} · x${ref.optFlexibleInt("qty")}",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    } else if (kind == "post" && ref != null) {
                        val author = ref.optFlexibleString("author")
                        val text = ref.optFlexibleString("text")
                        // Blank post text is replaced by a fixed label, so the line never ends in
                        // an empty caption.
                        val onClick = remember(nav, ref) { RefAction(nav, ref, 7) }
                        Text(
                            "📷 Publicación de $author: ${if (text.isBlank()) "Ver publicación" else text}",
                            modifier = Modifier.clickable(onClick = onClick),
                            fontSize = 14.sp
                        )
                    } else if (kind == "challenge" && ref != null) {
                        val onClick = remember(nav, ref) { RefAction(nav, ref, 8) }
                        Text(
                            "⚡ Reto: " + ref.optFlexibleString("title"),
                            modifier = Modifier.clickable(onClick = onClick),
                            fontSize = 14.sp
                        )
                    } else if (kind == "profile" && ref != null) {
                        val onClick = remember(nav, ref) { RefAction(nav, ref, 9) }
                        Text(
                            "👤 ${ref.optFlexibleString("name")} · @${ref.optFlexibleString("username")}",
                            modifier = Modifier.clickable(onClick = onClick),
                            fontSize = 14.sp
                        )
                    } else if (kind == "story_reply") {
                        // Unlike the other kinds, a story reply renders without ref: the caption
                        // then defaults to empty and only the fixed prefix shows, followed by the
                        // message text if it is not blank.
                        val caption = ref?.optFlexibleString("caption") ?: ""
                        Text(
                            "Respondió a una historia" + if (!caption.isBlank())
                                ": " + caption
                            else
                                "",
                            color = Color.Gray.copy(alpha = 0.75f),
                            fontSize = 12.sp
                        )
                        if (!message.optFlexibleString("text").isBlank()) {
                            Text(message.optFlexibleString("text"), fontSize = 15.sp)
                        }
                    } else if (kind == "deleted") {
                        Text(
                            "Mensaje eliminado",
                            color = Color.Gray.copy(alpha = 0.6f),
                            fontSize = 14.sp,
                            fontStyle = FontStyle.Italic
                        )
                    } else {
                        Text(message.optFlexibleString("text"), fontSize = 15.sp, lineHeight = 21.sp)
                    }

                    // The menu is composed only while the flag is set, which is why expanded can
                    // be passed as a constant true.
                    if (menuExpanded.value) {
                        DropdownMenu(
                            expanded = true,
                            onDismissRequest = remember { StateAction(12, menuExpanded) }::invoke,
                            containerColor = AppColors.surface
                        ) {
                            // Argument order maps this bubble's own flag to the menu's menuExpanded
                            // field and the caller's conversation to its conversation field.
                            MessageMenuContent(chatId, menuExpanded, conversation, scope, message).invoke(this)
                        }
                    }

                    // Footer holding the formatted time and, for own messages, a read marker,
                    // pinned to the bubble's end edge whoever sent it.
                    Row(
                        modifier = Modifier.align(Alignment.End),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            formatTime(message.optFlexibleString("created_at")),
                            color = Color.Gray.copy(alpha = 0.7f),
                            fontSize = 10.5.sp
                        )
                        if (isMine) {
                            // The check is fully opaque once read is true and drawn at 60 percent
                            // alpha before that.
                            SymbolIcon(
                                "check",
                                11,
                                Color.Gray.copy(alpha = if (message.optFlexibleBoolean("read")) 1f else 0.6f)
                            )
                        }
                    }
                }
            }
        }
    }

    // The user's own entry at the start of the stories row
    class OwnStoryItemContent(
        val index: Int,
        val onCreate: Function0<*>,
        val onOpen: Function1<*, *>,
        val groups: List<*>,
        val user: JSONObject?
    ) {
        @Composable
        operator fun invoke(receiver: Any) {
            // A negative index means the user has no story; the short-circuit avoids indexing the
            // groups with it, and otherwise the element at index must be a JSONObject or the cast
            // fails.
            val seen = index >= 0 && (groups[index] as JSONObject).optFlexibleBoolean("seen")
            val avatar = user?.optFlexibleString("avatar")
            val name = user?.optFlexibleString("name") ?: ""
            // Example: index -1 gives add, index 2 with seen false gives new, and with seen true
            // gives seen.
            val status = if (index < 0) "add" else if (!seen) "new" else "seen"
            val onClick = remember(index, onOpen, onCreate) { OwnStoryClick(index, onOpen, onCreate) }
            RoutineItemCard(
                "Tu historia",
                avatar,
                name,
                false,
                status,
                true,
                false,
                onClick
            )
        }
    }
}

/*
 * Renders one row of a lazy list of posts and replies, each held as a JSON object and picked by
 * index. The row reads its fields straight from the JSON and draws an avatar, the name with
 * elapsed time, text with highlighted tags, a row of text actions and a heart. Clicks go to helper
 * functions along with the injected navigator, actions object and dialog controllers. Like status
 * and count are copied into local state so the heart and counter can change right after a tap.
 * Choosing a reply target writes the item into the shared replyState.
 */
package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController

/**
 * One instance holds the list and shared states, and invoke is called once per index from a lazy
 * list item, so every row shares the same controllers.
 */
class PostItemRenderer(
    val items: List<JSONObject>,
    val postState: LoadController<JSONObject>,
    val navigator: NavHostController,
    val actions: CoroutineScope,
    val pinnedState: LoadController<JSONObject>,
    val replyState: MutableState<JSONObject?>,
) : (Any?, Any?, Any?, Any?) -> Unit {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be inside items, because items[index] throws otherwise.
        val item = items[index]
        // A positive parent_id marks a reply. Replies get wider start padding and a smaller
        // avatar, and they show neither the reply nor the pin control.
        val isReply = item.optIntOrZero("parent_id") > 0
        val postId = item.optIntOrZero("id")
        val liked = item.optFlexibleBoolean("liked")
        // The key is postId plus the server's liked value. The local flag therefore survives
        // recomposition after a tap, but it resets to the JSON value when the row shows another
        // post or reloaded data changes the flag.
        val likedState = remember(postId, liked) { mutableStateOf(item.optFlexibleBoolean("liked")) }
        val likes = item.optIntOrZero("likes")
        // The same keying as likedState, so an optimistic count is dropped once the JSON likes
        // value changes.
        val likesState = remember(postId, likes) { mutableStateOf(item.optIntOrZero("likes")) }
        // Ownership of this item controls deletion, together with the admin check.
        val isOwner = item.optIntOrZero("user_id") == CurrentUser.userId
        val post = postState.post.value
        // The check is against the author of the post held in postState, not this item's author,
        // and it controls the pin control. If that post is null, the left side is null.
        val isAuthor = post?.optJSONObject("author")?.optIntOrZero("id") == CurrentUser.userId
        Row(
            modifier = Modifier.padding(
                start = if (isReply) 58.dp else 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 8.dp,
            ),
        ) {
            // Keying on navigator and item gives clickable the same callback across recompositions
            // until either one changes.
            val onAvatarClick = remember(navigator, item) { { openProfile(navigator, item) } }
            AppComponents.showAvatar(
                item.optStringOrEmpty("avatar"),
                item.optStringOrEmpty("name"),
                if (isReply) 28.dp else 36.dp,
                modifier = Modifier.clickable(onClick = onAvatarClick),
            )
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1.0f, true)) {
                // pinned is read as a number. Any value above zero shows the pinned label here and
                // switches the pin control's text below.
                if (item.optIntOrZero("pinned") > 0) {
                    Text(
                        "📌 Fijado",
                        color = AppColors.onPrimary,
                        fontSize = 11.5.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                Row {
                    Text(item.optStringOrEmpty("name"), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    AppComponents.sizedText("  " + timeAgo(item.optStringOrEmpty("created_at")), size = 12)
                }
                // Hashtags and mentions are highlighted
                val text = item.optStringOrEmpty("text")
                // Text is copied in pieces around each match. For "hola #gym @ana", "hola " is
                // appended plain, "#gym" is styled and last becomes 9, then " " is plain, "@ana"
                // is styled and last becomes 14.
                Text(
                    buildAnnotatedString {
                        var last = 0
                        for (match in Regex("(#\\w+|@\\w+)").findAll(text)) {
                            append(text.substring(last, match.range.first))
                            withStyle(SpanStyle(color = AppColors.primary, fontWeight = FontWeight.Medium)) {
                                append(match.value)
                            }
                            // range.last is inclusive, so adding 1 moves past the match.
                            last = match.range.last + 1
                        }
                        // The tail after the last match is appended here. With no matches, last is
                        // still 0 and the whole text goes in plain.
                        append(text.substring(last))
                    },
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                )
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // The counter is hidden at zero and reappears as soon as a tap raises
                    // likesState.
                    if (likesState.value > 0) {
                        Text(
                            "${likesState.value} me gusta",
                            color = AppColors.onPrimary,
                            fontSize = 12.5.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                    if (!isReply) {
                        // A tap stores this whole item in replyState. The key is the item, so the
                        // callback changes when the row shows a different post.
                        val onReply = remember(item) {
                            { replyState.value = item }
                        }
                        Text(
                            "Responder",
                            Modifier.clickable(onClick = onReply),
                            color = AppColors.onPrimary,
                            fontSize = 12.5.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                    // Only the author of the post in postState can pin, and only top-level items.
                    if (isAuthor && !isReply) {
                        val onPin = remember(actions, postId, pinnedState) {
                            {
                                togglePin(actions, postId, pinnedState)
                            }
                        }
                        Text(
                            if (item.optIntOrZero("pinned") > 0) "Soltar" else "Fijar",
                            Modifier.clickable(onClick = onPin),
                            color = AppColors.onPrimary,
                            fontSize = 12.5.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                    // Delete is offered to the item's owner or to any admin.
                    if (isOwner || CurrentUser.isAdmin) {
                        val onDelete = remember(actions, postId, pinnedState) {
                            {
                                deleteComment(actions, postId, pinnedState)
                            }
                        }
                        Text(
                            "Eliminar",
                            Modifier.clickable(onClick = onDelete),
                            color = AppColors.onPrimary,
                            fontSize = 12.5.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
            }
            // Colour and fill come from local likedState, so the heart reflects a tap before any
            // reload.
            val heartColor = if (likedState.value) AppColors.highlight else AppColors.onPrimary
            val heartFill = if (likedState.value) AppColors.highlight else null
            // toggleLike receives both local states, so it can update the heart and counter that
            // this row reads.
            val onHeart = remember(likedState, likesState, actions, postId) { { toggleLike(likedState, likesState, actions, postId) } }
            app.social.SocialComponents.tintedIcon(
                "heart",
                18.dp,
                heartColor,
                Modifier.padding(start = 8.dp, top = 6.dp).clickable(onClick = onHeart),
                fill = heartFill,
            )
        }
    }

    /** The row as the list's item content: (scope, index, composer, changed). */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) =
        invokeComposable(composer, changed as Int) { invoke(scope as LazyItemScope, index as Int) }
}

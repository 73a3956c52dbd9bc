/*
 * The story viewer's page. StoryPage renders one story as either a text card or a full-bleed
 * image, then layers tap zones, per-item progress bars, an author header and a caption on top. Its
 * tap zones only change the hoisted index and groupIndex states, and the caller's progress value
 * fills the current bar.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.ArrayList
import java.util.Locale
import org.json.JSONObject

// Full-screen story page: media or text card, tap zones, progress bars, author header and caption.
@Composable
fun StoryPage(
    story: JSONObject,
    items: ArrayList<JSONObject>,
    groups: List<*>,
    onClose: () -> Unit,
    index: MutableState<Int>,
    groupIndex: MutableState<Int>,
    progress: MutableState<Float>,
    author: JSONObject?,
) {
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        val card = story.optJSONObject("card")
        // The card layout needs both media_type "card" and a "card" object. If media_type is
        // "card" but the object is missing, the image branch runs, and the bottom caption is also
        // suppressed because media_type is still "card".
        if (JsonUtils.str(story, "media_type") == "card" && card != null) {
            Box(
                Modifier.fillMaxSize().background(AppColors.cardGradient),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    Modifier.padding(36.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // In card mode the caption appears here, uppercased with Locale.ROOT so the
                    // result does not depend on the device language, instead of in the bottom
                    // overlay.
                    Text(
                        JsonUtils.str(story, "caption").uppercase(Locale.ROOT),
                        color = Color.White.copy(alpha = 0.85f),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 3.sp,
                    )
                    Spacer(Modifier.height(14.dp))
                    Text(
                        JsonUtils.str(card, "title"),
                        color = Color.White,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.ExtraBold,
                        textAlign = TextAlign.Center,
                        lineHeight = 34.sp,
                    )
                    Spacer(Modifier.height(10.dp))
                    Text(
                        JsonUtils.str(card, "body"),
                        color = Color.White.copy(alpha = 0.9f),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        } else {
            // In this branch the image fills the black box, and Crop trims any overflow instead of
            // letterboxing.
            NetworkImage(JsonUtils.str(story, "media"), Modifier.fillMaxSize(), ContentScale.Crop, Color.Black)
        }

        // Tap zones: the left third steps back, the right two thirds step forward
        Row(Modifier.fillMaxSize()) {
            Box(
                Modifier.weight(1f).fillMaxSize().clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = remember<() -> Unit> {
                        {
                            // Stepping back within a group only decrements index. At the first
                            // item it moves to the previous group instead, and stops at group 0.
                            if (index.value > 0) {
                                index.value = index.value - 1
                            } else if (groupIndex.value > 0) {
                                groupIndex.value = groupIndex.value - 1
                            }
                        }
                    },
                )
            )
            // This zone gets weight 2 against 1 for the left zone, so it covers two thirds of the
            // width.
            Box(
                Modifier.weight(2f).fillMaxSize().clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = remember<() -> Unit>(items, groups, onClose) {
                        {
                            // Example: items size 3, index 2, groups size 2, groupIndex 0. Since 2
                            // is not less than 2 and 0 is less than 1, groupIndex becomes 1 and
                            // index resets to 0. In the last group, on the last item, the tap
                            // closes the viewer.
                            if (index.value < items.size - 1) {
                                index.value = index.value + 1
                            } else if (groupIndex.value < groups.size - 1) {
                                groupIndex.value = groupIndex.value + 1
                                // Reset so the next group starts at its first item, because index
                                // would otherwise point past the new group's items.
                                index.value = 0
                            } else {
                                onClose()
                            }
                        }
                    },
                )
            )
        }

        Column(Modifier.fillMaxWidth().padding(start = 12.dp, top = 36.dp, end = 12.dp)) {
            // One progress bar per item: done, in progress or pending
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                items.forEachIndexed { i, _ ->
                    Box(
                        Modifier.weight(1f)
                            .height(3.dp)
                            .clip(CircleShape)
                            .background(Color.White.copy(alpha = 0.3f))
                    ) {
                        // Fill fraction per bar: earlier items are full, the current item uses
                        // progress.value (expected 0 to 1), later items are empty. Example: 3
                        // items, index 1, progress 0.4 gives fills of 1, 0.4 and 0.
                        Box(
                            Modifier.fillMaxWidth(
                                if (i < index.value) 1f
                                else if (i == index.value) progress.value
                                else 0f
                            ).height(3.dp).background(Color.White)
                        )
                    }
                }
            }

            Row(
                Modifier.padding(top = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no author, avatar and name are null and the avatar gets an empty label.
                val avatar = author?.let { JsonUtils.str(it, "avatar") }
                val name = author?.let { JsonUtils.str(it, "name") }
                Avatar(avatar, name ?: "", 36.dp)
                Spacer(Modifier.width(10.dp))
                Column(Modifier.weight(1f)) {
                    val authorName = author?.let { JsonUtils.str(it, "name") }
                    // An empty string keeps the row layout intact when there is no author.
                    Text(
                        authorName ?: "",
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        JsonUtils.formatDate(JsonUtils.str(story, "created_at")),
                        color = Color.White.copy(alpha = 0.7f),
                        fontSize = 11.sp,
                    )
                }
                // Clip comes before clickable so the touch feedback is round. The padding after
                // clickable sits inside the clickable area and enlarges the touch target by 8dp on
                // each side.
                Icon(
                    Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier.clip(CircleShape).clickable(onClick = onClose).padding(8.dp),
                    tint = Color.White,
                )
            }
        }

        // Shown only for non-card stories with non-blank captions. The padding order gives a 24dp
        // margin, then a translucent rounded bubble, then 12dp of inner spacing.
        if (JsonUtils.str(story, "caption").isNotBlank() && JsonUtils.str(story, "media_type") != "card") {
            Text(
                JsonUtils.str(story, "caption"),
                Modifier.align(Alignment.BottomCenter)
                    .padding(24.dp)
                    .background(Color.Black.copy(alpha = 0.45f), RoundedCornerShape(14.dp))
                    .padding(12.dp),
                color = Color.White,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

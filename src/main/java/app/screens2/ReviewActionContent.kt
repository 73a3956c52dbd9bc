/*
 * Maps each constant of a fixed enum to a small piece of composable UI, so a caller picks a
 * constant and calls Content to render it. Most constants render a text label or a named icon of
 * size 18, two render nothing, one shows the session user's avatar, name and email, and the last
 * draws a drag handle bar.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.Icon
import androidx.compose.material.Text
import app.social.NamedIcon
import icons.headerTrailingIcon

enum class ReviewActionContent : (Composer, Int) -> Unit {
    EMPTY_ACTION_0,
    SHARE_SHEET_1,
    CACHE_CLEAR_2,
    PROFILE_HEADER_3,
    UNDO_SUBMIT_4,
    TRASH_ICON_5,
    EMPTY_ACTION_6,
    VIEW_PUBLICATION_7,
    DELETE_PUBLICATION_8,
    TRASH_ICON_SIZED_9,
    EYE_ICON_10,
    SHARE_LABEL_11,
    SEND_ICON_12,
    COPY_LINK_LABEL_13,
    LINK_ICON_14,
    EDIT_DESCRIPTION_LABEL_15,
    EDIT_ICON_16,
    COMMENT_ICON_17,
    DEFAULT_BOX_18
    ;

    /** A constant is the body of the composable lambda that the style holders build on it: it draws Content. */
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer, changed) { Content() }

    /** The numbered constants under the names the section holders read (SectionLambdas, StandaloneSectionLambda). */
    companion object {
        @JvmField val SECTION_7 = VIEW_PUBLICATION_7
        @JvmField val SECTION_8 = DELETE_PUBLICATION_8
        @JvmField val SECTION_9 = TRASH_ICON_SIZED_9
        @JvmField val SECTION_10 = EYE_ICON_10
        @JvmField val SECTION_11 = SHARE_LABEL_11
        @JvmField val SECTION_12 = SEND_ICON_12
        @JvmField val SECTION_13 = COPY_LINK_LABEL_13
        @JvmField val SECTION_14 = LINK_ICON_14
        @JvmField val SECTION_15 = EDIT_DESCRIPTION_LABEL_15
        @JvmField val SECTION_16 = EDIT_ICON_16
        @JvmField val SECTION_17 = COMMENT_ICON_17
        @JvmField val SECTION_18 = DEFAULT_BOX_18
    }

    @Composable
    fun Content() {
        // The when covers every constant, so a new constant needs a matching branch here.
        when (this) {
            // EMPTY_ACTION_0 and EMPTY_ACTION_6 emit no UI at all.
            EMPTY_ACTION_0 -> {}
            SHARE_SHEET_1 -> DialogBanner()
            CACHE_CLEAR_2 -> ThemeValues.AppContent(0, currentComposer)
            PROFILE_HEADER_3 ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The session user is read again for each field; with no user, name and email
                    // fall back to an empty string through orEmpty, while the avatar argument is
                    // null.
                    showAvatar(SessionRepository.user?.optStringOrEmpty("avatar"), SessionRepository.user?.optStringOrEmpty("name").orEmpty(), size = 48f)
                    Spacer(Modifier.width(12.dp))
                    // weight(1f) gives the name and email column the remaining row width, which
                    // pushes the trailing icon to the row's end.
                    Column(Modifier.weight(1f)) {
                        Text(SessionRepository.user?.optStringOrEmpty("name").orEmpty(), fontWeight = FontWeight.SemiBold)
                        smallLabel(SessionRepository.user?.optStringOrEmpty("email").orEmpty(), fontSize = 12f)
                    }
                    Icon(headerTrailingIcon, contentDescription = null, tint = AppColors.onPrimary)
                }
            UNDO_SUBMIT_4 -> Text("Deshacer envío", color = AppColors.danger)
            TRASH_ICON_5 -> NamedIcon("trash", 18f, AppColors.danger)
            EMPTY_ACTION_6 -> {}
            VIEW_PUBLICATION_7 -> Text("Ver publicación")
            DELETE_PUBLICATION_8 -> Text("Eliminar publicación", color = AppColors.danger)
            // This renders exactly the same as TRASH_ICON_5.
            TRASH_ICON_SIZED_9 -> NamedIcon("trash", 18f, AppColors.danger)
            EYE_ICON_10 -> NamedIcon("eye", 18f)
            SHARE_LABEL_11 -> Text("Compartir")
            SEND_ICON_12 -> NamedIcon("send", 18f)
            COPY_LINK_LABEL_13 -> Text("Copiar enlace")
            LINK_ICON_14 -> NamedIcon("link", 18f)
            EDIT_DESCRIPTION_LABEL_15 -> Text("Editar descripción")
            EDIT_ICON_16 -> NamedIcon("edit", 18f)
            COMMENT_ICON_17 -> NamedIcon("comment", 18f)
            // Padding comes before size, so the 8 dp top gap sits above the 38 by 4 dp bar instead
            // of shrinking it, and clip comes before background so the fill takes the rounded
            // corners.
            DEFAULT_BOX_18 ->
                // Small rounded drag handle bar
                Box(
                    Modifier.padding(
                        start = 0.dp,
                        top = 8.dp,
                        end = 0.dp,
                        bottom = 0.dp,
                    )
                        .size(38.dp, 4.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(AppColors.dragHandle)
                )
        }
    }
}

/*
 * The texts of the sign-in forms that AuthShellContent draws with an explicit composer: the prompt
 * with a link that switches form, and the notice for the first account and recovery answers.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screens2.AuthPalette
import app.screens2.CardColor
import app.screens2.TextPrimary
import app.screens2.invokeComposable

object AuthTexts {
    /** "prefix" in muted text followed by "linkText" in the link colour; tapping the row runs onClick. */
    fun PromptLink(prefix: String, linkText: String, onClick: () -> Any?, composer: Composer?, changed: Int) =
        invokeComposable(composer, changed) {
            Row(
                Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 6.dp),
                horizontalArrangement = Arrangement.Center,
            ) {
                Text(prefix, color = Color(AuthPalette.mutedText.toULong()), fontSize = 14.sp)
                Text(linkText, color = Color(AuthPalette.linkColor.toULong()), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            }
        }

    /** A framed notice. */
    fun NoticeText(text: String, composer: Composer?, changed: Int) = invokeComposable(composer, changed) {
        Text(
            text,
            Modifier.fillMaxWidth().background(CardColor, RoundedCornerShape(12.dp))
                .border(1.dp, Color(AuthPalette.borderColor.toULong()), RoundedCornerShape(12.dp)).padding(12.dp),
            color = TextPrimary, fontSize = 13.5.sp, lineHeight = 19.sp,
        )
    }
}

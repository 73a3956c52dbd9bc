/*
 * A link that opens a video (a challenge entry's or a PR's) in the phone's player or browser.
 */
package media

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screens2.AccentColor
import app.screens2.absoluteUrl
import icons.AppIcon

@Composable
fun VideoLink(url: String) {
    // When absoluteUrl gives null, the composable returns early and draws nothing at all.
    val link = absoluteUrl(url) ?: return
    // The platform's URI handler opens the link, so whichever app handles that address takes over.
    val opener = LocalUriHandler.current
    // The whole row, icon and text, is the tap target, with 6 dp of vertical padding widening it.
    Row(
        Modifier.clickable { opener.openUri(link) }.padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and the label share AccentColor, so the link reads as one control.
        AppIcon("play", 16.dp, AccentColor)
        Text("Ver video", color = AccentColor, fontSize = 13.5.sp, fontWeight = FontWeight.SemiBold)
    }
}

/*
 * Draws one of three unrelated pieces of UI chosen by kind, with state and arg meaning something
 * different in each branch. Kind 0 is an account-under-review panel that greets the session user
 * and offers refresh and logout actions. Kind 1 lists badges, marking those whose codes appear in
 * the loaded profile. Any other kind draws a run of icon-and-label pills directly into the
 * caller's layout, with no container of its own.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope

/**
 * state is cast to a different type per kind, so callers must pair each kind with the matching
 * object.
 */
class ScreenContent2(val state: Any, val kind: Int) {
    @Composable
    operator fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                // Pending review screen
                Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(14.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    appIcon("clock", 44, Palette.accent)
                    Text("Cuenta en revisión", fontSize = 24.sp, fontWeight = FontWeight.Bold, letterSpacing = (-0.5).sp)
                    val user = Session.currentUser()
                    val name = if (user != null) user.stringOf("name") else null
                    // Only the text before the first space is used: "Ana María López" greets
                    // "Ana"; with no user, name is empty and the greeting carries an empty first
                    // name.
                    val firstName = (name ?: "").split(" ").firstOrNull()
                    Text(
                        "Hola " + (firstName ?: "") + ", tu solicitud ya llegó a la administración de KALMA. Te avisaremos apenas sea aprobada.",
                        color = Palette.textMuted,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 21.sp
                    )
                    // The same instance goes to both refreshApproval and logout.
                    val scope = state as CoroutineScope
                    appButton("Ya me aprobaron · actualizar", Modifier.fillMaxWidth(), onClick = { refreshApproval(scope) })
                    appButton("Cerrar sesión", Modifier.fillMaxWidth(), "ghost", onClick = { logout(scope) })
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = arg as List<JSONObject>
                // The profile may still be null while loading; then no badge counts as earned
                // until data arrives and recomposition runs again.
                val profile = (state as LoadController<JSONObject>).data.value
                // Codes of the badges the user already has
                val earned: Set<String> = if (profile != null) {
                    // Collecting codes into a set keeps repeated badge entries from mattering and
                    // makes lookups by code direct.
                    profile.jsonArray("badges").toObjectList().map { it.stringOf("code") }.toSet()
                } else {
                    emptySet()
                }
                // Bottom padding keeps the last badge clear of the screen edge when scrolled to
                // the end.
                LazyColumn(contentPadding = PaddingValues(bottom = 40.dp)) {
                    badgeItems(list, earned)
                }
            }
            else -> {
                // Chips of (icon, label) pairs
                @Suppress("UNCHECKED_CAST")
                for ((icon, label) in state as List<Pair<String, String>>) {
                    // arg is ignored in this branch; each pair becomes one rounded pill, clipped
                    // and bordered with the same circle shape so the outline follows the corners.
                    Row(
                        Modifier.clip(CircleShape).background(Palette.surface).border(1.dp, Palette.border, CircleShape).padding(horizontal = 10.dp, vertical = 5.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        appIcon(icon, 13, Palette.textMuted)
                        Text(label, color = Palette.textMuted, fontSize = 12.5.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        }
    }
}

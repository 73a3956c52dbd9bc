/*
 * The publish screen (tab "crear"): a post (text, photo or video, place, who sees it) or a story
 * (caption and photo or video), sent by PublishPost, which goes back on success.
 */
package app.screens2

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every field of the form lives in remembered state, and the chips change only story, so caption,
 * media, location and followersOnly keep their values across a switch between post and story.
 */
@Composable
fun CreatePostScreen(nav: NavHostController) {
    val scope = rememberCoroutineScope()
    val story = remember { mutableStateOf(false) }
    val caption = remember { mutableStateOf("") }
    val media = remember { mutableStateOf<Uri?>(null) }
    val location = remember { mutableStateOf("") }
    val followersOnly = remember { mutableStateOf(false) }
    val posting = remember { mutableStateOf(false) }
    // GetContent gives null when nothing is chosen, and that case is ignored, so a cancelled pick
    // keeps the earlier media; only Quitar sets it back to null.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { if (it != null) media.value = it }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        TopBar(if (story.value) "Nueva historia" else "Nueva publicación", { nav.goBack() })
        Column(Modifier.padding(horizontal = ScreenPadding), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                ChoiceChip("Publicación", selected = !story.value) { story.value = false }
                ChoiceChip("Historia", selected = story.value) { story.value = true }
            }
            labeledTextField(
                if (story.value) "Texto de la historia" else "¿Qué entrenaste hoy?", caption.value, { caption.value = it },
                singleLine = false, minLines = 4,
            )
            // Copying media.value into a local lets the null check smart-cast it to Uri for the
            // whole block, which a delegated state property read twice would not allow.
            val picked = media.value
            if (picked != null) {
                AsyncImage(picked, null, Modifier.fillMaxWidth().heightIn(max = 260.dp), contentScale = ContentScale.Crop)
                // lastPathSegment can be null for some Uris, so orEmpty shows an empty label
                // instead.
                Text(picked.lastPathSegment.orEmpty(), color = TextMuted, fontSize = 12.sp)
                linkButton("Quitar") { media.value = null }
            }
            AppButton("Agregar foto o video", variant = "ghost", icon = "image", onClick = PickMediaAction(picker, 3)::invoke)
            // In story mode these inputs are hidden, but location and followersOnly keep their
            // values and are still passed to PublishPost below.
            if (!story.value) {
                labeledTextField("Ubicación", location.value, { location.value = it }, placeholder = "Opcional")
                SwitchRow("Solo mis seguidores", followersOnly.value) { followersOnly.value = it }
            }
            // The button is enabled when the caption has a non-whitespace character or a media is
            // picked: a caption of only spaces with no media leaves it disabled, while an empty
            // caption with a photo enables it.
            AppButton(
                if (story.value) "Publicar historia" else "Publicar", Modifier.fillMaxWidth(), size = "lg", loading = posting.value,
                enabled = caption.value.isNotBlank() || media.value != null,
            ) {
                // posting is set before the coroutine is launched, so the button switches to its
                // loading look on the same tap.
                posting.value = true
                // PublishPost goes back on success, which the nav controller takes only on the main thread.
                scope.launch(Dispatchers.Main) { PublishPost(nav, story, caption, media, location, followersOnly, posting)(this) }
            }
        }
    }
}

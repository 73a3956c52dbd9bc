/*
 * The member's body measurements (route progreso/{id}), under the class name AppScreensKt that Java
 * calls.
 */
@file:JvmMultifileClass
@file:JvmName("AppScreensKt")

package screens

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.screens2.LoadingBox
import app.screens2.MeasurementsContent
import app.screens2.TopBar
import app.screens2.fetchProgressCall
import app.screens2.rememberLoad

/** The weights logged by userId, and for the member's own page the form to log a new one. */
@Composable
fun ProgressScreen(userId: Int, nav: NavHostController) {
    val scope = rememberCoroutineScope()
    val history = rememberLoad(userId) { fetchProgressCall(userId) }
    val weight = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    val photo = remember { mutableStateOf<Uri?>(null) }
    val busy = remember { mutableStateOf(false) }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { if (it != null) photo.value = it }
    Column(Modifier.fillMaxSize()) {
        TopBar("Progreso", { nav.popBackStack() })
        val rows = history.value
        if (rows == null) LoadingBox()
        else MeasurementsContent(userId, picker, scope, history, weight, note, photo, busy)(rows)
    }
}

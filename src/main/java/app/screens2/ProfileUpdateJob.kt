/*
 * Sends the profile form held in Compose states to the API as a multipart PUT to "me", then
 * reloads the session user and reports the outcome through setStatus. Values are read from the
 * states when run is called, so the latest edits are sent. The loading flag is cleared after
 * success or a caught AppException.
 */
package app.screens2

import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController

class ProfileUpdateJob(
  private val navController: NavHostController,
  private val nameState: MutableState<String>,
  private val usernameState: MutableState<String>,
  private val bioState: MutableState<String>,
  private val ageState: MutableState<String>,
  private val weightState: MutableState<String>,
  private val genderState: MutableState<String>,
  private val goalState: MutableState<String>,
  private val disciplineState: MutableState<String>,
  private val weeklyGoalState: MutableState<Number>,
  private val phoneState: MutableState<String>,
  private val avatarState: MutableState<Uri?>,
  private val loadingState: MutableState<Boolean>,
  completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = run()

  /** Uploads the edited profile, reloads the current user and resets the loading flag. */
  internal suspend fun run() {
    try {
      // Weight accepts a comma as decimal separator by turning it into a dot, so "72,5" is sent as
      // "72.5"; weekly_goal is truncated to a whole number, so 3.7 becomes "3".
      val fields = mapOf(
        "name" to nameState.value,
        "username" to usernameState.value,
        "bio" to bioState.value,
        "age" to ageState.value,
        "weight" to weightState.value.replace(',', '.'),
        "gender" to genderState.value,
        "goal" to goalState.value,
        "discipline" to disciplineState.value,
        "weekly_goal" to weeklyGoalState.value.toInt().toString(),
        "phone" to phoneState.value
      )
      // The avatar Uri may be null and is passed as is for the "avatar" part.
      ApiService.uploadMultipart(
        method = "PUT",
        path = "me",
        fields = fields,
        fileField = "avatar",
        fileUri = avatarState.value
      )
      // The reload runs only after the upload returns, so it sees the new values; an AppException
      // from either call skips the success status and navController.popBackStack().
      SessionRepository.loadCurrentUser()
      setStatus("Perfil actualizado", false)
      navController.popBackStack()
    } catch (ex: AppException) {
      // A null message gives an empty status text, still flagged as an error.
      setStatus(ex.message ?: "", true)
    }
    loadingState.value = false
  }
}

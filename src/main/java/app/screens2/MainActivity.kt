/*
 * The app's start: hands the API client the application context, the persisted cookie jar and an
 * HTTP client built with it, then shows the app root in the app's theme (ThemeValues).
 */
package app.screens2

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import okhttp3.OkHttpClient

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        connectApi(applicationContext)
        setContent { ThemeValues.AppContent(0, currentComposer) }
    }
}

/** Hands ApiService the application context, the persisted cookie jar and a client built with it. */
internal fun connectApi(app: Context) {
    ApiService.app = app
    ApiService.cookieJar = CookieJar(app)
    ApiService.httpClient = OkHttpClient.Builder().cookieJar(ApiService.cookieJar).build()
}

/*
 * The content that ThemeValues puts under the app's Material theme: the app root.
 */
package app.screens2

import androidx.compose.runtime.Composable
import app.compose.ComposableLambdaAdapter

object ThemeLambdas {
    @JvmField
    val content = ComposableLambdaAdapter(1756535928, @Composable { AppRoot() } as Any, false)
}

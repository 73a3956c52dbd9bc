/*
 * The content that ThemeValues puts under the app's Material theme: the app root.
 */
package app.screens2

import androidx.compose.runtime.Composable

object ThemeLambdas {
    @JvmField
    val content = T.a_2(1756535928, @Composable { AppRoot() } as Any, false)
}

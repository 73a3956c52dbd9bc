/*
 * Opens the legal page named by the given string through the UriHandler. Every kind value builds
 * the same address.
 */
package app.screens2

import androidx.compose.ui.platform.UriHandler

internal class OpenLegalPage(
    private val kind: Int,
    private val linkOpener: UriHandler,
) : (String) -> Unit {
    override fun invoke(page: String) {
        when (kind) {
            0 -> linkOpener.openUri("https://shop.example/#/legal/$page")
            else -> linkOpener.openUri("https://shop.example/#/legal/$page")
        }
    }
}

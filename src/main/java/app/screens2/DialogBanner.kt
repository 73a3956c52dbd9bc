/*
 * The status banner drawn again inside dialogs and sheets, whose window covers the main one.
 */
package app.screens2

import androidx.compose.runtime.Composable

@Composable
fun DialogBanner() = NotificationBanner()

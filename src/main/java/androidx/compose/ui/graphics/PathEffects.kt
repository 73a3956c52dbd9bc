/*
 * The older name of PathEffect's Android conversion, which the app's code calls.
 */
package androidx.compose.ui.graphics

fun android.graphics.PathEffect.asComposePathEffect(): PathEffect = toComposePathEffect()

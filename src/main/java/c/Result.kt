/*
 * androidx.activity.result's launcher under the minified name: the app launches it with a MIME type.
 */
package c

import androidx.activity.result.ActivityResultLauncher

typealias f = ActivityResultLauncher<String>

/** launch(input) */
fun <I> ActivityResultLauncher<I>.I(input: I) = launch(input)

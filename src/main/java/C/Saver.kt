/*
 * SaverKt$Saver$1, the object that Saver(save, restore) returns; the minifier merged its class and
 * put a class number first.
 */
package C

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

typealias x_2 = Saver<Any?, Any>

@Suppress("UNUSED_PARAMETER")
fun x_2(classId: Int, save: SaverScope.(Any?) -> Any?, restore: (Any) -> Any?): Saver<Any?, Any> = Saver(save, restore)

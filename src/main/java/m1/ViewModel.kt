/*
 * androidx.lifecycle.viewmodel.CreationExtras under the minified names.
 */
package m1

import androidx.lifecycle.viewmodel.CreationExtras

typealias b_2 = CreationExtras

/** CreationExtras.Empty */
object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}

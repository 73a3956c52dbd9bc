/*
 * androidx.lifecycle.compose.LocalLifecycleOwnerKt under the minified name.
 */
package l1

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

object b_2 {
    @JvmField
    val a_3: ProvidableCompositionLocal<LifecycleOwner> = LocalLifecycleOwner
}

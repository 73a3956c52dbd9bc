/*
 * Names that the minified code gives to androidx.compose.runtime.saveable.
 */
package U

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import app.screens2.invokeComposable

typealias h_2 = SaveableStateHolder
typealias j_2 = SaveableStateRegistry

/** SaveableStateRegistryKt: a = LocalSaveableStateRegistry */
object l_2 {
    @JvmField
    val a: ProvidableCompositionLocal<SaveableStateRegistry?> = LocalSaveableStateRegistry
}

/** SaverKt: a = AutoSaver */
object n_2 {
    @JvmField
    val a: Saver<Any?, Any> = autoSaver()
}

/** SaveableStateHolder.SaveableStateProvider(key, content) */
@Suppress("UNCHECKED_CAST")
fun SaveableStateHolder.e(key: Any, content: Function2<Composer, Int, *>, composer: Composer, changed: Int) {
    invokeComposable(composer, changed) { SaveableStateProvider(key, content as @Composable () -> Unit) }
}

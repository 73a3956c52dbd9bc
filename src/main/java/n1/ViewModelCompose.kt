/*
 * androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner under the minified name: a is the
 * local (provided with a(owner)), a(composer) its current value.
 */
package n1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.screens2.invokeComposable

object b_2 {
    @JvmField
    val a: LocalViewModelStoreOwner = LocalViewModelStoreOwner

    /** LocalViewModelStoreOwner.current */
    @JvmStatic
    fun a(composer: Composer): ViewModelStoreOwner? {
        var owner: ViewModelStoreOwner? = null
        invokeComposable(composer, 0) { owner = LocalViewModelStoreOwner.current }
        return owner
    }
}

/** LocalViewModelStoreOwner provides owner */
fun LocalViewModelStoreOwner.a(owner: ViewModelStoreOwner): ProvidedValue<ViewModelStoreOwner?> = provides(owner)

/*
 * androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory under the minified name.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package o1

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory

object a_2 {
    @JvmField
    val a: ViewModelProvider.Factory = DefaultViewModelProviderFactory
}

/*
 * androidx.lifecycle classes under the names the minifier gave them in their own package.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

typealias W_2 = ViewModelStoreOwner
typealias V_2 = ViewModelStore
typealias S_2 = ViewModelProvider.Factory
typealias P_2 = ViewModel
typealias j_2 = HasDefaultViewModelProviderFactory

/** viewModelStore */
fun ViewModelStoreOwner.e(): ViewModelStore = viewModelStore

/** defaultViewModelProviderFactory */
fun HasDefaultViewModelProviderFactory.c(): ViewModelProvider.Factory = defaultViewModelProviderFactory

/** defaultViewModelCreationExtras */
fun HasDefaultViewModelProviderFactory.d(): CreationExtras = defaultViewModelCreationExtras

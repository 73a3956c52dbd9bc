/*
 * navigation-compose's BackStackEntryIdViewModel under the minified name: c is its id, d its weak
 * reference to the saveable state holder (navigation's own WeakReference since 2.9).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package q1

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.compose.BackStackEntryIdViewModel

internal typealias a_2 = BackStackEntryIdViewModel

internal val BackStackEntryIdViewModel.c: String get() = id

internal var BackStackEntryIdViewModel.d: java.lang.ref.WeakReference<SaveableStateHolder>
    get() = java.lang.ref.WeakReference(saveableStateHolderRef.get())
    set(value) {
        saveableStateHolderRef = androidx.navigation.compose.internal.WeakReference(value.get()!!)
    }

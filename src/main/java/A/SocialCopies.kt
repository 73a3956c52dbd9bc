/*
 * Library lambdas of the code the minifier copied into SocialScreens, each with a class number
 * first: the item-provider block of rememberLazyListItemProviderLambda (k1_2) and the restart
 * blocks of ProvideSaveableHolder (e0_2), ProvideEntryOwners (X_2) and ProvideHolderScope (k_2).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package A

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProvider
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import app.social.SocialScreens
import androidx.compose.runtime.updateChangedFlags
import app.compose.ComposableLambdaAdapter

/** { LazyListItemProviderImpl(state, content, itemScope, NearestRangeKeyIndexMap(state.nearestRange, content)) } */
@Suppress("UNUSED_PARAMETER")
internal class k1_2(
    private val intervalContent: State<Any?>, private val state: LazyListState, private val itemScope: LazyItemScopeImpl, classId: Int,
) : () -> LazyListItemProvider {
    override fun invoke(): LazyListItemProvider {
        val content = intervalContent.value as LazyListIntervalContent
        return LazyListItemProviderImpl(state, content, itemScope, NearestRangeKeyIndexMap(state.nearestRange, content))
    }
}

@Suppress("UNUSED_PARAMETER")
class e0_2(private val content: ComposableLambdaAdapter, private val changed: Int, classId: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = SocialScreens.ProvideSaveableHolder(content, composer, updateChangedFlags(changed or 1))
}

@Suppress("UNUSED_PARAMETER")
class X_2(
    private val entry: NavBackStackEntry, private val stateHolder: SaveableStateHolder, private val content: ComposableLambdaAdapter,
    private val changed: Int, classId: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        SocialScreens.ProvideEntryOwners(entry, stateHolder, content, composer, updateChangedFlags(changed or 1))
}

@Suppress("UNUSED_PARAMETER")
class k_2(private val stateHolder: SaveableStateHolder, private val changed: Int, classId: Int, private val content: ComposableLambdaAdapter) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        SocialScreens.ProvideHolderScope(stateHolder, content, composer, updateChangedFlags(changed or 1))
}

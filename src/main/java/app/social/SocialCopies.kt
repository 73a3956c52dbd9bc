/*
 * Library lambdas of the code copied into SocialScreens, each with a class number first: the
 * item-provider and interval-content blocks of rememberLazyListItemProviderLambda, the restart
 * blocks of ProvideSaveableHolder, ProvideEntryOwners and ProvideHolderScope, and the content of
 * NavBackStackEntry.LocalOwnersProvider.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.social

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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.updateChangedFlags
import app.compose.ComposableLambdaAdapter

/** { LazyListItemProviderImpl(state, content, itemScope, NearestRangeKeyIndexMap(state.nearestRange, content)) } */
@Suppress("UNUSED_PARAMETER")
internal class ItemProviderBlock(
    private val intervalContent: State<Any?>, private val state: LazyListState, private val itemScope: LazyItemScopeImpl, classId: Int,
) : () -> LazyListItemProvider {
    override fun invoke(): LazyListItemProvider {
        val content = intervalContent.value as LazyListIntervalContent
        return LazyListItemProviderImpl(state, content, itemScope, NearestRangeKeyIndexMap(state.nearestRange, content))
    }
}

@Suppress("UNUSED_PARAMETER")
class SaveableHolderRestart(private val content: ComposableLambdaAdapter, private val changed: Int, classId: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = SocialScreens.ProvideSaveableHolder(content, composer, updateChangedFlags(changed or 1))
}

@Suppress("UNUSED_PARAMETER")
class EntryOwnersRestart(
    private val entry: NavBackStackEntry, private val stateHolder: SaveableStateHolder, private val content: ComposableLambdaAdapter,
    private val changed: Int, classId: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        SocialScreens.ProvideEntryOwners(entry, stateHolder, content, composer, updateChangedFlags(changed or 1))
}

@Suppress("UNUSED_PARAMETER")
class HolderScopeRestart(private val stateHolder: SaveableStateHolder, private val changed: Int, classId: Int, private val content: ComposableLambdaAdapter) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        SocialScreens.ProvideHolderScope(stateHolder, content, composer, updateChangedFlags(changed or 1))
}

/**
 * The derived-state block of rememberLazyListItemProviderLambda, { LazyListIntervalContent(content) }
 * over the latest content, with a class number first.
 */
@Suppress("UNUSED_PARAMETER")
internal class IntervalContentBlock(classId: Int, private val latestContent: State<LazyListScope.() -> Unit>) : () -> LazyListIntervalContent {
    override fun invoke(): LazyListIntervalContent = LazyListIntervalContent(latestContent.value)
}

/**
 * The content of NavBackStackEntry.LocalOwnersProvider (kind 4): the entry's content inside the
 * saveable state holder's provider (ProvideHolderScope).
 */
@Suppress("UNUSED_PARAMETER")
class HolderScopeContent(kind: Int, private val stateHolder: SaveableStateHolder, private val content: ComposableLambdaAdapter) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = SocialScreens.ProvideHolderScope(stateHolder, content, composer, 0)
}

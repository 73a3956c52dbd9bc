/*
 * A content lambda of the code the minifier copied into SocialScreens, with a class number first.
 * Kind 4, the content of NavBackStackEntry.LocalOwnersProvider: the entry's content inside the
 * saveable state holder's provider (ProvideHolderScope).
 */
package J

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import app.social.SocialScreens
import app.compose.ComposableLambdaAdapter

@Suppress("UNUSED_PARAMETER")
class d_2(kind: Int, private val stateHolder: SaveableStateHolder, private val content: ComposableLambdaAdapter) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = SocialScreens.ProvideHolderScope(stateHolder, content, composer, 0)
}

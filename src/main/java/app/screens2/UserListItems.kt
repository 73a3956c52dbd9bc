/*
 * Renders one user row in a lazy list, in one of two forms chosen by which public constructor
 * built the instance. The private constructor stores the callback and context as Any, together
 * with a kind tag, and invoke casts them back according to that tag. Kind 0 shows the username and
 * a DarButtonContent action. Kind 1 adds role and status and opens the user on click.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.common.UserSelectionHandler
import app.social.SocialScreens
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The kind tag and the casts must stay paired: kind 1 always holds a LoadController and a
 * UserSelectionHandler, and kind 0 holds a () -> Unit and a JSONObject.
 */
class UserListItems private constructor(
  private val items: List<JSONObject>,
  private val kind: Int,
  private val callback: Any,
  private val context: Any,
  private val onAction: CoroutineScope,
) : (Any?, Any?, Any?, Any?) -> Unit {
  constructor(
    items: ArrayList<JSONObject>,
    context: UserSelectionHandler,
    onAction: CoroutineScope,
    callback: LoadController<*>,
  ) : this(items, 1, callback, context, onAction)

  constructor(
    items: List<JSONObject>,
    onAction: CoroutineScope,
    context: JSONObject,
    callback: () -> Unit,
  ) : this(items, 0, callback, context, onAction)

  @Composable
  operator fun LazyItemScope.invoke(index: Int) {
    // index must be within items, or the lookup throws.
    val user = items[index]
    when (kind) {
      // In this form a click on the row does nothing; only the trailing content reacts to taps.
      0 -> SocialScreens.UserRow(
        user = user,
        subtitle = "@${user.optStringOrEmpty("username")}",
        trailing = {
          DarButtonContent(
            context as JSONObject,
            user,
            callback as () -> Unit,
            onAction
          )
        },
        onClick = {})

      else -> SocialScreens.UserRow(
        user = user,
        subtitle = "@${user.optStringOrEmpty("username")} · " +
          "${user.optStringOrEmpty("role")} · " +
          user.optStringOrEmpty("status"),
        trailing = {
          OrderScreens.renderUserCard(
            item = user,
            onActionDirty = callback as LoadController<*>,
            onAction = onAction
          )
        },
        onClick = { (context as UserSelectionHandler).onUserSelected(user) })
    }
  }

  /** The row as the list's item content: (scope, index, composer, changed). */
  override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) =
    invokeComposable(composer, changed as Int) { with(scope as LazyItemScope) { invoke(index as Int) } }
}

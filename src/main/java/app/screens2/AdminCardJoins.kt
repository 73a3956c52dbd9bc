/*
 * The clicks of the admin cards (OrderScreens), as the Java action classes that do them: CardAction
 * is ActionRunner, SecondaryAction is PostActions and ToggleBlockAction is ActionRunner's approve or
 * block kind; noticeKinds are the notice types.
 */
package app.screens2

import org.json.JSONObject

fun CardAction(scope: ActionCallback, item: JSONObject, session: LoadController<*>, kind: Int): () -> Unit =
    { ActionRunner(scope, item, session, kind).invoke() }

fun CardAction(item: JSONObject, session: LoadController<*>, scope: ActionCallback, kind: Int): () -> Unit =
    { ActionRunner(item, session, scope, kind).invoke() }

fun SecondaryAction(scope: ActionCallback, item: JSONObject, session: LoadController<*>, kind: Int): () -> Unit =
    { PostActions(scope, item, session, kind).invoke() }

fun SecondaryAction(scope: ActionCallback, item: JSONObject, session: LoadController<*>): () -> Unit =
    { PostActions(scope, item, session).invoke() }

/** A blocked member is activated again (kind 7), any other is blocked (kind 8). */
fun ToggleBlockAction(scope: ActionCallback, item: JSONObject, blocked: Boolean, session: LoadController<*>): () -> Unit =
    CardAction(scope, item, session, if (blocked) 7 else 8)

val noticeKinds get() = notificationTypes

/** After an order's status changed: says so and reloads the orders. */
@Suppress("UNUSED_PARAMETER")
fun OrderStatusErrorHandler(kind: Int, status: String, orders: LoadController<*>): () -> Unit =
    { setStatus("Pedido " + status, false); orders.load() }

typealias AdminStore = ActionCallback

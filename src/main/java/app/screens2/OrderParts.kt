/*
 * The store and moderation cards' parts (OrderScreens) under the names they use: the actions of
 * their buttons and the completion of an order's status change.
 */
package app.screens2

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** A card's button action, by kind (see ActionRunner). */
typealias CardAction = ActionRunner

/** Closes a season (0), cancels an own order (1) or deletes a workout (2). */
typealias SecondaryAction = CardSecondaryAction

/** SectionRenderer's variant 0 card: OrderScreens, there with kind 1 (an admin challenge). */
typealias ReceiptItemBody = OrderScreens

/** Opens the orders (NavigationAction kind 25). */
typealias OpenOrdersAction = NavigationAction

/** The scope the order status change runs in. */
typealias AdminStore = CoroutineScope

val noticeKinds get() = notificationTypes

/** Activates a blocked account (ActionRunner kind 7) or blocks an active one (kind 8). */
fun ToggleBlockAction(scope: CoroutineScope, user: JSONObject, blocked: Boolean, controller: LoadController<*>) =
    ActionRunner(scope, user, controller, if (blocked) 7 else 8)

/** After an order's status has changed: says so and reloads the orders. */
class OrderStatusChanged(@Suppress("UNUSED_PARAMETER") kind: Int, private val status: String, private val orders: LoadController<*>) : () -> Unit {
    override fun invoke() {
        setStatus("Pedido $status", false)
        orders.load()
    }
}

val notificationTypes = listOf(
    "notice" to "Aviso", "promo" to "Promoción", "discount" to "Descuento", "event" to "Evento",
    "schedule" to "Horario", "closure" to "Cierre", "competition" to "Competencia"
)

/**
 * Order here is the order of the filter chips in `showOrdersScreen`.
 */
val orderStatuses = listOf(
    "nuevo", "confirmado", "preparando", "listo", "entregado", "cancelado"
)

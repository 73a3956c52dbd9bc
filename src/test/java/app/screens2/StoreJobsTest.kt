/*
 * Store tests built on ClubHarness, whose member client, shortcut and seeded product they use.
 * They cover ordering a second model and finding it under the member's orders, the server's phone
 * check, the manage button shown only to staff, and cancelling a new order. Each test works
 * through the UI and then checks the orders and products tables in server.db.
 */
package app.screens2

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The store and the member's orders (jobs §8). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoreJobsTest : ClubHarness() {
    /**
     * Scrolls before clicking, because the product sheet is taller than the screen.
     */
    private fun scrollTap(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    private fun openProduct(name: String) {
        shortcut("Tienda")
        waitFor(name)
        tap(name)
        waitFor("Apartar")
    }

    @Test
    fun orderTheSecondModelAndFindItInMyOrders() {
        // Gives the first product two images before sign-in, which makes the list show "2 modelos"
        // and the detail show a model picker.
        server.db.products.rows.first().put("images", JSONArray(listOf("/uploads/negra.jpg", "/uploads/blanca.jpg")))
        signIn("luis")
        shortcut("Tienda")
        waitFor("Playera del club")
        assertTrue(texts().containsAll(listOf("RESERVA", "Quedan 3", "2 modelos")))
        assertTrue("Gestionar" !in texts())
        openProduct("Playera del club")
        // "2" picks the second model, which the order stores as model index 1.
        scrollTap("2")
        scrollTap("M")
        // Raises the quantity from 1 to 2, the x2 that shows under the member's orders.
        scrollTap("+")
        compose.onNodeWithText("Teléfono").performScrollTo()
        type("Teléfono", "555 123 4567")
        scrollTap("Apartar")
        waitFor("¡Pedido enviado!")
        // The confirmation repeats the store's payment info setting, read from the server so the
        // test does not depend on its wording.
        waitFor(server.db.setting("store.payment_info"))
        tap("Mis pedidos")
        waitFor("Blanca · talla M · x2")
        val order = server.db.orders.rows.single()
        assertEquals(listOf(1, "M", 2, "555 123 4567"), listOf(order.optInt("model"), order.optString("size"), order.optInt("qty"), order.optString("phone")))
        // The product's stock is read back after the order, which shows that reserving changed the
        // stored stock.
        assertEquals(18, server.db.products.rows.first().optInt("stock"))
    }

    @Test
    fun reserveWithoutPhoneShowsTheServersError() {
        signIn("luis")
        openProduct("Playera del club")
        scrollTap("L")
        scrollTap("Apartar")
        waitFor("Escribe tu teléfono para avisarte")
        // A failed reserve keeps the form open and shows no confirmation.
        assertTrue("¡Pedido enviado!" !in texts() && "Apartar" in texts())
        assertTrue(server.db.orders.rows.isEmpty())
    }

    @Test
    fun staffGetTheManageButton() {
        signIn("ana")
        shortcut("Tienda")
        waitFor("Gestionar")
    }

    @Test
    fun memberCancelsANewOrder() {
        // The order is created through the API, so it exists before the member opens the store.
        luis.send("POST", "store/orders", JSONObject().put("product_id", 1).put("size", "L").put("qty", 1).put("phone", "5550101"))
        signIn("luis")
        shortcut("Tienda")
        waitFor("Mis pedidos")
        tap("Mis pedidos")
        waitFor("Nuevo")
        tap("Cancelar")
        waitFor("Cancelado")
        // The stored status is the Spanish word, not the label shown on screen.
        assertEquals("cancelado", server.db.orders.rows.single().optString("status"))
        assertTrue("Cancelar" !in texts())
    }
}

/*
 * Drives the membership payment screens under Robolectric and checks both the visible text and the
 * rows in server.db. club() seeds two accounts and activates the second one, so every test starts
 * with an active member whose id is kept in luisId. One test has the member pick a receipt photo
 * through the system picker, send it and then cancel it. The other two have the owner approve an
 * uploaded receipt or record a payment from the admin area. Server writes can land after the UI
 * reacts, so the checks that depend on them poll with waitUntil.
 */
package app.screens2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onNodeWithText
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Membership payments in Ana's club, where Luis is an active member. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h800dp")
class PaymentJobsTest : AppHarness() {
    /**
     * API client signed in as the member, so a test can act for that member without the app, as
     * the upload in the approval test does.
     */
    private lateinit var luis: Member
    /**
     * Server-assigned id from the register response; it builds the admin status URL and is
     * compared with the payment's user_id.
     */
    private var luisId = 0

    /**
     * The first registration becomes the club's owner, as FirstAccountTest checks, so the two
     * registrations must run in this order. The PUT then activates the second account, which would
     * otherwise wait for review.
     */
    override fun club() {
        val owner = Member().apply { register("Ana Ruiz", "ana") }
        luis = Member()
        luisId = luis.register("Luis Gil", "luis").optInt("id")
        owner.send("PUT", "admin/users/$luisId", JSONObject().put("status", "active"))
    }

    /** Answers the photo picker with a picture file, as the gallery would. */
    private fun pickPhoto() {
        // The temp file is given a few bytes so the uploaded proof is not empty; the assertion
        // below only checks that proof is non-empty.
        val photo = File.createTempFile("comprobante", ".jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }
        scenario.onActivity { activity ->
            val shadow = shadowOf(activity)
            // This returns the pending request only if the picker tap has already started an
            // activity for result, so pickPhoto must run after that tap.
            val request = shadow.nextStartedActivityForResult
            // Answers that exact request intent, so the result goes back to the launcher that
            // asked for it, with the file Uri as the result data.
            shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        }
    }

    @Test
    fun memberSendsAReceiptForReview() {
        signIn("luis")
        tap("Perfil")
        waitFor("@luis")
        openProfileMenu()
        tap("Mi membresía")
        waitFor("Pagar este plan")
        // The button text can appear on more than one plan card, so the first match is clicked
        // rather than requiring a single node.
        compose.onAllNodesWithText("Pagar este plan").onFirst().performClick()
        waitFor("Enviar comprobante")
        // At 320dp wide by 800dp tall the form runs past the screen, so each control is scrolled
        // into view before it is clicked.
        compose.onNodeWithText("Elegir foto del comprobante").performScrollTo().performClick()
        pickPhoto()
        compose.onNodeWithText("Enviar comprobante").performScrollTo().performClick()
        waitFor("Comprobante enviado. Te avisaremos al revisarlo")
        // single() throws on zero or on several rows, so this also proves that exactly one payment
        // was created.
        val payment = server.db.payments.rows.single()
        // Both values are compared as one list, so a failure reports status and proof together.
        assertEquals(listOf("pending", true), listOf(payment.optString("status"), payment.optString("proof").isNotEmpty()))
        // The pending payment's card cancels it.
        waitFor("Cancelar")
        // (A click action: scrolled just into view, the link lies under the bottom bar.)
        compose.onNodeWithText("Cancelar").performSemanticsAction(SemanticsActions.OnClick)
        // This polls the JSONObject read earlier, so it only sees the change if the server updates
        // that row object in place.
        compose.waitUntil(10_000) { payment.optString("status") == "cancelled" }
    }

    @Test
    fun ownerApprovesAReceiptAndTheMembershipRuns() {
        // The receipt uses the first seeded plan and sends its id and price as strings, as a form
        // post would.
        val plan = server.db.plans.rows.first()
        luis.upload("pagos/submit", mapOf("plan_id" to plan.optString("id"), "amount" to plan.optString("price_amount"),
            "method" to "Transferencia", "paid_on" to java.time.LocalDate.now().toString()), "proof")
        openAdmin("Pagos")
        waitFor("Por revisar")
        tap("Por revisar")
        waitFor("Luis Gil")
        tap("Aprobar")
        waitFor("Aprobar y activar membresía")
        tap("Aprobar y activar membresía")
        // Reads the table again on every poll, unlike the member test, so a replaced row is still
        // seen.
        compose.waitUntil(10_000) { server.db.payments.rows.single().optString("status") == "approved" }
        // Once the only pending payment is approved, the review list shows its empty state.
        waitFor("No hay pagos por revisar")
    }

    @Test
    fun ownerRegistersAPaymentAndTheMembershipRuns() {
        openAdmin("Pagos")
        waitFor("Registrar pago")
        tap("Registrar pago")
        waitFor("Elige un miembro…")
        tap("Elige un miembro…")
        waitFor("Luis Gil")
        // Once the member list opens, the name can match several nodes, so the last one is tapped.
        compose.onAllNodesWithText("Luis Gil").onLast().performClick()
        tap("Registrar y activar")
        // Matched as a substring because the message goes on with the end date.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Pago registrado. Activa hasta", substring = true).fetchSemanticsNodes().isNotEmpty() }
        val payment = server.db.payments.rows.single()
        // The test never chooses a method, so "Efectivo" is the form's preselected method.
        assertEquals(listOf(luisId, "approved", "Efectivo"), listOf(payment.optInt("user_id"), payment.optString("status"), payment.optString("method")))
        // The membership end on the user row must equal the payment's period_end, which ties
        // activation to this payment.
        assertEquals(payment.optString("period_end"), server.db.user(luisId).optString("until"))
        // The summary behind the sheet now counts the payment in the month's income.
        waitFor(formatPrice("$", payment.optLong("amount_c")))
    }
}

/*
 * The membership and payments screens and the helpers that Java calls through MembershipScreens.
 * The member's side: the membership screen (status, plans, how to pay, receipt upload, history and
 * receipts) and the reminder card on home. The admin's side, the admin screen's "pagos" tab:
 * summary, payments to review, all payments, members, plans and settings.
 */
package app.screens2

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import data.ReminderService
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.time.LocalDate

object MembershipScreens {
    /** Payment status, or a member's membership state, -> (label, colour). */
    @JvmField
    val statusLabels: Map<String, Pair<String, Color>> = mapOf(
        "pending" to ("En revisión" to AppColors.pendingColor),
        "approved" to ("Aprobado" to AppColors.Green),
        "rejected" to ("Rechazado" to AppColors.rejectedColor),
        "cancelled" to ("Cancelado" to AppColors.Muted),
        "void" to ("Anulado" to AppColors.Muted),
        "activo" to ("Al día" to AppColors.Green),
        "por_vencer" to ("Por vencer" to AppColors.pendingColor),
        "vencido" to ("Vencido" to AppColors.rejectedColor),
        "sin_plan" to ("Sin membresía" to AppColors.Muted),
        "exento" to ("Exento" to AppColors.Muted),
    )

    /** The tab the payments tab opens on next; the admin's links set it. */
    var initialTab = "resumen"

    /** Set once the member has seen the membership screen: home stops reminding for this session. */
    @JvmField
    var reminderSuppressed = false

    /** Runs [block] in [scope], then [onDone]; a refused request shows the server's message instead. */
    @JvmStatic
    fun launchCoroutine(scope: CoroutineScope, block: suspend () -> Unit, onDone: () -> Unit) {
        // Delegates entirely to launchAdminAction, so how failures are shown is decided there and
        // any change to that behaviour belongs in that function.
        launchAdminAction(scope, block, onDone)
    }

    /**
     * A launchCoroutine with an empty onDone, for callers that need nothing to happen after the
     * block finishes.
     */
    @JvmStatic
    fun launchWithDefault(scope: CoroutineScope, block: suspend () -> Unit) = launchCoroutine(scope, block) {}

    /**
     * Static forwarder so Java can reach the package-level SectionTitle through MembershipScreens.
     */
    @JvmStatic
    @Composable
    fun SectionTitle(text: String) = app.screens2.SectionTitle(text)

    /** A payment status as its label in its colour; an unknown status shows as it is. */
    @JvmStatic
    @Composable
    fun StatusLabel(status: String) {
        // For example, "approved" gives ("Aprobado", Green). A status missing from statusLabels,
        // such as a new one the server adds, falls back to the raw string in the muted colour, so
        // it still renders.
        val (label, color) = statusLabels[status] ?: (status to AppColors.Muted)
        // Resolves to the two-argument label-and-colour overload outside this object, not to this
        // one-argument method, so there is no recursion.
        StatusLabel(label, color)
    }

    /**
     * Static forwarder to the package-level SwitchRow, for Java callers.
     */
    @JvmStatic
    @Composable
    fun SwitchRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
        app.screens2.SwitchRow(label, checked, onCheckedChange)

    /**
     * Takes the composer and changed flags explicitly, for Java callers that pass Compose's hidden
     * parameters by hand.
     */
    @JvmStatic
    fun ContentContainer(content: Any, composer: Composer?, changed: Int) = app.screens2.ContentContainer(content, composer, changed)

    /**
     * Static forwarders so Java callers reach the package-level date and price formatters.
     */
    @JvmStatic
    fun formatDate(dateStr: String): String = app.screens2.formatDate(dateStr)

    @JvmStatic
    fun formatPrice(currency: String, amountCents: Long): String = app.screens2.formatPrice(currency, amountCents)

    /** A plan's price and length, for example "$500 · 1 mes" or "$150 · 7 días". */
    @JvmStatic
    fun planLabel(plan: JSONObject, currency: String): String {
        // The plan's length is read as an integer and printed as-is in the label.
        val dur = plan.optIntOrZero("dur")
        // Only the unit "days" selects the day words; any other unit, including a missing one,
        // counts as months. For example, dur 1 with "days" gives "día", and dur 3 with "months"
        // gives "meses".
        val unit = if (plan.optStringOrEmpty("unit") == "days") (if (dur == 1) "día" else "días") else (if (dur == 1) "mes" else "meses")
        // Unlike formatPrice, the price here is read from price_amount as a double and passed
        // through formatNumber. The symbol is prepended with no space, which is how "$500 · 1 mes"
        // is built.
        return currency + formatNumber(plan.optDoubleOrZero("price_amount")) + " · " + dur + " " + unit
    }

    /** The days a membership has left, or how long ago it ran out. */
    @JvmStatic
    fun daysRemainingText(days: Int): String = when {
        // A negative count means the membership has already run out: -1 gives "venció hace 1 día"
        // and -5 gives "venció hace 5 días".
        days < 0 -> "venció hace " + (-days) + (if (days == -1) " día" else " días")
        // Only exactly 1 uses the singular form; 0 falls through to the else branch and reads
        // "quedan 0 días".
        days == 1 -> "queda 1 día"
        else -> "quedan $days días"
    }

    // ─── The member's side ───────────────────────────────────────

    /**
     * Route membresia: the member's state, the club's plans, how to pay with the receipt upload, and
     * the member's payments with their receipts.
     */
    @JvmStatic
    @Composable
    fun MembershipScreen(nav: NavHostController) {
        // This scope is handed to each PaymentCard so its actions can launch work that is tied to
        // this screen.
        val scope = rememberCoroutineScope()
        // One fetch feeds the whole screen: symbol, plans, member, bank and payments all come from
        // the same JSONObject, so a single state.reload() refreshes them together.
        val state = rememberFetchState { FetchMyPayments() }
        // While true, ReceiptUploadSheet is composed; both the plan cards and the payment
        // instructions are handed ways to set it.
        val uploading = remember { mutableStateOf(false) }
        // Holds the payment whose receipt dialog is open; null means no dialog is shown.
        val receipt = remember { mutableStateOf<JSONObject?>(null) }
        // 0 means no plan has been picked yet, and ReceiptUploadSheet then falls back to the first
        // plan.
        val planId = remember { mutableStateOf(0) }
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(Unit, SuppressReminderCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
        // The whole screen scrolls as one Column, and the lists inside it are plain loops rather
        // than lazy lists, so every payment card is composed at once.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 130.dp)) {
            topBar("Mi membresía", onBack = { nav.popBackStack() })
            Column(Modifier.padding(horizontal = ScreenPadding), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Until the fetch produces a value, only the loading indicator or the retry
                // message appears below the top bar.
                retryableContent(state) { data ->
                    val symbol = data.optStringOrEmpty("symbol").ifEmpty { "$" }
                    val plans = data.optJsonArrayOrEmpty("plans").toJsonObjectList()
                    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        // A missing member object becomes an empty JSONObject, so SectionContent
                        // always receives a record.
                        AppCard { SectionContent(data.optJSONObject("member") ?: JSONObject(), 6)() }
                        // With no plans the section is skipped entirely.
                        // PaymentInstructionsContent is still handed uploading, so the upload
                        // sheet is not tied to picking a plan.
                        if (plans.isNotEmpty()) {
                            SectionTitle("Planes")
                            for (plan in plans) {
                                // A tap sets planId before it opens the sheet, so the sheet
                                // preselects this plan. Here the cards are never shown as
                                // selected.
                                ListItemCard(plan.optStringOrEmpty("name"), planLabel(plan, symbol), "Pagar este plan", selected = false, onClick = {
                                    planId.value = plan.optIntOrZero("id")
                                    uploading.value = true
                                })
                            }
                        }
                        // As with member, a missing bank object becomes an empty JSONObject.
                        AppCard { PaymentInstructionsContent(data.optJSONObject("bank") ?: JSONObject(), uploading)() }
                        SectionTitle("Mis pagos")
                        val payments = data.optJsonArrayOrEmpty("payments").toJsonObjectList()
                        // The empty state is shown in addition to the loop below; with no
                        // payments, the loop simply draws nothing.
                        if (payments.isEmpty()) EmptyState("receipt", "Aún no registras pagos", "Sube tu comprobante y el club lo revisará")
                        // Each card gets scope, state and receipt, so its actions can reload this
                        // screen or open the receipt dialog.
                        for (payment in payments) AppCard { PaymentCard(payment, symbol, scope, state, receipt) }
                    }
                    // The sheet is composed inside the content lambda because it needs the loaded
                    // bank and plans; it cannot appear before the data arrives.
                    if (uploading.value) ReceiptUploadSheet(data, plans, symbol, planId, scope, uploading, state)
                }
            }
        }
        // The dialog sits outside the scrolling column. Clearing receipt in onDismiss is the only
        // thing that closes it.
        receipt.value?.let { ReceiptDialog(it) { receipt.value = null } }
    }

    /** The receipt upload sheet: plan, amount, method, date, reference, note and the photo. */
    @Composable
    private fun ReceiptUploadSheet(
        data: JSONObject, plans: List<JSONObject>, symbol: String, planId: MutableState<Int>, scope: CoroutineScope,
        uploading: MutableState<Boolean>, state: LoadController<JSONObject>,
    ) {
        // The payment methods are read from bank.methods as strings; the first one becomes the
        // default choice further down.
        val methods = data.optJSONObject("bank").optJsonArrayOrEmpty("methods").toStringList()
        // If planId matches no plan (for example 0, when the sheet was opened without picking
        // one), the first plan is used. With no plans at all, chosen is null.
        val chosen = plans.firstOrNull { it.optIntOrZero("id") == planId.value } ?: plans.firstOrNull()
        // The write happens only while planId is unset, so a plan the member explicitly picked is
        // never overwritten by the fallback.
        if (planId.value == 0) planId.value = chosen.optIntOrZero("id")
        // The amount starts as the chosen plan's price in text form (a price of 500 gives "500");
        // a zero price or no plan leaves it empty. Because remember has no keys, the first value
        // is kept even if the plan is changed later in the sheet.
        val amount = remember { mutableStateOf(chosen?.optIntOrZero("price_amount")?.takeIf { it > 0 }?.toString().orEmpty()) }
        val method = remember { mutableStateOf(methods.firstOrNull().orEmpty()) }
        // Defaults to today's date as ISO text from LocalDate.toString().
        val paidAt = remember { mutableStateOf(LocalDate.now().toString()) }
        val reference = remember { mutableStateOf("") }
        val note = remember { mutableStateOf("") }
        val photo = remember { mutableStateOf<Uri?>(null) }
        val sending = remember { mutableStateOf(false) }
        // A cancelled pick returns null, which leaves any photo already chosen in place.
        val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> if (uri != null) photo.value = uri }
        // Dismissing the sheet only closes it; no reload happens on this path.
        AppBottomSheet("Subir comprobante", { uploading.value = false }) {
            // All form states are passed down so receiptSheet edits them in place. The done
            // callback closes the sheet and reloads this screen's fetch, so the new payment
            // appears in "Mis pagos".
            receiptSheet(
                plans, symbol, data.optJSONObject("bank") ?: JSONObject(), pickImage, scope,
                { uploading.value = false; state.reload() }, planId, amount, method, paidAt, reference, note, photo, sending,
            )
        }
    }

    /**
     * The reminder card on home while the membership needs attention (ran out, about to, or never
     * paid) and nothing is under review; it leads to the membership screen.
     */
    @JvmStatic
    @Composable
    fun MembershipStatusCard(nav: NavHostController) {
        // Returning before rememberFetchState means a suppressed session makes no banner request
        // at all.
        if (reminderSuppressed) return
        val banner = rememberFetchState { BannerFetchCoroutine()() }
        val note = banner.data.value
        // The server decides whether to remind: the card shows only when the fetched object's
        // "show" is truthy. While loading, or after an error, data is null and the card stays
        // hidden.
        if (note == null || !note.optFlexibleBoolean("show")) return
        ContentCard(Modifier.padding(horizontal = ScreenPadding, vertical = 6.dp)) {
            Text(note.optStringOrEmpty("text"), Modifier.padding(start = 14.dp, end = 14.dp, top = 12.dp), color = TextPrimary, fontSize = 14.sp)
            linkButton("Ver mi membresía", Modifier.padding(horizontal = 14.dp), NavigationAction(nav, 10)::invoke)
        }
    }

    /** The receipt of an approved payment, fetched when the dialog opens, with a share button. */
    @JvmStatic
    @Composable
    fun ReceiptDialog(payment: JSONObject, onDismiss: () -> Unit) {
        // The scope is passed to ClickActions so the receipt fetch can run in it.
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val receipt = remember(payment) { mutableStateOf<JSONObject?>(null) }
        // receipt is remembered per payment, so opening another payment's receipt starts out
        // empty. The effect is keyed on the same payment and hands receipt to ClickActions to
        // fill.
        LaunchedEffect(payment) { ClickActions(scope as Any, payment, receipt, 2).invoke() }
        CloseableDialog("Recibo", onDismiss) {
            val loaded = receipt.value
            // The loading indicator stays up for as long as receipt is null.
            if (loaded == null) LoadingIndicator()
            else Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text("RECIBO " + loaded.optStringOrEmpty("no"), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Text(loaded.optStringOrEmpty("gym"), color = TextMuted, fontSize = 13.sp)
                Text(loaded.optJSONObject("user").optStringOrEmpty("name"), fontWeight = FontWeight.SemiBold)
                // The amount is read from amount_c as a Long and formatted by formatPrice, using
                // the same "$" symbol fallback as elsewhere.
                Text(loaded.optStringOrEmpty("plan_name") + " · " + formatPrice(loaded.optStringOrEmpty("symbol").ifEmpty { "$" }, loaded.optLongOrZero("amount_c")))
                Text("Pagado: " + formatDate(loaded.optStringOrEmpty("paid_on")) + " · " + loaded.optStringOrEmpty("method"), color = TextMuted, fontSize = 13.sp)
                Text("Cubre: " + formatDate(loaded.optStringOrEmpty("period_start")) + " → " + formatDate(loaded.optStringOrEmpty("period_end")), color = TextMuted, fontSize = 13.sp)
                // The share action is built from the loaded receipt, its symbol and the Android
                // context, so it can only work once the receipt has arrived.
                button("Compartir", Modifier.fillMaxWidth().padding(top = 8.dp), variant = "ghost", icon = "send",
                    onClick = ClickActions(loaded, loaded.optStringOrEmpty("symbol").ifEmpty { "$" }, context, 6)::invoke)
            }
        }
    }

    /** A card to pick: title, subtitle and a caption, highlighted when selected. */
    @JvmStatic
    @Composable
    fun ListItemCard(title: String, subtitle: String, caption: String, modifier: Modifier = Modifier, selected: Boolean, onClick: () -> Unit) {
        // The caller's modifier is extended with fillMaxWidth, so callers can add to it but cannot
        // undo the full width.
        AppCard(modifier.fillMaxWidth(), onClick = onClick) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(title, color = if (selected) AccentColor else TextPrimary, fontWeight = FontWeight.SemiBold)
                    Text(subtitle, color = TextMuted, fontSize = 13.sp)
                }
                // An empty caption leaves out the right-hand text entirely.
                if (caption.isNotEmpty()) Text(caption, color = LinkColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }

    // ─── The admin's side (the admin screen's "pagos" tab) ──────

    private val tabs = listOf(
        "resumen" to "Resumen", "revisar" to "Por revisar", "pagos" to "Pagos", "miembros" to "Miembros",
        "planes" to "Planes", "ajustes" to "Ajustes",
    )

    /** The admin's payments: a tab strip over the summary, review, payments, members, plans and settings. */
    @JvmStatic
    @Composable
    fun TabbedContent() {
        // initialTab is read only on first composition. Setting it while the strip is already open
        // does not move the strip; it takes effect the next time TabbedContent enters composition.
        val tab = remember { mutableStateOf(initialTab) }
        // The member filter lives here rather than in MembersScreen so that dashboard links can
        // set it before switching tabs, and so it survives tab changes.
        val memberFilter = remember { mutableStateOf("todos") }
        val registering = remember { mutableStateOf(false) }
        // Each registered payment renews the summary, so its figures include it.
        val registered = remember { mutableStateOf(0) }
        Column(Modifier.fillMaxSize()) {
            TabStrip(tabs, tab.value) { tab.value = it }
            // Any tab value not listed here, including "resumen", shows the dashboard.
            when (tab.value) {
                "revisar" -> PendingReviewScreen()
                "pagos" -> PaymentsScreen(false)
                "miembros" -> MembersScreen(memberFilter.value) { memberFilter.value = it }
                "planes" -> PlansScreen()
                "ajustes" -> PaymentSettingsScreen()
                else -> key(registered.value) { DashboardScreen({ target ->
                    // A tab's key opens that tab; a membership state opens the members in it.
                    if (tabs.any { it.first == target }) tab.value = target
                    else {
                        // Spaces become underscores so the target matches memberFilters' keys; for
                        // example, "por vencer" becomes "por_vencer".
                        memberFilter.value = target.replace(' ', '_')
                        tab.value = "miembros"
                    }
                }, { registering.value = true }) }
            }
        }
        // With memberId null, the dialog lets the admin pick the member. On done, incrementing
        // registered changes the key around DashboardScreen, which is then recreated, and its
        // rememberFetchState starts a new fetch.
        if (registering.value) RegisterPaymentDialog(null, { registering.value = false }) { registering.value = false; registered.value++ }
    }

    /**
     * Java entry point: the composer and changed flags are passed explicitly and wrapped by
     * invokeComposable.
     */
    @JvmStatic
    fun TabbedContent(changed: Int, composer: Composer) = invokeComposable(composer, changed) { TabbedContent() }

    /**
     * The month's income by method, the payments waiting for review, and the members whose
     * membership ran out or is about to, with their reminders.
     */
    @JvmStatic
    @Composable
    fun DashboardScreen(onOpen: (String) -> Unit, onRegister: () -> Unit) {
        val scope = rememberCoroutineScope()
        // The summary's fields (symbol, month total, pending count and the due lists) all come
        // from this one fetch.
        val state = rememberFetchState { FetchPaymentSummaryLambda()() }
        val selected = remember { mutableStateOf<JSONObject?>(null) }
        // A ReminderService is remembered per scope, so reminders run in this screen's coroutine
        // scope and the service is rebuilt only if the scope changes.
        val reminders = remember(scope) { ReminderService(scope) }
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(start = ScreenPadding, end = ScreenPadding, top = 12.dp, bottom = 130.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            retryableContent(state) { summary ->
                val symbol = summary.optStringOrEmpty("symbol").ifEmpty { "$" }
                // The same total is handed to MonthlyMethodsContent, so the per-method breakdown
                // works from the figure shown above it.
                val total = summary.optLongOrZero("month_total_c")
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    AppCard {
                        Text("Ingresos del mes", color = TextMuted, fontSize = 13.sp)
                        Text(formatPrice(symbol, total), fontSize = 26.sp, fontWeight = FontWeight.Bold)
                    }
                    // The pending count is used both for the card text and inside TabSelectAction.
                    // Because TabSelectAction wraps onOpen, the card's click goes through
                    // TabbedContent's handler to switch tabs.
                    SelectableCard(summary.optIntOrZero("pending"), TabSelectAction(onOpen, summary.optIntOrZero("pending"), 0)::invoke, onRegister)
                    AppCard { MonthlyMethodsContent(summary, total, symbol)(currentComposer, 0) }
                    // The same section serves both overdue states. Passing selected lets a row
                    // open SubscriptionDetail at the bottom of this screen.
                    AppCard { DueMembersSection(summary, "vencido", "vencido", reminders, "Vencidos", onOpen, symbol, selected) }
                    AppCard { DueMembersSection(summary, "por_vencer", "por vencer", reminders, "Por vencer", onOpen, symbol, selected) }
                }
            }
        }
        // Saving in the member sheet reloads the summary, so the due lists and totals reflect the
        // change.
        selected.value?.let { SubscriptionDetail(it, { selected.value = null }, { state.reload() }) }
    }

    /** The payments waiting for review, which opens that tab or the members; and the manual payment. */
    @JvmStatic
    @Composable
    fun SelectableCard(pending: Int, onClick: () -> Unit, onRegister: () -> Unit) {
        AppCard(Modifier.fillMaxWidth(), onClick = onClick) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    // 1 gives "1 pago por revisar"; 0 and every other count use the plural, for
                    // example "0 pagos por revisar".
                    Text(if (pending == 1) "1 pago por revisar" else "$pending pagos por revisar", fontWeight = FontWeight.SemiBold)
                    // With nothing pending, the hint changes to point at the members instead.
                    Text(if (pending > 0) "Toca para revisarlos" else "Todo al día · ver miembros", color = TextMuted, fontSize = 13.sp)
                }
                pillButton("Registrar pago", gold = true, onClick = onRegister)
            }
        }
    }

    /** The payments under review, to approve or reject. */
    @JvmStatic
    @Composable
    fun PendingReviewScreen() = PaymentsScreen(true)

    /**
     * Java entry point for the review tab, wrapped by invokeComposable like TabbedContent's.
     */
    @JvmStatic
    fun PendingReviewScreen(changed: Int, composer: Composer) = invokeComposable(composer, changed) { PendingReviewScreen() }

    private val paymentFilters = listOf(
        "" to "Todos", "pending" to "En revisión", "approved" to "Aprobados", "rejected" to "Rechazados",
        "cancelled" to "Cancelados", "void" to "Anulados",
    )

    /** The payments, by status and searched by member or reference; reviewOnly keeps to those under review. */
    @JvmStatic
    @Composable
    fun PaymentsScreen(reviewOnly: Boolean) {
        // Set once at first composition. In review-only mode the chips are not shown, so the
        // status stays "pending".
        val status = remember { mutableStateOf(if (reviewOnly) "pending" else "") }
        val query = remember { mutableStateOf("") }
        // Here the settings are fetched only to decide whether a non-owner may approve.
        val settings = rememberFetchState { ApiService.getJsonObject("pagos/admin/settings") }
        // Keyed on status and query, so each keystroke or chip change creates a new controller and
        // a new request. A null result becomes an empty JSONObject, so the list shows its empty
        // state instead of the loading indicator.
        val state = rememberFetchState(status.value, query.value) { PaymentsQueryFetcher(status, query).fetch() ?: JSONObject() }
        // Owners can always approve; other roles can approve only when the settings' admin_review
        // is truthy.
        val canApprove = Session.role == "owner" || settings.data.value.optFlexibleBoolean("admin_review")
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(start = ScreenPadding, end = ScreenPadding, top = 8.dp, bottom = 130.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Search and chips appear only in the full payments list; the review tab is fixed to
            // pending payments.
            if (!reviewOnly) {
                labeledTextField("", query.value, { query.value = it }, placeholder = "Buscar por miembro o referencia")
                SelectableChipRow(paymentFilters, status.value, onSelect = { status.value = it })
            }
            retryableContent(state) { data ->
                val items = data.optJsonArrayOrEmpty("items").toJsonObjectList()
                val symbol = data.optStringOrEmpty("symbol").ifEmpty { "$" }
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The empty message depends on the mode.
                    if (items.isEmpty()) EmptyState("receipt", if (reviewOnly) "No hay pagos por revisar" else "Sin pagos")
                    // showMember is true because this list mixes members. Any change made from a
                    // card reloads the whole list.
                    for (payment in items) PaymentReviewCard(payment, symbol, true, canApprove) { state.reload() }
                }
            }
        }
    }

    /**
     * A payment as the admin sees it: member, amount, status, plan, method, date, reference and note,
     * the receipt photo; approve or reject while under review, receipt or void once approved.
     */
    @JvmStatic
    @Composable
    fun PaymentReviewCard(payment: JSONObject, currency: String, showMember: Boolean, canApprove: Boolean, onChanged: () -> Unit) {
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val approving = remember { mutableStateOf(false) }
        val rejecting = remember { mutableStateOf(false) }
        val receipt = remember { mutableStateOf<JSONObject?>(null) }
        val status = payment.optStringOrEmpty("status")
        val user = payment.optJSONObject("user")
        AppCard(Modifier.fillMaxWidth()) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Callers pass false inside a member's own history, where the sheet title already
                // names the member.
                if (showMember) Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    showAvatar(user.optStringOrEmpty("avatar"), user.optStringOrEmpty("name"), 32)
                    Text(user.optStringOrEmpty("name"), Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(formatPrice(currency, payment.optLongOrZero("amount_c")), Modifier.weight(1f), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    StatusLabel(status)
                }
                Text(
                    payment.optStringOrEmpty("plan_name") + " · " + payment.optStringOrEmpty("method") + " · " + formatDate(payment.optStringOrEmpty("paid_on")),
                    color = TextMuted, fontSize = 12.5.sp,
                )
                // Reference and note lines appear only when they are not blank. The reject reason
                // line appears only for rejected payments.
                if (payment.optStringOrEmpty("reference").isNotBlank()) Text("Ref. " + payment.optStringOrEmpty("reference"), color = TextMuted, fontSize = 12.5.sp)
                if (payment.optStringOrEmpty("note").isNotBlank()) Text(payment.optStringOrEmpty("note"), fontSize = 13.sp)
                if (status == "rejected") Text(payment.optStringOrEmpty("reject_reason"), color = AppColors.error, fontSize = 12.5.sp)
                Row(Modifier.padding(top = 6.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // nullIfBlank turns an empty proof into null, which leaves out the link. The
                    // empty Box then takes the weight instead, so the buttons stay pushed to the
                    // right either way.
                    val proof = payment.optStringOrEmpty("proof").nullIfBlank()
                    if (proof != null) linkButton("Ver comprobante", Modifier.weight(1f)) { openUrl(context, proof) }
                    else Box(Modifier.weight(1f))
                    // Pending payments offer reject and approve only to someone who can approve;
                    // approved payments offer receipt and void. Every other status shows no action
                    // buttons.
                    if (status == "pending" && canApprove) {
                        pillButton("Rechazar", onClick = { rejecting.value = true })
                        pillButton("Aprobar", gold = true, onClick = { approving.value = true })
                    }
                    if (status == "approved") {
                        // Setting receipt composes ReceiptDialog at the end of this card.
                        pillButton("Recibo", onClick = { receipt.value = payment })
                        // Voiding runs directly through ClickActions, with onChanged converted to
                        // the Function0 that the Java actions expect. Unlike approve and reject,
                        // there is no sheet in between.
                        pillButton("Anular", onClick = ClickActions(scope, payment, onChanged.asAction(), 5)::invoke)
                    }
                }
            }
        }
        if (approving.value) {
            // Remembered inside the if block, so each opening of the sheet starts again from the
            // payment's amount. For example, amount_c 50000 gives 500.0 before formatNumber.
            val amount = remember { mutableStateOf(formatNumber(payment.optLongOrZero("amount_c") / 100.0)) }
            AppBottomSheet("Aprobar pago", { approving.value = false }) {
                // SheetLambda receives approving so it can close the sheet itself, and onChanged
                // so the caller's list can reload.
                SheetBody { SheetLambda(user, payment, currency, scope, onChanged, amount, approving)(this) }
            }
        }
        if (rejecting.value) {
            // Also remembered inside the if block, so the reason field starts empty each time the
            // sheet opens.
            val reason = remember { mutableStateOf("") }
            AppBottomSheet("Rechazar pago", { rejecting.value = false }) {
                SheetBody {
                    LabeledTextField("Motivo del rechazo", reason.value, { reason.value = it }, placeholder = "El comprobante no se lee", singleLine = false, lines = 2)
                    // The button stays disabled until a non-blank reason is entered.
                    // RowActionClick receives the reason, the rejecting flag and onChanged to
                    // finish the rejection.
                    button(
                        "Rechazar comprobante", Modifier.fillMaxWidth(), size = "lg", enabled = reason.value.isNotBlank(),
                        onClick = RowActionClick(scope, payment, reason, onChanged.asAction(), rejecting, 1)::invoke,
                    )
                }
            }
        }
        receipt.value?.let { ReceiptDialog(it) { receipt.value = null } }
    }

    private val memberFilters = listOf(
        "todos" to "Todos", "vencido" to "Vencidos", "por_vencer" to "Por vencer", "activo" to "Al día",
        "sin_plan" to "Sin membresía", "exento" to "Exentos",
    )

    /** The members by membership state, searched by name; a member opens their billing and history. */
    @JvmStatic
    @Composable
    fun MembersScreen(filter: String, onFilter: (String) -> Unit) {
        val query = remember { mutableStateOf("") }
        val selected = remember { mutableStateOf<JSONObject?>(null) }
        val initializing = remember { mutableStateOf(false) }
        // Only the search text goes to the server, encoded by Uri.encode (for example, "ana lu"
        // becomes "ana%20lu"). The state filter is applied locally below, so switching chips needs
        // no new request.
        val state = rememberFetchState(query.value) { ApiService.getJsonObject("pagos/admin/members?q=" + Uri.encode(query.value)) }
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(start = ScreenPadding, end = ScreenPadding, top = 8.dp, bottom = 130.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            labeledTextField("", query.value, { query.value = it }, placeholder = "Buscar miembro")
            SelectableChipRow(memberFilters, filter, onSelect = onFilter)
            retryableContent(state) { data ->
                val members = data.optJsonArrayOrEmpty("items").toJsonObjectList()
                    .filter { filter == "todos" || it.optStringOrEmpty("state") == filter }
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    if (members.isEmpty()) EmptyState("users", "Nadie en esta lista")
                    // A tap keeps the member in selected, which opens SubscriptionDetail below.
                    for (member in members) MemberRow(member, "$") { selected.value = member }
                    // The init link checks the unfiltered items, so it appears whenever any member
                    // has "sin_plan", even when the current chip hides those members.
                    if (data.optJsonArrayOrEmpty("items").toJsonObjectList().any { it.optStringOrEmpty("state") == "sin_plan" }) {
                        linkButton("Iniciar membresías de quienes no tienen pagos") { initializing.value = true }
                    }
                }
            }
        }
        // Saving in the sheet reloads this list so each member's state stays current.
        selected.value?.let { SubscriptionDetail(it, { selected.value = null }, { state.reload() }) }
        // The init dialog reloads the members when it is done, so the members it activated leave
        // "sin_plan".
        if (initializing.value) InitMembersDialog({ initializing.value = false }, { initializing.value = false; state.reload() })
    }

    /** One member's row: photo, name, validity, state and the payments under review. */
    @JvmStatic
    @Composable
    fun MemberRow(member: JSONObject, currency: String, onClick: () -> Unit) {
        // The row's content comes entirely from SectionContent, the same piece that the membership
        // screen's status card uses.
        AppCard(Modifier.fillMaxWidth(), onClick = onClick) { SectionContent(member, 6)() }
    }

    /**
     * A member's billing (custom price, validity, note, exemption) with the payment history, the
     * manual payment and the reminder, in a sheet.
     */
    @JvmStatic
    @Composable
    fun SubscriptionDetail(member: JSONObject, onDismiss: () -> Unit, onChanged: () -> Unit) {
        val scope = rememberCoroutineScope()
        val id = member.optIntOrZero("id")
        // Keyed on the member's id, so a different member gets a new controller and a fresh
        // history.
        val detail = rememberFetchState(id) { MemberHistoryFetcher(id).fetch() }
        val registering = remember { mutableStateOf(false) }
        // A save reloads the sheet's own detail and tells the caller through onChanged, so both
        // the sheet and the list behind it refresh.
        val saved = { detail.reload(); onChanged() }
        AppBottomSheet(member.optStringOrEmpty("name"), onDismiss) {
            SheetContent(detail, scope, id, saved, onDismiss, registering)()
        }
        // Here the dialog is given the member's id, so it registers for this member without
        // asking.
        if (registering.value) RegisterPaymentDialog(id, { registering.value = false }) { registering.value = false; saved() }
    }

    /**
     * A payment taken by the admin (cash at the desk, a transfer seen in the bank) for a member, or
     * for the member picked here when memberId is null; it activates the membership at once.
     */
    @JvmStatic
    @Composable
    fun RegisterPaymentDialog(memberId: Int?, onDismiss: () -> Unit, onDone: () -> Unit) {
        val scope = rememberCoroutineScope()
        val state = rememberFetchState { LoadPlansJob()() }
        // 0 means no member has been chosen yet, which is the case when memberId is null and the
        // admin picks one in the sheet.
        val member = remember { mutableStateOf(memberId ?: 0) }
        val plan = remember { mutableStateOf(0) }
        val amount = remember { mutableStateOf("") }
        // The method defaults to cash ("Efectivo"), the usual case for a payment taken at the
        // desk.
        val method = remember { mutableStateOf("Efectivo") }
        val paidOn = remember { mutableStateOf(LocalDate.now().toString()) }
        val note = remember { mutableStateOf("") }
        // The form states are remembered separately above, so they survive if the sheet content is
        // rebuilt after memberId, scope or onDone changes.
        val sheet = remember(memberId, scope, onDone) {
            RegisterPaymentSheetContent(state, plan, memberId, scope, onDone.asAction(), member, amount, method, paidOn, note)
        }
        // The sheet object is invoked with the bottom sheet's scope, the current composer and no
        // changed flags.
        AppBottomSheet("Registrar pago", onDismiss) { sheet(this, currentComposer, 0) }
    }

    /** Gives every member without payments a membership until a date, to start using payments. */
    @JvmStatic
    @Composable
    fun InitMembersDialog(onDismiss: () -> Unit, onDone: () -> Unit) {
        val scope = rememberCoroutineScope()
        // Defaults to the last day of the current month: withDayOfMonth(lengthOfMonth()) gives day
        // 30 in a 30-day month.
        val until = remember { mutableStateOf(LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth()).toString()) }
        AppBottomSheet("Iniciar membresías", onDismiss) {
            SheetBody {
                Text("Los miembros activos sin pagos registrados quedan al día hasta esta fecha.", color = TextMuted, fontSize = 14.sp)
                labeledTextField("Activa hasta (AAAA-MM-DD)", until.value, { until.value = it })
                // The button needs only a non-blank date; this screen does no other check on the
                // text.
                button("Iniciar", Modifier.fillMaxWidth(), size = "lg", enabled = until.value.isNotBlank(),
                    onClick = InitMembersAction(scope, until, onDone.asAction(), 0)::invoke)
            }
        }
    }

    /** The club's plans, active or hidden; a plan opens its sheet, and "+ Nuevo plan" a blank one. */
    @JvmStatic
    @Composable
    fun PlansScreen() {
        val scope = rememberCoroutineScope()
        val plans = rememberFetchState { fetchAdminPlans() }
        // The settings are fetched here and handed to ScreenContentLambda as Any?, alongside each
        // plan.
        val settings = rememberFetchState<Any?> { ApiService.getJsonObject("pagos/admin/settings") }
        val editing = remember { mutableStateOf<JSONObject?>(null) }
        val open = remember { mutableStateOf(false) }
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(start = ScreenPadding, end = ScreenPadding, top = 8.dp, bottom = 130.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                sizedText("Los planes activos aparecen a los miembros al pagar.", Modifier.weight(1f))
                // A new plan is an empty JSONObject. Lacking "id", it gets the "Nuevo plan" title,
                // starts active, with duration "1" and unit "months".
                pillButton("+ Nuevo plan", gold = true, onClick = { editing.value = JSONObject(); open.value = true })
            }
            retryableContent(plans) { items ->
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    if (items.isEmpty()) EmptyState("receipt", "Aún no hay planes")
                    // Tapping a card opens the same sheet with the stored plan, which switches the
                    // title to "Editar plan".
                    for (plan in items) AppCard(Modifier.fillMaxWidth(), onClick = { editing.value = plan; open.value = true }) {
                        ScreenContentLambda(2, plan, settings).Content()
                    }
                }
            }
        }
        val plan = editing.value
        if (open.value && plan != null) {
            // All fields are remembered with the plan object as key, so opening a different plan
            // resets them to that plan's values.
            val name = remember(plan) { mutableStateOf(plan.optStringOrEmpty("name")) }
            val price = remember(plan) { mutableStateOf(plan.optStringOrEmpty("price")) }
            val duration = remember(plan) { mutableStateOf(if (plan.has("dur")) plan.optIntOrZero("dur").toString() else "1") }
            val unit = remember(plan) { mutableStateOf(plan.optStringOrEmpty("unit").ifEmpty { "months" }) }
            // A plan without an id (a new one) starts active; an existing plan follows its
            // "active" flag.
            val active = remember(plan) { mutableStateOf(!plan.has("id") || plan.optFlexibleBoolean("active")) }
            AppBottomSheet(if (plan.has("id")) "Editar plan" else "Nuevo plan", { open.value = false }) {
                // PlanFormSheet receives plans and open so it can reload the list and close the
                // sheet after saving.
                SheetBody { with(PlanFormSheet(name, price, duration, unit, plan, active, scope, plans, open)) { invoke() } }
            }
        }
    }

    /**
     * Java entry point for the plans tab, wrapped by invokeComposable.
     */
    @JvmStatic
    fun PlansScreen(changed: Int, composer: Composer) = invokeComposable(composer, changed) { PlansScreen() }

    /** The payment settings: currency, how to pay, reminders, methods and who approves. */
    @Composable
    private fun PaymentSettingsScreen() {
        val scope = rememberCoroutineScope()
        val state = rememberFetchState { ApiService.getJsonObject("pagos/admin/settings") }
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(start = ScreenPadding, end = ScreenPadding, top = 12.dp, bottom = 130.dp),
        ) {
            retryableContent(state) { settings ->
                val symbol = remember(settings) { mutableStateOf(settings.optStringOrEmpty("symbol")) }
                val instructions = remember(settings) { mutableStateOf(settings.optStringOrEmpty("instructions")) }
                // The reminder days are read as an integer and edited as text; a missing value
                // shows as "0".
                val days = remember(settings) { mutableStateOf(settings.optIntOrZero("remind_days").toString()) }
                val methods = remember(settings) { mutableStateOf(settings.optStringOrEmpty("methods")) }
                val adminReview = remember(settings) { mutableStateOf(settings.optFlexibleBoolean("admin_review")) }
                val autoRemind = remember(settings) { mutableStateOf(settings.optFlexibleBoolean("auto_remind")) }
                // The form is given state so it can reload the settings after saving.
                PaymentSettingsForm(symbol, instructions, days, methods, adminReview, autoRemind, scope, state)
            }
        }
    }
}

/**
 * A member's sheet (SheetContent's kind 0): the member's state, the manual payment and the reminder,
 * the billing fields that save through LaunchOnToggle (then onSaved and onClose), and the history.
 */
@Composable
fun PaymentEditor(
    member: JSONObject, symbol: String, customPrice: MutableState<String>, until: MutableState<String>, note: MutableState<String>,
    exempt: MutableState<Boolean>, scope: Any?, memberId: Int, onSaved: () -> Unit, onClose: () -> Unit, registering: MutableState<*>,
) {
    // Unlike PaymentsScreen, non-owner approval here reads admin_review from the member's detail
    // object rather than from the settings.
    val canApprove = Session.role == "owner" || member.optFlexibleBoolean("admin_review")
    SectionContent(member, 6)()
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        @Suppress("UNCHECKED_CAST")
        pillButton("Registrar pago", gold = true, onClick = { (registering as MutableState<Boolean>).value = true })
        // CallbackAction sends the reminder for memberId in the given scope.
        pillButton("Enviar recordatorio", onClick = CallbackAction(scope, memberId, 0)::invoke)
    }
    SectionTitle("Cobro")
    // An empty price means the member pays the plan's price, as the label tells the admin.
    labeledTextField("Precio especial ($symbol, vacío = el del plan)", customPrice.value, { customPrice.value = it }, keyboardType = KeyboardType.Decimal)
    labeledTextField("Activa hasta (AAAA-MM-DD)", until.value, { until.value = it })
    labeledTextField("Nota", note.value, { note.value = it })
    SwitchRow("Exento de pago", exempt.value) { exempt.value = it }
    // scope arrives as Any? and is cast for LaunchOnToggle, which saves the billing fields and
    // then calls onSaved and onClose.
    button("Guardar", Modifier.fillMaxWidth(), size = "lg",
        onClick = LaunchOnToggle(scope as CoroutineScope, memberId, exempt, customPrice, until, note, onSaved, onClose)::invoke)
    SectionTitle("Historial")
    // The history comes from the same detail object, under "history".
    val history = member.optJsonArrayOrEmpty("history").toJsonObjectList()
    if (history.isEmpty()) Text("Sin pagos registrados", color = TextMuted, fontSize = 14.sp)
    // Cards are shown without the member header. Passing onSaved as onChanged means any approval
    // or void here reloads both the sheet and its caller.
    for (payment in history) MembershipScreens.PaymentReviewCard(payment, symbol, false, canApprove, onSaved)
}

/** The callback as the Function0 that the Java actions cast their callbacks to. */
@Suppress("UNCHECKED_CAST")
fun (() -> Unit).asAction(): Function0<Unit> = this

/**
 * Top-level alias of the statusLabels map, for code outside the object.
 */
val paymentStatusLabels get() = MembershipScreens.statusLabels

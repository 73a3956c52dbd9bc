/*
 * Builds the Compose screens for the inbox area: the conversation list with a member-search
 * composer, a single chat thread, order history, notifications, the store catalogue and product
 * page, and surveys. Most list screens load JSON through rememberFetchState and branch on its data
 * value. A null value shows a loading indicator, an empty list shows an info card, and anything
 * else renders rows from JSONObject fields read with the optStringOrEmpty, optIntOrZero and
 * optDoubleOrZero helpers. Write actions post through ApiService inside a coroutine, swallow
 * failures with runCatching, then reload or refetch so the screen shows server state. Navigation
 * uses route strings on the NavHostController, and NotificationItem turns server link paths into
 * those routes.
 */
package app.screens2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.screens.AppScreens
import app.social.AppIcon
import java.net.URLEncoder
import java.util.Locale
import kotlinx.coroutines.launch
import org.json.JSONObject

/** What Java (ClickActions) reads to have the inbox's values initialised. */
@JvmField
val sharedState = notificationStyles

/**
 * Shows the member's conversations and, when asked, a dialog for searching members to start a new
 * chat; both paths end by navigating to a "chat/<id>" route.
 */
@Composable
fun MessagesScreen(nav: NavHostController) {
    // The conversations (ConversationsLoader). Until the fetch completes, status.data.value stays
    // null, which the body below treats as loading.
    val status = rememberFetchState { ConversationsLoader()() }
    // Controls whether the composer dialog is composed at all. Its query and results state is
    // remembered inside the if block, so closing the dialog discards them and reopening starts
    // with an empty search.
    val showComposer = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 130.dp),
    ) {
        Row(
            modifier = Modifier.padding(start = ScreenPadding, top = 14.dp, end = ScreenPadding, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Mensajes",
                modifier = Modifier.weight(1f),
                fontSize = 24.sp,
                fontWeight = FontWeight.ExtraBold,
                letterSpacing = (-0.5).sp,
            )
            // The only effect of this button is to open the composer. The search itself runs from
            // the LaunchedEffect below.
            button(text = "Nuevo", size = "sm", icon = "edit", onClick = {
                showComposer.value = true
            })
        }

        Column(modifier = Modifier.padding(horizontal = ScreenPadding)) {
            // Null is tested before isEmpty, so the empty check only ever runs on a loaded list.
            val conversations = status.data.value
            when {
                conversations == null -> LoadingIndicator()
                conversations.isEmpty() -> InfoCard(
                    icon = "send",
                    title = "Sin conversaciones todavía",
                    subtitle = "Escríbele a otro miembro del gimnasio",
                )
                // Each conversation's row (ScreenContentLambda2's chats body) opens the chat.
                else -> ContentCard { ScreenContentLambda2(4, conversations, nav)(null) }
            }
        }
    }

    // Composer state lives only while this block is in composition, so hiding the dialog resets
    // the search.
    if (showComposer.value) {
        val query = remember { mutableStateOf("") }
        val results = remember { mutableStateOf<List<JSONObject>>(emptyList()) }
        // Keyed on the query text, so each edit cancels the running effect and starts a new one
        // for the latest text.
        LaunchedEffect(query.value) {
            // A request goes out only when the trimmed query has at least two characters. For
            // example, " a " trims to "a" (length 1), which clears the results without calling the
            // server.
            val trimmed = query.value.trim()
            results.value = if (trimmed.length >= 2) {
                // Any failure of the search call, whether network or parsing, becomes an empty
                // result list. The dialog therefore shows no rows instead of an error.
                runCatching {
                    // The trimmed query is URL-encoded as UTF-8 before being appended. For
                    // example, "ana m" is sent as "ana+m", so spaces and accented letters reach
                    // the server intact.
                    toJsonObjectList(
                        optJsonArray(ApiService.get("users/search?q=" + URLEncoder.encode(trimmed, "UTF-8")), "users"),
                    )
                }.getOrDefault(emptyList())
            } else {
                emptyList()
            }
        }
        // Closing the dialog only flips showComposer. The search state above is dropped because
        // this whole branch leaves composition.
        CloseableDialog(title = "Nuevo mensaje", onClose = {
            showComposer.value = false
        }) {
            input(
                value = query.value,
                onChange = { query.value = it },
                label = "Buscar miembro",
                placeholder = "Nombre o usuario",
            )
            // Each result row shows the user's avatar and name and opens a chat keyed by that
            // user's id.
            results.value.forEach { user ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The dialog flag is cleared before navigating, so the composer is
                            // already gone when the user comes back to this screen.
                            showComposer.value = false
                            nav.navigate("chat/${optIntOrZero(user, "id")}")
                        }
                        .padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    avatar(url = optStringOrEmpty(user, "avatar"), name = optStringOrEmpty(user, "name"), size = 36.dp)
                    Text(text = optStringOrEmpty(user, "name"), fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}

/**
 * Renders one chat thread. The whole conversation JSON is held in a single state object; the
 * header user and the message list are both derived from it on every recomposition, and sending a
 * message refetches that object rather than appending locally.
 */
@Composable
fun ConversationScreen(
    conversationId: Int,
    nav: NavHostController,
) {
    // This scope is used by the send button to post and then refetch outside composition.
    val scope = rememberCoroutineScope()
    // Null means not loaded yet. fetchMessages replaces this value only when a fetch succeeds.
    val conversation = remember { mutableStateOf<JSONObject?>(null) }
    val draft = remember { mutableStateOf("") }
    val listState = rememberLazyListState()

    // The thread loads when the screen first composes, then every 4 s while it is shown, and
    // starts over whenever conversationId changes.
    LaunchedEffect(conversationId) { MessagePoller(conversationId, conversation) }

    // The message list is rebuilt from the conversation object. Before the first load it is an
    // empty list, not null.
    val messages = conversation.value?.let { toJsonObjectList(optJsonArray(it, "messages")) } ?: emptyList()
    // Keyed on the message count, so the list jumps to the last item whenever a load changes the
    // count. For example, when a send grows the list from 5 to 6 messages, it scrolls to index 5.
    // A refetch that returns the same count does not scroll.
    LaunchedEffect(messages.size) {
        if (messages.isNotEmpty()) listState.scrollToItem(messages.lastIndex)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
    ) {
        // The header user is null until the conversation loads, so during loading only the back
        // button is shown.
        val user = conversation.value?.optJSONObject("user")
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xF20B0B0D), RectangleShape)
                .bottomDivider()
                .padding(horizontal = 10.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Back pops the navigation stack rather than navigating to a named route.
            iconButton(name = "back", size = 24.dp, onClick = { nav.popBackStack() })
            if (user != null) {
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .clickable { nav.navigate("user/$conversationId") },
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    avatar(url = optStringOrEmpty(user, "avatar"), name = optStringOrEmpty(user, "name"), size = 38.dp)
                    Column {
                        Text(
                            text = optStringOrEmpty(user, "name"),
                            fontWeight = FontWeight.Bold,
                            lineHeight = 17.sp,
                        )
                        // The username is shown with an "@" prefix. A missing username renders as
                        // a bare "@".
                        Text(
                            text = "@${optStringOrEmpty(user, "username")}",
                            color = AppColors.Muted,
                            fontSize = 12.5.sp,
                            lineHeight = 13.sp,
                        )
                    }
                }
            }
        }

        // The empty-thread card appears only after a load has succeeded. While conversation is
        // still null, the lazy list below is shown with no items instead.
        if (messages.isEmpty() && conversation.value != null) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // Only the first word of the name is used in the greeting. For example, "Ana María
                // López" becomes "Ana". When there is no user, the greeting uses an empty string.
                val name = user?.let { optStringOrEmpty(it, "name") }
                InfoCard(
                    icon = "send",
                    title = "Empieza la conversación",
                    subtitle = "Saluda a " + (name ?: "").substringBefore(' ') + " \uD83D\uDC4B",
                )
            }
        } else {
            // The list uses listState so the LaunchedEffect keyed on message count can scroll it
            // to the newest message.
            LazyColumn(
                modifier = Modifier.weight(1f),
                state = listState,
                contentPadding = PaddingValues(start = 14.dp, top = 14.dp, end = 14.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Each message is a bubble (ConversationContent): own ones on the right, with a
                // long-press menu that deletes them; a date chip opens each day (FeedListContent).
                FeedListContent(messages, nav, scope, conversationId, conversation)(this)
            }
        }

        // The input bar draws a 1dp line along its top edge with drawBehind. navigationBarsPadding
        // keeps it above the system navigation bar, and the column's imePadding lifts it over the
        // keyboard.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .bottomLine(Color.Black)
                .drawBehind {
                    // Top separator line of the input bar
                    drawLine(
                        color = AppColors.Border,
                        start = Offset.Zero,
                        end = Offset(size.width, 0f),
                        strokeWidth = 1.dp.toPx(),
                    )
                }
                .background(AppColors.Background, RectangleShape)
                .padding(horizontal = 12.dp, vertical = 10.dp)
                .navigationBarsPadding(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(CircleShape)
                    .background(AppColors.Surface2, RectangleShape)
                    .border(1.dp, AppColors.BorderStrong, CircleShape)
                    .padding(horizontal = 18.dp, vertical = 12.dp),
            ) {
                // The field is single-line and backed by draft. The decoration box draws the
                // placeholder text only while draft is empty, before the inner field, so the
                // cursor appears over it.
                BasicTextField(
                    value = draft.value,
                    onValueChange = { draft.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = AppColors.Text, fontSize = 16.sp, fontFamily = AppFontFamily),
                    singleLine = true,
                    cursorBrush = SolidColor(AppColors.Accent),
                    decorationBox = { innerTextField ->
                        if (draft.value.isEmpty()) {
                            Text(text = "Escribe un mensaje", color = AppColors.Muted, fontSize = 16.sp)
                        }
                        innerTextField()
                    },
                )
            }
            // The send button is disabled while the draft is blank, so text made only of spaces
            // cannot be sent.
            Box(
                modifier = Modifier
                    .size(46.dp)
                    .clip(CircleShape)
                    .background(AppColors.AccentGradient)
                    .semantics { contentDescription = "Enviar" }
                    // ActionLaunchers' send kind trims the draft and clears it before SendMessageCoroutine
                    // posts the captured text.
                    .clickable(enabled = draft.value.isNotBlank(), onClick = ActionLaunchers(scope, draft, conversationId, conversation, 0)::invoke),
                contentAlignment = Alignment.Center,
            ) {
                AppIcon(name = "send", size = 20, tint = Color.White)
            }
        }
    }
}

/**
 * Lists the member's store orders (OrdersLoader) as OrderScreens' shop-order cards, which cancel a
 * new order and reload the list, using the same null/empty/loaded branching as the other list
 * screens.
 */
@Composable
fun OrdersScreen(nav: NavHostController) {
    val scope = rememberCoroutineScope()
    val status = rememberFetchState {
        OrdersLoader().load()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 130.dp),
    ) {
        topBar("Mis pedidos", onBack = { nav.popBackStack() })
        Column(
            modifier = Modifier.padding(horizontal = ScreenPadding),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val orders = status.data.value
            when {
                orders == null -> LoadingIndicator()
                orders.isEmpty() -> InfoCard(
                    icon = "bag",
                    title = "Aún no has hecho pedidos",
                    subtitle = "Cuando pidas algo de la tienda aparecerá aquí",
                )
                else -> for (order in orders) {
                    ListCardContent(order, scope, status, 9)
                }
            }
        }
    }
}

/**
 * Shows notifications split into unread and read sections, with a button that marks all of them
 * read. After every successful load, including reloads triggered by that button, the session is
 * refreshed.
 */
@Composable
fun NotificationsScreen(nav: NavHostController) {
    val scope = rememberCoroutineScope()
    val status = rememberFetchState {
        toJsonObjectList(optJsonArray(ApiService.get("notifications"), "notifications"))
    }
    // Keyed on the data value itself, so Session.refresh runs after the first load and again after
    // each reload delivers a new list. It never runs while the data is still null.
    LaunchedEffect(status.data.value) {
        if (status.data.value != null) Session.refresh()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 130.dp),
    ) {
        val rows = status.data.value
        Row(
            modifier = Modifier.padding(start = ScreenPadding, top = 14.dp, end = ScreenPadding, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Notificaciones",
                modifier = Modifier.weight(1f),
                fontSize = 24.sp,
                fontWeight = FontWeight.ExtraBold,
                letterSpacing = (-0.5).sp,
            )
            // A notification counts as unread when "read" is 0. A missing field also reads as 0,
            // so it counts as unread too. Before loading, orEmpty gives no rows and the button
            // stays hidden.
            val unread = rows.orEmpty().any { optIntOrZero(it, "read") == 0 }
            if (unread) {
                button(text = "Marcar todo como leído", style = "ghost", size = "sm", onClick = {
                    scope.launch {
                        // A failure of the read-all call is ignored. The reload runs either way,
                        // so the list always reflects the server's current flags.
                        runCatching { ApiService.post("notifications/read-all") }
                        status.reload()
                    }
                })
            }
        }

        Column(modifier = Modifier.padding(horizontal = ScreenPadding)) {
            when {
                rows == null -> LoadingIndicator()
                rows.isEmpty() -> InfoCard(
                    icon = "bell",
                    title = "Todo tranquilo por aquí",
                    subtitle = "Aquí verás likes, comentarios, retos y resultados",
                )
                else -> {
                    // The two filters split the rows while keeping server order. Any nonzero
                    // "read" value counts as read. For example, read values [0, 1, 0, 2] give two
                    // fresh rows and two earlier rows.
                    val fresh = rows.filter { optIntOrZero(it, "read") == 0 }
                    val earlier = rows.filter { optIntOrZero(it, "read") != 0 }

                    if (fresh.isNotEmpty()) {
                        SectionTitle(text = "Nuevas")
                        ContentCard {
                            // isLast is true only for the final row of each card, which tells
                            // NotificationItem to skip the bottom divider there.
                            fresh.forEachIndexed { index, item ->
                                NotificationItem(item = item, isLast = index == fresh.lastIndex, nav = nav)
                            }
                        }
                    }

                    if (earlier.isNotEmpty()) {
                        SectionTitle(text = "Anteriores")
                        ContentCard {
                            earlier.forEachIndexed { index, item ->
                                NotificationItem(item = item, isLast = index == earlier.lastIndex, nav = nav)
                            }
                        }
                    }
                }
            }
        }
    }
}


/**
 * Renders one notification row. It picks an icon and colour pair from the notification type,
 * converts the server's "link" path into an app route, and makes the row clickable only when a
 * route was found.
 */
@Composable
fun NotificationItem(
    item: JSONObject,
    isLast: Boolean,
    nav: NavHostController,
) {
    // An unknown or missing type falls back to a bell icon with an empty kind. That kind, like the
    // "tag" entry's, gets the neutral Surface2 and Muted colours.
    val style = notificationStyles[optStringOrEmpty(item, "type")] ?: ("bell" to "")
    val iconName = style.first
    val kind = style.second
    // Each kind maps to a (background, tint) pair. The background fills the icon circle and the
    // tint colours the icon. Any kind not listed, including the empty string, uses the neutral
    // pair.
    val pair = when (kind) {
        "orange" -> AppColors.AccentSoft to AppColors.AccentBright
        "red" -> Color(0x22FF4D4F) to AppColors.Red
        "amber" -> Color(0x22F5A524) to AppColors.Gold
        "green" -> Color(0x2234D27B) to AppColors.Green
        else -> AppColors.Surface2 to AppColors.Muted
    }
    val bg = pair.first
    val tint = pair.second
    // Everything from "#" onward is dropped before matching. For example, "/post/42#c7" becomes
    // "/post/42".
    val rawLink = optStringOrEmpty(item, "link").substringBefore("#")
    // Branch order matters. Prefix routes are tried first, and "/admin/pagos" is checked before
    // the generic "pagos" test, which would otherwise send it to "membresia". The bare "/admin"
    // prefix comes last, so "/admin/pedidos" matches "pedidos" first and opens the orders screen.
    val link = when {
        // The route keeps only the last path segment. For example, "/u/ana" becomes "user/ana" and
        // "/user/7" becomes "user/7". A trailing slash leaves an empty segment, so "/u/" gives
        // "user/".
        rawLink.startsWith("/u/") || rawLink.startsWith("/user/") -> "user/" + rawLink.substringAfterLast('/', rawLink)
        rawLink.startsWith("/post/") -> "post/" + rawLink.substringAfterLast('/', rawLink)
        rawLink.startsWith("/reto/") || rawLink.startsWith("/challenge/") -> "reto/" + rawLink.substringAfterLast('/', rawLink)
        rawLink.startsWith("/mensajes/") || rawLink.startsWith("/chat/") -> "chat/" + rawLink.substringAfterLast('/', rawLink)
        // A tap on this row also opens the admin screen on its payments tab (adminStartTab).
        rawLink.startsWith("/admin/pagos") -> "admin"
        rawLink.contains("pagos") || rawLink.contains("membres") -> "membresia"
        rawLink.contains("pedidos") -> "pedidos"
        rawLink.contains("encuesta") -> "encuestas"
        rawLink.startsWith("/admin") -> "admin"
        else -> null
    }
    // Unread rows get the AccentSoft background and a trailing dot. A missing "read" field counts
    // as unread.
    val unread = optIntOrZero(item, "read") == 0

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (unread) Modifier.background(AppColors.AccentSoft, RectangleShape) else Modifier)
            .then(if (isLast) Modifier else Modifier.bottomDivider())
            .clickable(enabled = link != null) {
                if (rawLink.startsWith("/admin/pagos")) AppScreens.adminStartTab = "pagos"
                link?.let { nav.navigate(it) }
            }
            .padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .background(bg, RectangleShape),
            contentAlignment = Alignment.Center,
        ) {
            // The actor's avatar replaces the type icon when either the actor's avatar url or the
            // actor's name is non-blank. Only when both are blank is the icon drawn on the kind's
            // background.
            if (optStringOrEmpty(item, "actor_avatar").isNotBlank() || optStringOrEmpty(item, "actor_name").isNotBlank()) {
                avatar(url = optStringOrEmpty(item, "actor_avatar"), name = optStringOrEmpty(item, "actor_name"), size = 44.dp)
            } else {
                AppIcon(name = iconName, size = 20, tint = tint)
            }
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = optStringOrEmpty(item, "text"),
                fontSize = 14.sp,
                lineHeight = 19.sp,
            )
            Text(
                text = timeAgo(optStringOrEmpty(item, "created_at")),
                color = AppColors.Muted,
                fontSize = 12.5.sp,
            )
        }
        // The small accent dot mirrors the unread background, giving a second cue for unread rows.
        if (unread) {
            Box(
                modifier = Modifier
                    .size(9.dp)
                    .clip(CircleShape)
                    .background(AppColors.Accent, RectangleShape),
            )
        }
    }
}

/**
 * Chooses a stock pill from the item's "level" field. "out" shows sold out in red, "low" shows the
 * remaining count in red, an empty or missing level shows nothing, and any other level shows the
 * count in green. detailed selects the longer wording used on the product page; for example, level
 * "low" with stock 3 puts the count 3 in either wording.
 */
@Composable
fun StockLabel(item: JSONObject, detailed: Boolean = false) {
    when (optStringOrEmpty(item, "level")) {
        "out" -> StatusPill("Agotado", AppColors.Red)
        "low" -> {
            val stock = optIntOrZero(item, "stock")
            StatusPill(if (detailed) "\u00a1Quedan $stock!" else "Quedan $stock", AppColors.Red)
        }
        "" -> {}
        else -> {
            val stock = optIntOrZero(item, "stock")
            StatusPill(if (detailed) "Disponible \u00b7 $stock" else "$stock disp.", AppColors.Green)
        }
    }
}

/**
 * Shows the store catalogue as a two-column grid of product cards, each opening "producto/<id>". It
 * also has links to the member's orders and, for staff, to the admin screen.
 */
@Composable
fun StoreScreen(nav: NavHostController) {
    val status = rememberFetchState {
        toJsonObjectList(optJsonArray(ApiService.get("store"), "items"))
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 130.dp),
    ) {
        Row(
            modifier = Modifier.padding(start = ScreenPadding, top = 14.dp, end = ScreenPadding, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Tienda",
                modifier = Modifier.weight(1f),
                fontSize = 24.sp,
                fontWeight = FontWeight.ExtraBold,
                letterSpacing = (-0.5).sp,
            )
            button(text = "Mis pedidos", style = "ghost", size = "sm", icon = "bag", onClick = { nav.navigate("pedidos") })
            // The manage button is composed only when Session.isStaff() is true at composition
            // time.
            if (Session.isStaff()) {
                button(text = "Gestionar", size = "sm", onClick = { nav.navigate("admin") })
            }
        }
        Text(
            text = "Prendas oficiales de FORJA FITNESS. Elige el modelo y tu talla; el pedido le llega a la tienda por mensaje en la app.",
            modifier = Modifier.padding(start = ScreenPadding, end = ScreenPadding, bottom = 14.dp),
            color = AppColors.Muted,
            fontSize = 15.sp,
            lineHeight = 22.sp,
        )
        // The loading and empty states render at full width. Only the loaded grid gets horizontal
        // screen padding.
        val list = status.data.value
        when {
            list == null -> LoadingIndicator()
            list.isEmpty() -> InfoCard(icon = "bag", title = "Aún no hay prendas", subtitle = "Pronto publicaremos nuevos modelos")
            else -> Column(
                modifier = Modifier.padding(horizontal = ScreenPadding),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // Items are grouped into rows of two. For example, 5 items give rows of 2, 2 and
                // 1.
                val rows = list.chunked(2)
                rows.forEach { pair ->
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
                        pair.forEach { item ->
                            val images = toJsonObjectList(optJsonArray(item, "images"))
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .clickable { nav.navigate("producto/${optIntOrZero(item, "id")}") },
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                            ) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .aspectRatio(6f / 7f)
                                        .clip(RoundedCornerShape(16.dp))
                                        .background(AppColors.Surface, RectangleShape)
                                        .border(1.dp, AppColors.Border, RoundedCornerShape(16.dp)),
                                ) {
                                    val img = images.firstOrNull()
                                    RemoteImage(url = img?.let { optStringOrEmpty(it, "url") }, modifier = Modifier.fillMaxSize())
                                    // Only mode "reserva" gets the accent RESERVA badge. Every
                                    // other mode, including a missing one, shows the dark PEDIDO
                                    // badge.
                                    val isReserve = optStringOrEmpty(item, "mode") == "reserva"
                                    Text(
                                        text = if (isReserve) "RESERVA" else "PEDIDO",
                                        modifier = Modifier
                                            .align(Alignment.TopStart)
                                            .padding(8.dp)
                                            .clip(CircleShape)
                                            .background(if (isReserve) AppColors.Accent else Color(0xAA000000), RectangleShape)
                                            .padding(horizontal = 9.dp, vertical = 4.dp),
                                        color = Color.White,
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight.ExtraBold,
                                        letterSpacing = 0.66.sp,
                                    )
                                    // The model-count badge appears only with two or more images.
                                    // For example, three images show "3 modelos".
                                    if (images.size > 1) {
                                        Text(
                                            text = "${images.size} modelos",
                                            modifier = Modifier
                                                .align(Alignment.BottomEnd)
                                                .padding(8.dp)
                                                .clip(CircleShape)
                                                .background(Color(0xAA000000), RectangleShape)
                                                .padding(horizontal = 9.dp, vertical = 3.dp),
                                            color = Color.White,
                                            fontSize = 11.sp,
                                            fontWeight = FontWeight.Bold,
                                        )
                                    }
                                }
                                Text(
                                    text = optStringOrEmpty(item, "name"),
                                    modifier = Modifier.padding(top = 6.dp),
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold,
                                    lineHeight = 19.sp,
                                )
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Text(
                                        text = formatPrice(optDoubleOrZero(item, "price")),
                                        modifier = Modifier.weight(1f),
                                        color = AppColors.Accent,
                                        fontWeight = FontWeight.ExtraBold,
                                    )
                                    // StockLabel is called without detailed, so the grid uses the
                                    // short stock wording.
                                    StockLabel(item)
                                }
                            }
                        }
                        // A final row holding one item gets a weighted spacer, so the lone card
                        // keeps half the width instead of stretching across the row.
                        if (pair.size == 1) Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

/**
 * Shows one store product with an image picker, size and quantity choices, contact phone and note
 * fields, and a button that places the order and then shows its confirmation. All form state is
 * local to this screen and is read only when the button is pressed.
 */
@Composable
fun StoreItemScreen(itemId: Int, nav: NavHostController) {
    val scope = rememberCoroutineScope()
    // Keyed on itemId, so a different product id triggers a new fetch of that item.
    val status = rememberFetchState(itemId) {
        ApiService.get("store/$itemId").optJSONObject("item")
    }
    val settings = rememberFetchState {
        ApiService.get("store/settings")
    }
    // This is an index into the product's images. getOrNull below turns an out-of-range index into
    // a null url instead of throwing.
    val selectedImage = remember { mutableStateOf(0) }
    // The size starts as an empty string and stays that way until a size button is pressed. That
    // empty value is what the purchase sends if no size is chosen.
    val selectedSize = remember { mutableStateOf("") }
    val quantity = remember { mutableStateOf(1) }
    val note = remember { mutableStateOf("") }
    // The phone is prefilled once, from the session user at first composition. Later session
    // changes do not overwrite what the user typed.
    val phone = remember {
        val user = Session.currentUser()
        val saved = if (user != null) optStringOrEmpty(user, "phone") else null
        mutableStateOf(saved ?: "")
    }
    val sending = remember { mutableStateOf(false) }
    // The order's response: once it is there, the confirmation stands in place of the form.
    val placed = remember { mutableStateOf<JSONObject?>(null) }
    val context: Context = LocalContext.current

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .imePadding(),
        ) {
            retryableContent(status) {
                // While the item is null, an empty JSONObject stands in, so every field reads as
                // empty or zero and the images and sizes lists are empty.
                val product = status.data.value ?: JSONObject()
                val images = toJsonObjectList(optJsonArray(product, "images"))
                val sizes = toJsonObjectList(optJsonArray(product, "sizes"))
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                ) {
                    RemoteImage(
                        url = images.getOrNull(selectedImage.value)?.let { optStringOrEmpty(it, "url") },
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(6f / 7f),
                    )
                    Column(
                        modifier = Modifier.padding(ScreenPadding),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        if (placed.value != null) {
                            OrderSentContent(optStringOrEmpty(product, "mode") == "reserva", settings, nav)(currentComposer, 0)
                        } else {
                            if (images.size > 1) {
                                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                    // Each image gets a numbered button starting at "1". The button
                                    // for the selected index uses the primary style.
                                    images.forEachIndexed { index, _ ->
                                        button(
                                            text = "${index + 1}",
                                            style = if (selectedImage.value == index) "primary" else "ghost",
                                            size = "sm",
                                            onClick = { selectedImage.value = index },
                                        )
                                    }
                                }
                            }
                            Text(
                                text = optStringOrEmpty(product, "name"),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.ExtraBold,
                            )
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    text = formatPrice(optDoubleOrZero(product, "price")),
                                    modifier = Modifier.weight(1f),
                                    color = AppColors.Accent,
                                    fontSize = 22.sp,
                                    fontWeight = FontWeight.ExtraBold,
                                )
                                StockLabel(product, detailed = true)
                            }

                            if (sizes.isNotEmpty()) {
                                Text("Talla", fontWeight = FontWeight.ExtraBold)
                                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                    for (sizeOption in sizes) {
                                        // The selected size is compared by its string value, so two
                                        // options with the same "size" text both appear selected.
                                        val value = optStringOrEmpty(sizeOption, "size")
                                        button(
                                            text = value,
                                            style = if (selectedSize.value == value) "primary" else "ghost",
                                            size = "sm",
                                            onClick = { selectedSize.value = value },
                                        )
                                    }
                                }
                            }

                            Row(
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The minus button never takes the quantity below 1.
                                button(text = "-", style = "ghost", size = "sm", onClick = {
                                    if (quantity.value > 1) quantity.value = quantity.value - 1
                                })
                                Text(text = "${quantity.value}", fontWeight = FontWeight.Bold)
                                button(text = "+", style = "ghost", size = "sm", onClick = {
                                    quantity.value = quantity.value + 1
                                })
                            }
                            input(
                                value = phone.value,
                                onChange = { phone.value = it },
                                label = "Teléfono",
                                placeholder = "",
                            )
                            input(
                                value = note.value,
                                onChange = { note.value = it },
                                label = "Mensaje para el staff",
                                placeholder = "Talla o color, entrega, dudas...",
                            )
                            // The sending flag makes a click a no-op while an earlier order is still
                            // posting; a refusal is reported by placeOrder and the form stays.
                            button(text = "Apartar", icon = "bag", onClick = {
                                if (!sending.value) {
                                    PlaceOrderAction(scope, sending, itemId, selectedImage, selectedSize, quantity, phone, note, placed)()
                                }
                            })
                        }
                    }
                }
            }
        }
        // The back button is declared after the Column inside the same Box, so it is drawn on top
        // of the product image. statusBarsPadding keeps it below the status bar.
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .statusBarsPadding()
                .padding(10.dp)
                .size(42.dp)
                .clip(CircleShape)
                .background(Color(0xAA000000), RectangleShape)
                .clickable { nav.popBackStack() },
            contentAlignment = Alignment.Center,
        ) {
            AppIcon(name = "back", size = 22, tint = Color.White)
        }
    }
}

/**
 * Lists surveys. Ones the member has not voted in show their options as vote buttons; ones they
 * have voted in show each option's share as a percentage. Voting posts the choice and reloads the
 * list, so the card switches to the results view.
 */
@Composable
fun SurveysScreen(nav: NavHostController) {
    val scope = rememberCoroutineScope()
    val status = rememberFetchState {
        toJsonObjectList(optJsonArray(ApiService.get("surveys"), "surveys"))
    }
    Column(modifier = Modifier.fillMaxSize()) {
        topBar("Encuestas", onBack = { nav.popBackStack() })
        retryableContent(status) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = ScreenPadding),
            ) {
                // orEmpty covers the case where the content lambda runs before any data has
                // arrived.
                for (survey in status.data.value.orEmpty()) {
                    BaseCard(modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp)) {
                        Text(
                            text = optStringOrEmpty(survey, "question"),
                            modifier = Modifier.padding(bottom = 10.dp),
                            fontWeight = FontWeight.ExtraBold,
                        )
                        val options = toJsonObjectList(optJsonArray(survey, "options"))
                        // A "my_option_id" above 0 means the member has voted, so results are
                        // shown. A missing or zero value shows the vote buttons.
                        val mine = optIntOrZero(survey, "my_option_id")
                        if (mine > 0) {
                            val total = optIntOrZero(survey, "total")
                            for (option in options) {
                                val votes = optIntOrZero(option, "votes")
                                // Integer division truncates the share. For example, 2 votes of 3
                                // give 66%. A total of 0 shows 0% instead of dividing by zero.
                                val percent = if (total > 0) votes * 100 / total else 0
                                Text(
                                    text = "${optStringOrEmpty(option, "label")} \u00b7 $percent%",
                                    modifier = Modifier.padding(bottom = 8.dp),
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                        } else {
                            for (option in options) {
                                button(
                                    text = optStringOrEmpty(option, "label"),
                                    modifier = Modifier.fillMaxWidth().padding(bottom = 6.dp),
                                    style = "ghost",
                                    size = "sm",
                                    onClick = {
                                        scope.launch {
                                            // A failed vote is ignored, and the reload runs
                                            // anyway, so the card stays in voting mode if the
                                            // server did not record the vote.
                                            runCatching {
                                                ApiService.post(
                                                    "surveys/${optIntOrZero(survey, "id")}/vote",
                                                    jsonOf("option_id" to optIntOrZero(option, "id")),
                                                )
                                            }
                                            status.reload()
                                        }
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

// Loads the conversation into [conversation] (kept unchanged on failure), then refreshes the session.
suspend fun fetchMessages(conversationId: Int, conversation: MutableState<JSONObject?>) {
    val result = runCatching { ApiService.get("messages/$conversationId") }.getOrNull()
    if (result != null) {
        conversation.value = result
    }
    // Refresh errors are caught too, so the suspend function returns normally even when both calls
    // fail.
    runCatching { Session.refresh() }
}

/**
 * Formats a price with a "$" prefix and exactly two decimals. Locale.US fixes the decimal
 * separator as a dot whatever the device locale. For example, 12.5 gives "$12.50" and 9.999 rounds
 * to "$10.00".
 */
fun formatPrice(price: Double): String {
    return "\$" + String.format(Locale.US, "%.2f", price)
}

/** A list drawn item by item with the given content, as TwoArgContent restarts it. No file calls it yet. */
@Composable
fun ItemList(items: ArrayList<*>, content: @Composable (Any?) -> Unit) = Column { items.forEach { content(it) } }

/*
 * A stand-in for the club's backend, for the tests and the start command: the club store. Products
 * with stock, orders (each order also reaches the owner as a chat message), order status, payment
 * proof and its review.
 */
package stubs

import org.json.JSONObject

private val ORDER_STATES = setOf("nuevo", "confirmado", "preparando", "listo", "entregado", "cancelado")

fun productJson(p: JSONObject): JSONObject {
    val stock = p.optInt("stock")
    val images = p.getJSONArray("images").strings()
    return obj("id" to p.optInt("id"), "name" to p.optString("name"), "description" to p.optString("description"),
        "price" to p.optDouble("price"), "images" to images.map { obj("url" to it) },
        "models" to p.getJSONArray("models").strings().mapIndexed { i, label -> obj("index" to i, "label" to label, "image" to images.getOrElse(i) { "" }) },
        "sizes" to p.getJSONArray("sizes").strings().map { obj("size" to it) }, "stock" to stock, "mode" to p.optString("mode"),
        "level" to if (p.optString("mode") == "reserva") "" else if (stock <= 0) "out" else if (stock <= 3) "low" else "")
}

fun orderJson(db: Db, o: JSONObject) = obj("id" to o.optInt("id"), "product_id" to o.optInt("product_id"), "product_name" to o.optString("product_name"),
    "product" to o.optString("product_name"), "model" to o.optInt("model"), "model_label" to o.optString("model_label"),
    "model_image" to o.optString("model_image"), "size" to o.optString("size"), "qty" to o.optInt("qty"), "price" to o.optDouble("price"),
    "total" to o.optDouble("total"), "status" to o.optString("status"), "phone" to o.optString("phone"), "note" to o.optString("note"),
    "pay_status" to o.optString("pay_status"), "pay_note" to o.optString("pay_note"), "proof" to o.optString("proof"),
    "buyer" to db.miniOf(o.optInt("user_id")), "created_at" to o.optString("created_at"))

fun shopRoutes(r: Router) {
    val db = r.db
    val product = { id: Int -> db.products.get(id, "Producto no encontrado") }
    val info = { obj("whatsapp" to db.setting("store.whatsapp"), "payment_info" to db.setting("store.payment_info"),
        "symbol" to db.paySettings.optString("symbol", "$"), "gym" to db.setting("gym.name")) }

    fun order(req: Req, p: JSONObject, model: Int, size: String, qty: Int, phone: String, note: String): JSONObject {
        if (qty < 1) fail(400, "Cantidad no válida")
        val sizes = p.getJSONArray("sizes").strings()
        if (sizes.isNotEmpty() && size !in sizes) fail(400, "Elige una talla")
        if (phone.isBlank()) fail(400, "Escribe tu teléfono para avisarte")
        val reserve = p.optString("mode") == "reserva"
        if (!reserve && p.optInt("stock") < qty) fail(409, "No hay suficientes existencias")
        if (!reserve) p.put("stock", p.optInt("stock") - qty)
        val models = p.getJSONArray("models").strings()
        val o = db.orders.add(obj("user_id" to req.meId, "product_id" to p.optInt("id"), "product_name" to p.optString("name"),
            "model" to model, "model_label" to models.getOrElse(model) { "" }, "model_image" to p.getJSONArray("images").strings().getOrElse(model) { "" },
            "size" to size, "qty" to qty, "price" to p.optDouble("price"), "total" to p.optDouble("price") * qty, "phone" to phone, "note" to note,
            "status" to "nuevo", "pay_status" to "pendiente", "pay_note" to "", "proof" to "", "created_at" to now()))
        db.notifyAdmins("order", "Nuevo pedido de ${req.me.optString("name")}: ${p.optString("name")}", "/admin/pedidos", req.meId, staff = true)
        // The order reaches the store as a chat message to the owner, which the chat shows as an order card.
        db.users.rows.firstOrNull { it.optString("role") == "owner" && it.optInt("id") != req.meId }?.let { store ->
            db.messages.add(obj("from_id" to req.meId, "to_id" to store.optInt("id"), "text" to "", "kind" to "order",
                "ref" to obj("id" to o.optInt("id"), "product" to p.optString("name"), "size" to size, "qty" to qty),
                "read" to false, "deleted" to false, "created_at" to now()))
        }
        return obj("id" to o.optInt("id"), "order" to orderJson(db, o), "payment_info" to db.setting("store.payment_info"))
    }

    r.get("store") { obj("items" to db.products.rows.map { productJson(it) }) }
    r.get("store/settings") { info() }
    r.get("store/info") { info() }
    r.get("store/{id}") { obj("item" to productJson(product(id()))) }
    r.get("store/products") { arr(db.products.rows.map { productJson(it) }) }
    r.get("store/products/{id}") { productJson(product(id())) }

    r.post("store/orders") {
        order(this, product(int("product_id")), int("model"), str("size").trim(), int("qty", 1), str("phone").trim(), str("note").trim())
    }

    r.get("store/orders") {
        val manage = query.containsKey("status") || q("all") == "1"
        if (manage) staff()
        val status = q("status")
        arr(db.orders.where { (if (manage) status.isBlank() || it.optString("status") == status else it.optInt("user_id") == meId) }
            .reversed().map { orderJson(db, it) })
    }

    r.put("store/orders/{id}") {
        val o = db.orders.get(id(), "Pedido no encontrado")
        val status = str("status")
        if (status !in ORDER_STATES) fail(400, "Estado no válido")
        if (!isStaff()) {
            if (o.optInt("user_id") != meId) fail(404, "Pedido no encontrado")
            if (status != "cancelado" || o.optString("status") != "nuevo") fail(409, "Solo puedes cancelar pedidos nuevos")
        }
        if (status == "cancelado" && o.optString("status") != "cancelado") {
            db.products.find(o.optInt("product_id"))?.takeIf { it.optString("mode") != "reserva" }?.let { it.put("stock", it.optInt("stock") + o.optInt("qty")) }
        }
        o.put("status", status)
        db.notify(o.optInt("user_id"), "order_status", "Tu pedido de ${o.optString("product_name")} está: $status", "/pedidos", meId)
        orderJson(db, o)
    }

    r.post("store/orders/{id}/payment") {
        val o = db.orders.get(id(), "Pedido no encontrado")
        if (o.optInt("user_id") != meId) fail(404, "Pedido no encontrado")
        if (files["proof"] == null) fail(400, "Adjunta el comprobante")
        o.put("proof", upload("proof")).put("pay_status", "revision")
        db.notifyAdmins("order", "${me.optString("name")} envió el pago de un pedido", "/admin/pedidos", meId, staff = true)
        orderJson(db, o)
    }

    r.put("store/orders/{id}/payment") {
        staff()
        val o = db.orders.get(id(), "Pedido no encontrado")
        when (str("action")) {
            "confirm" -> o.put("pay_status", "confirmado").put("pay_note", "")
            "reject" -> o.put("pay_status", "rechazado").put("pay_note", str("note").trim())
            else -> fail(400, "Acción no válida")
        }
        db.notify(o.optInt("user_id"), "order_status",
            if (str("action") == "confirm") "Confirmamos el pago de tu pedido" else "El pago de tu pedido fue rechazado", "/pedidos", meId)
        orderJson(db, o)
    }
}

/*
 * Builds a detail route from an item and navigates to it. The mode chooses the route prefix and,
 * in a few cases, which id field is read. Most modes assert the item is non-null with !!, so a
 * null item throws NullPointerException there. Modes 14, 15 and 21 read the id through a null-safe
 * call instead, and mode 18 handles a missing item separately.
 */
package app.screens2

import androidx.navigation.NavHostController
import org.json.JSONObject

class ResourceLinkOpener(
    private val repository: NavHostController,
    private val item: JSONObject?,
    private val mode: Int
) : () -> Unit {
    // Each mode opens the screen route for one kind of item
    override fun invoke() {
        // Several modes share a route: 0, 2, 8, 16 and 17 all open reto/<id>. Any mode outside 0
        // to 22 falls through to the else branch and opens a post.
        when (mode) {
            0 -> repository.navigate("reto/" + jsonInt(item!!, "id"))
            1 -> repository.navigate("user/" + jsonInt(item!!, "id"))
            2 -> repository.navigate("reto/" + jsonInt(item!!, "id"))
            3 -> repository.navigate("user/" + jsonInt(item!!, "id"))
            // Mode 4 opens the profile named by the item's user_id rather than by its own id.
            4 -> repository.navigate("user/" + jsonInt(item!!, "user_id"))
            5 -> repository.navigate("user/" + jsonInt(item!!, "id"))
            6 -> repository.navigate("producto/" + jsonInt(item!!, "id"))
            7 -> repository.navigate("post/" + jsonInt(item!!, "id"))
            8 -> repository.navigate("reto/" + jsonInt(item!!, "id"))
            9 -> repository.navigate("user/" + jsonInt(item!!, "id"))
            10 -> repository.navigate("chat/" + jsonInt(item!!, "id"))
            11 -> repository.navigate("ejercicio/" + jsonInt(item!!, "id"))
            12 -> repository.navigate("rutina/" + jsonInt(item!!, "id"))
            13 -> repository.navigate("rutina/" + jsonInt(item!!, "id"))
            14 -> repository.navigate("user/" + item?.let { jsonInt(it, "id") })
            15 -> repository.navigate("user/" + item?.let { jsonInt(it, "id") })
            16 -> repository.navigate("reto/" + jsonInt(item!!, "id"))
            17 -> repository.navigate("reto/" + jsonInt(item!!, "id"))
            // Mode 18 with no item opens the rutinas list instead of a single routine.
            18 -> repository.navigate(if (item != null) "rutina/" + jsonInt(item, "id") else "rutinas")
            19 -> repository.navigate("user/" + jsonInt(item!!, "id"))
            // Mode 20 follows challenge_id, so an item with id 5 and challenge_id 9 opens reto/9.
            20 -> repository.navigate("reto/" + jsonInt(item!!, "challenge_id"))
            21 -> repository.navigate("user/" + item?.let { jsonInt(it, "id") })
            22 -> repository.navigate("post/" + jsonInt(item!!, "id"))
            else -> repository.navigate("post/" + jsonInt(item!!, "id"))
        }
    }
}

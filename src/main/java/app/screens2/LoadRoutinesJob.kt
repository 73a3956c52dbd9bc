/*
 * Builds the routines request from the goal, level and days states, which must hold String values.
 * It drops empty filters and adds all=1 when all is set.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import org.json.JSONObject

internal class LoadRoutinesJob(
    private val all: Boolean,
    private val goal: MutableState<Any?>,
    private val level: MutableState<Any?>,
    private val days: MutableState<Any?>
) {
    suspend operator fun invoke(): JSONObject {
        val filters = arrayOf<Pair<String, String>>(
            "goal" to goal.value as String,
            "level" to level.value as String,
            "days" to days.value as String
        )
        val filterList = filters.toList()
        val nonEmpty = ArrayList<Pair<String, String>>()
        // Only non-empty values are kept, and the fixed order is goal, level, days.
        for (next in filterList) {
            if (next.second.length > 0) {
                nonEmpty.add(next)
            }
        }
        val params = ArrayList<String>(nonEmpty.size)
        for (item in nonEmpty) {
            params.add(item.first + "=" + item.second)
        }
        // all=1 always comes last. For example, goal "strength", level "", days "3" and all=true
        // produce routines?goal=strength&days=3&all=1. With no filters and all=false the path is
        // just routines.
        val query = (params
                + if (all) listOf("all=1") else emptyList())
        val response =
            ApiService.instance.getJsonObject(
                "routines" + (if (query.isEmpty()) "" else "?" + query.joinToString(
                    "&"
                ))
            )
        return response
    }

}

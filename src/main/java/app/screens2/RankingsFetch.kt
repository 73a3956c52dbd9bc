/*
 * Builds the rankings query from four screen fields and fetches the result as JSON.
 */
package app.screens2

import android.net.Uri
import androidx.compose.runtime.MutableState
import org.json.JSONObject

class RankingsFetch(private val rankingId: MutableState<String>, private val genderField: MutableState<String>, private val categoryField: MutableState<String>, private val liftField: MutableState<String>) : suspend () -> JSONObject {
    override suspend operator fun invoke(): JSONObject {
        // Only the weight category is URL-encoded, so a category like "+105" is sent as "%2B105",
        // while the id, gender and lift are inserted as they are.
        return ApiClient.getJsonObject("rankings/" + rankingId.value + "?gender=" + genderField.value + "&wcat=" + Uri.encode(categoryField.value) + "&lift=" + liftField.value)
    }
}

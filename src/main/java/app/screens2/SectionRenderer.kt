/*
 * Renders one lazy-list section as a full-width iconButton, with the variant fixed at
 * construction. Each section is cast to JSONObject, so non-object entries fail while composing.
 * The callbacks and the LoadController are passed on unchanged to whichever body is built.
 */
package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class SectionRenderer(
    private val sections: ArrayList<Any?>,
    private val callbacks: CoroutineScope,
    private val controller: LoadController<*>,
    private val variant: Int,
) : ItemContentRenderer {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        when (variant) {
            // Variant 0 shows a receipt body with no outer padding.
            0 -> {
                val section = sections[index] as JSONObject
                iconButton(
                    Modifier.fillMaxWidth(1.0f),
                    content = ReceiptItemBody(callbacks, section, controller, 1),
                )
            }

            else -> {
                val section = sections[index] as JSONObject
                val mine = section.optJsonArrayOrEmpty("mine")
                val open = section.optBooleanOrFalse("open")
                val showResults = section.optBooleanOrFalse("show_results")
                iconButton(
                    Modifier.padding(horizontal = 16.dp, vertical = 6.dp).fillMaxWidth(1.0f),
                    content = PollContent(section, open, mine, callbacks, controller, showResults),
                )
            }
        }
    }
}

/*
 * Returns the composable for one section of a sectioned list. Indexes 0 to 3 pick a header whose
 * count comes from items. Any other index renders each item as a SectionRow filled by
 * StatsItemRenderer.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.json.JSONObject

// Secciones 0-3: título con el número de elementos. Cualquier otra: las
// filas de la tarjeta, una por elemento, marcando la última.
internal fun ListSectionContent(section: Int, items: List<JSONObject>): @Composable LazyItemScope.() -> Unit = {
    when (section) {
        // The header uses the same list as the rows, so 5 items show "(5)".
        0 -> ScreenTitle("Cuentas por aprobar (${items.size})", null, null, null)
        1 -> ScreenTitle("Resultados de retos (${items.size})", null, null, null)
        2 -> ScreenTitle("Récords por validar (${items.size})", null, null, null)
        // Header sections draw no rows. For row sections, an empty list draws nothing, and isLast
        // is true only at lastIndex, e.g. index 2 of 3 items.
        3 -> ScreenTitle("Comentarios (${items.size})", null, null, null)
        else -> items.forEachIndexed { index, it ->
            SectionRow(
                isLast = index == items.lastIndex,
                content = StatsItemRenderer(it),
            )
        }
    }
}

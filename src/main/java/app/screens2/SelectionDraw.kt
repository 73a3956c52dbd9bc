/*
 * The selection drawing behind a (code, name) box of ListItemContent's kind 1: a bar in the primary
 * colour along the bottom of the selected box, none under the others.
 */
package app.screens2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

@Suppress("unused")
class SelectionDraw(private val selected: Boolean, private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        if (!selected) return
        val height = with(scope) { 2.dp.toPx() }
        scope.drawRect(AppColors.primary, Offset(0f, scope.size.height - height), Size(scope.size.width, height))
    }
}

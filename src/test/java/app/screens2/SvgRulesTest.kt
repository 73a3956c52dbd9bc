/*
 * Checks how SvgShapeParser turns each match of SvgAttributes.tagPattern into a path whose bounds
 * follow the element's attributes. A rect with a non-numeric rx still gives its box, a polygon
 * with a trailing lone coordinate keeps only its complete points, a path without d gives null, and
 * parseFloatAttribute returns 0 for a value that does not parse.
 */
package app.screens2

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The element rules of SvgShapeParser and SvgAttributes. */
@RunWith(RobolectricTestRunner::class)
class SvgRulesTest {
    private fun parse(svg: String): List<Path?> =
        SvgAttributes.tagPattern.findAll(svg).map { SvgShapeParser(0)(it) as Path? }.toList()

    @Test
    fun elementsBecomePathsWithTheirBounds() {
        val (rect, circle, polygon, path) = parse(
            """<rect x="10" y="20" width="30" height="40" rx="oops"/><circle cx="50" cy="50" r="10"/>""" +
                """<polygon points="0,0 10,0 5,8 7"/><path fill="none"/>"""
        )
        assertEquals(Rect(10f, 20f, 40f, 60f), rect!!.getBounds())
        assertEquals(Rect(40f, 40f, 60f, 60f), circle!!.getBounds())
        assertEquals(Rect(0f, 0f, 10f, 8f), polygon!!.getBounds())
        assertNull(path)
        assertEquals(0f, mapOf("x" to "a").parseFloatAttribute("x"))
    }
}

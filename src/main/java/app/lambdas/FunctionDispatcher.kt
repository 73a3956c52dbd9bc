/*
 * Implements one function type, (Any?) -> Any?, whose behaviour is picked by the integer kind
 * given at construction. The kinds cover Compose enter and exit animations, slide-offset
 * functions, canvas draw routines, navigation builder setup, grid spans, list keys and text labels
 * built from JSONObject fields. The input is cast without checks to whatever type the chosen kind
 * expects, so an input of the wrong type throws ClassCastException. Draw and builder kinds return
 * Unit. Animation kinds build further FunctionDispatcher instances as their offset lambdas, so the
 * numbers in those branches must stay paired with the offset kinds they name.
 */
package app.lambdas

import android.graphics.DashPathEffect
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import app.events.Callbacks
import app.ui.AppColors
import app.ui.GymUI
import app.screens2.formatDecimal
import app.screens2.optDoubleOrZero
import app.screens2.optIntOrZero
import app.screens2.optStringOrEmpty
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin
import org.json.JSONObject

/**
 * A kind with no matching branch falls to the else branch, which expects a JSONObject.
 */
class FunctionDispatcher(@JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (kind) {
        // Ignores input and returns whatever Callbacks.action returns.
        0 -> Callbacks.action.invoke()
        1 -> input == null
        // The enter offset comes from kind 3, so the content starts a twenty-fourth of its height
        // lower. For example, a height of 480 gives a start 20 px down. The slide is combined with
        // a fade, and togetherWith pairs the enter with a shorter fade-out.
        2 -> (fadeIn(tween(220)) + slideInVertically(tween(220), FunctionDispatcher(3) as (Int) -> Int)) togetherWith fadeOut(tween(120))
        // Integer division truncates, so 479 gives 19.
        3 -> (input as Int) / 24
        4 -> {
            val drawScope = input as DrawScope
            val canvasWidth = drawScope.size.width
            val canvasHeight = drawScope.size.height
            val centerX = canvasWidth / 2f
            // The gradient is centred at the top middle with a radius of 0.95 of the width, and it
            // fills only the top 70 percent of the height.
            drawScope.drawRect(brush = Brush.radialGradient(colors = listOf(Color(0x55FF5A1F), Color.Transparent), center = Offset(centerX, 0f), radius = canvasWidth * 0.95f), topLeft = Offset.Zero, size = Size(canvasWidth, canvasHeight * 0.7f))
            val spacing = with(drawScope) { 30.dp.toPx() }; val strokeWidth = with(drawScope) { 2.dp.toPx() }
            // Stripe centres step by spacing from -diag to diag along the -55 degree direction.
            // Each line runs diag each way along the perpendicular (-sinA, cosA), so for a 300x400
            // canvas (diag 500) every stripe crosses the whole area.
            val angle = Math.toRadians(-55.0); val cosA = cos(angle).toFloat(); val sinA = sin(angle).toFloat(); val diag = hypot(canvasWidth, canvasHeight); val centerY = canvasHeight / 2f
            // Diagonal stripes spanning the whole canvas
            var offset = -diag; while (offset < diag) { val sx = centerX + cosA * offset; val sy = centerY + sinA * offset; drawScope.drawLine(color = Color(0x05FFFFFF), start = Offset(sx - (-sinA * diag), sy - (cosA * diag)), end = Offset(sx + (-sinA * diag), sy + (cosA * diag)), strokeWidth = strokeWidth); offset += spacing }
            Unit
        }
        5 -> {
            val drawScope = input as DrawScope
            val cornerR = with(drawScope) { 14.dp.toPx() }; val color = AppColors.surface; val radius = CornerRadius(cornerR, cornerR); val strokeW = with(drawScope) { 1.dp.toPx() }; val dashLen = with(drawScope) { 6.dp.toPx() }; val gapLen = with(drawScope) { 4.dp.toPx() }
            // Draws a dashed rounded outline over the full draw size: 6 dp dashes, 4 dp gaps and a
            // phase of 0.
            drawScope.drawRoundRect(color = color, cornerRadius = radius, style = Stroke(width = strokeW, pathEffect = DashPathEffect(floatArrayOf(dashLen, gapLen), 0f).asComposePathEffect()))
            Unit
        }
        6 -> {
            val v = input as JSONObject
            "mejor " + v.optIntOrZero("best") + " sem"
        }
        7 -> {
            val lifts = input as JSONObject
            "S " + lifts.optDoubleOrZero("squat").formatDecimal() + " · B " + lifts.optDoubleOrZero("bench").formatDecimal() + " · P " + lifts.optDoubleOrZero("deadlift").formatDecimal()
        }
        // Exits to the left by a fourteenth of the width, taken from kind 13.
        8 -> fadeOut(tween(180)) + slideOutHorizontally(tween(320, easing = FastOutSlowInEasing), FunctionDispatcher(13) as (Int) -> Int)
        // Enters from the left, starting a fourteenth of the width away (kind 12).
        9 -> fadeIn(tween(260)) + slideInHorizontally(tween(320, easing = FastOutSlowInEasing), FunctionDispatcher(12) as (Int) -> Int)
        // Exits to the right by a ninth of the width (kind 11).
        10 -> fadeOut(tween(180)) + slideOutHorizontally(tween(320, easing = FastOutSlowInEasing), FunctionDispatcher(11) as (Int) -> Int)
        11 -> (input as Int) / 9
        // Unary minus binds before the division, so 140 gives -10.
        12 -> -(input as Int) / 14
        13 -> -(input as Int) / 14
        14 -> (input as Int) / 9
        15 -> -(input as Int)
        16 -> -(input as Int)
        17 -> input as Int
        18 -> {
            val builder = input as NavArgumentBuilder
            builder.type = NavType.IntType
            Unit
        }
        19 -> fadeIn(tween(260)) + slideInHorizontally(tween(320, easing = FastOutSlowInEasing), FunctionDispatcher(14) as (Int) -> Int)
        20 -> {
            val options = input as NavOptionsBuilder
            // Removes everything back to and including the "home" entry, and keeps a single copy
            // of the target with its saved state restored.
            options.popUpTo("home") { inclusive = true }
            options.launchSingleTop = true
            options.restoreState = true
            Unit
        }
        21 -> {
            val drawScope = input as DrawScope
            // Draws a 1 dp line along the top edge only.
            drawScope.drawLine(color = AppColors.background, start = Offset.Zero, end = Offset(drawScope.size.width, 0f), strokeWidth = with(drawScope) { 1.dp.toPx() })
            Unit
        }
        // Makes the item take two grid cells.
        22 -> GridItemSpan(2)
        // Keys an item by its id field.
        23 -> (input as JSONObject).optIntOrZero("id")
        24 -> GridItemSpan(2)
        25 -> {
            val entry = input as Map.Entry<String, *>
            // Uses the fire emoji when the key has no entry in reactionEmojis.
            GymUI.reactionEmojis[entry.key] ?: "🔥"
        }
        26 -> {
            val user = input as JSONObject
            "@" + user.optStringOrEmpty("username")
        }
        27 -> {
            val drawScope = input as DrawScope
            val stops = arrayOf(0f to Color(0x99FF5A1F), 0.6f to Color(0x66180904), 1f to Color.Transparent)
            // The radius is the distance from the centre at (0.25w, 0.15h) to the bottom-right
            // corner, so the transparent last stop lands exactly on that corner.
            drawScope.drawRect(brush = Brush.radialGradient(*stops, center = Offset(drawScope.size.width * 0.25f, drawScope.size.height * 0.15f), radius = hypot(drawScope.size.width * 0.75f, drawScope.size.height * 0.85f)), topLeft = Offset.Zero, size = drawScope.size)
            // Uses the same stripe geometry as kind 4, with 26 dp spacing and 3 dp strokes.
            val spacing = with(drawScope) { 26.dp.toPx() }; val sweepRad = Math.toRadians(-55.0); val cosA = cos(sweepRad).toFloat(); val sinA = sin(sweepRad).toFloat(); val diag = hypot(drawScope.size.width, drawScope.size.height)
            // Diagonal stripes spanning the whole canvas
            var offset = -diag; while (offset < diag) { val sx = drawScope.size.width / 2f + cosA * offset; val sy = drawScope.size.height / 2f + sinA * offset; drawScope.drawLine(color = Color(0x06FFFFFF), start = Offset(sx + sinA * diag, sy - cosA * diag), end = Offset(sx - sinA * diag, sy + cosA * diag), strokeWidth = with(drawScope) { 3.dp.toPx() }); offset += spacing }
            Unit
        }
        28 -> {
            val item = input as JSONObject
            // Joins type and id, so type "post" with id 7 gives "post7". Items of different types
            // that share an id therefore get distinct keys.
            item.optStringOrEmpty("type") + item.optIntOrZero("id")
        }
        else -> {
            val item = input as JSONObject
            item.optStringOrEmpty("type") + item.optIntOrZero("id")
        }
    }
}

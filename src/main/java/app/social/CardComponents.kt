/*
 * Kit widgets under the names the workout screens call on CardComponents, the explicit-composer
 * ones taking (arguments..., composer, changed, defaults).
 */
package app.social

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.screens2.AppButton
import app.screens2.TopBar
import app.screens2.chipExplicit
import app.screens2.choiceChipExplicit
import app.screens2.mutedTextExplicit
import app.screens2.remoteImageExplicit

/**
 * Each member only forwards to an app.screens2 widget. The first five are ordinary composables
 * with Kotlin defaults. The last four take the composer, the changed flags and the defaults
 * bitmask as explicit arguments and pass them on unchanged, so the caller's bit layout must match
 * what the target function expects.
 */
object CardComponents {
    @Composable
    fun topBar(title: String, onAction: () -> Unit) = TopBar(title, onAction)

    /**
     * hint is passed on as placeholder, and singleLine and minLines go by name, so the target's
     * own parameter order does not matter here.
     */
    @Composable
    fun labeledTextField(
        label: String, value: String, onValueChange: (String) -> Unit, hint: String? = null, singleLine: Boolean = true,
        minLines: Int = 1,
    ) = app.screens2.labeledTextField(label, value, onValueChange, singleLine = singleLine, placeholder = hint, minLines = minLines)

    /**
     * The third argument, between padding and content, is always passed as null.
     */
    @Composable
    fun iconButton(modifier: Modifier = Modifier, padding: Dp = 14.dp, content: @Composable ColumnScope.() -> Unit) =
        app.screens2.iconButton(modifier, padding, null, content)

    /**
     * A ghost button is AppButton with variant "ghost".
     */
    @Composable
    fun ghostButton(text: String, onClick: () -> Unit) = AppButton(text, variant = "ghost", onClick = onClick)

    @Composable
    fun primaryLargeButton(text: String, busy: Boolean = false, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) =
        app.screens2.primaryLargeButton(text, busy, modifier, enabled, onClick = onClick)

    /**
     * A null label becomes an empty string through orEmpty. The modifier, the flags and the click
     * lambda pass through as they are, and a null modifier is not replaced here.
     */
    fun OptionItem(
        label: String?, modifier: Modifier?, small: Boolean, selected: Boolean, onClick: () -> Any?, composer: Composer?, changed: Int,
        defaults: Int,
    ) = choiceChipExplicit(label.orEmpty(), modifier, small, selected, onClick, composer, changed, defaults)

    fun SecondaryText(text: String, modifier: Modifier?, size: Int, maxLines: Int, composer: Composer?, changed: Int, defaults: Int) =
        mutedTextExplicit(text, modifier, size, maxLines, composer, changed, defaults)

    /**
     * color is untyped (Any?) and reaches chipExplicit unchanged.
     */
    fun StatusBadge(text: String, color: Any?, modifier: Modifier?, icon: String?, composer: Composer?, changed: Int, defaults: Int) =
        chipExplicit(text, color, modifier, icon, composer, changed, defaults)

    fun RemoteImage(
        url: String?, modifier: Modifier?, contentScale: ContentScale?, background: Any?, composer: Composer?, changed: Int, defaults: Int,
    ) = remoteImageExplicit(url, modifier, contentScale, background, composer, changed, defaults)
}

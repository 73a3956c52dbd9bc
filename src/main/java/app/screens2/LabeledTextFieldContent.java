/*
 * Captures every argument of ComponentsKt.labeledTextField, including a selection callback, a
 * click callback and three flag words, so the composable can be invoked again later with a
 * composer. invoke only adjusts the flags and forwards everything else in stored order.
 */
package app.screens2;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabeledTextFieldContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final boolean enabled;
    public final int flags;
    public final boolean visible;
    public final String text;
    public final int count;
    public final int extra;
    public final Function0 onClick;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * Field order here matches labeledTextField's argument order in invoke, apart from the
     * trailing flag words, which are grouped at the end.
     */
    public LabeledTextFieldContent(String title, String subtitle, Function1 onSelect, Modifier modifier, boolean enabled, int flags, boolean visible, String text, int count, int extra, Function0 onClick, int changedFlags, int changedFlags2, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.visible = visible;
        this.text = text;
        this.count = count;
        this.extra = extra;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the first flag word gets bit 0 set before RecomposeScopeImplKt.updateChangedFlags. changedFlags2 goes through
        // RecomposeScopeImplKt.updateChangedFlags unchanged, and defaultFlags is passed as is. Example: a changedFlags of 6
        // becomes 7 before the call.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        ComponentsKt.labeledTextField(this.title, this.subtitle, this.onSelect, this.modifier, this.enabled, this.flags, this.visible, this.text, this.count, this.extra, this.onClick, composer, updatedFlags, updatedFlags2, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Defers either ComponentsKt.coloredText for kind 0 or ComponentsKt.coloredButton for kind 1,
 * passing a text, a colour and a modifier. extra holds a secondary String for the first target and
 * a click callback for the second. The two constructors set kind themselves and also differ in
 * whether colour or modifier comes second, matching each target's argument order.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ColoredTextContent implements Function2 {
    public final int kind;
    public final String text;
    public final long color;
    public final Modifier modifier;
    public final Object extra;
    public final int changedFlags;
    public final int defaultFlags;

    public ColoredTextContent(String text, long color, Modifier modifier, String secondaryText, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.text = text;
        this.color = color;
        this.modifier = modifier;
        // extra is typed Object because it holds a String here and an Function0 in the other
        // constructor.
        this.extra = secondaryText;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ColoredTextContent(String text, Modifier modifier, long color, Function0 onClick, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.extra = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind other than 0 goes to the button branch. Since only the constructors set kind,
        // that always means kind 1.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Both branches set bit 0 of changedFlags and pass it through RecomposeScopeImplKt.updateChangedFlags. The
                // caller's changedArg is unboxed and ignored.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComponentsKt.coloredText(this.text, this.color, this.modifier, (String) this.extra, composer, updatedFlags, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComponentsKt.coloredButton(this.text, this.modifier, this.color, (Function0) this.extra, composer, updatedFlags, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

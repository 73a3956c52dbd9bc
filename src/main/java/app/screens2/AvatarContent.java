/*
 * Replays a ComponentsKt.showAvatar call with two strings, a float, two booleans and an Modifier, all
 * captured at construction.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AvatarContent implements Function2 {
    public final int $$dirty;
    public final float $color;
    public final String $fg;
    public final Modifier $shape$inlined;
    public final String $text;
    public final int $type;
    public final boolean $underline;
    public final boolean $width$inlined;

    public AvatarContent(String str, String str2, float f, boolean z, Modifier q_2, boolean z2, int i, int i2) {
        this.$text = str;
        this.$fg = str2;
        this.$color = f;
        this.$underline = z;
        this.$shape$inlined = q_2;
        this.$width$inlined = z2;
        this.$type = i;
        this.$$dirty = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // $type is the int that gets bit 0 set and passes through RecomposeScopeImplKt.updateChangedFlags, e.g. 6 goes in as 7.
        // $$dirty is forwarded unchanged as the last argument.
        int i = this.$type | 1;
        ComponentsKt.showAvatar(this.$text, this.$fg, this.$color, this.$underline, this.$shape$inlined, this.$width$inlined, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i), this.$$dirty);
        return Unit.INSTANCE;
    }
}

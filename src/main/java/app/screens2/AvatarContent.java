/*
 * Replays a ComponentsKt.showAvatar call with two strings, a float, two booleans and a Modifier, all
 * captured at construction.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AvatarContent implements Function2 {
    public final int defaultFlags;
    public final float size;
    public final String name;
    public final Modifier modifier;
    public final String url;
    public final int changed;
    public final boolean ring;
    public final boolean online;

    public AvatarContent(String url, String name, float size, boolean ring, Modifier modifier, boolean online, int changed, int defaultFlags) {
        this.url = url;
        this.name = name;
        this.size = size;
        this.ring = ring;
        this.modifier = modifier;
        this.online = online;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // changed is the int that gets bit 0 set and passes through RecomposeScopeImplKt.updateChangedFlags, e.g. 6 goes in as 7.
        // defaultFlags is forwarded unchanged as the last argument.
        ComponentsKt.showAvatar(this.url, this.name, this.size, this.ring, this.modifier, this.online, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}

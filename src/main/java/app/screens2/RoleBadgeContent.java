/*
 * Captures a role and the creator flag so that GymUiKt.RoleBadge can be called later with a composer.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RoleBadgeContent implements Function2 {
    public final String role;
    public final int changedFlags;
    public final boolean isCreator;

    public RoleBadgeContent(String role, int changedFlags, boolean isCreator) {
        this.role = role;
        this.isCreator = isCreator;
        this.changedFlags = changedFlags;
    }

    /**
     * Only changedFlags with bit 0 set, passed through RecomposeScopeImplKt.updateChangedFlags, reaches RoleBadge. The caller's
     * changed argument is unboxed and dropped.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        GymUiKt.RoleBadge(this.role, this.isCreator, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}

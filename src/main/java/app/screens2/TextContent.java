/*
 * A composable content lambda whose constructor overload fixes kind. The overload with an Function0
 * extra sets kind 0 and renders MembershipScreens.SelectableCard. The overload with a String extra
 * sets kind 1 and renders ComponentsKt.iconBadge. extra is stored as Object and cast back at
 * invoke, and each overload guarantees the cast its own branch needs.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextContent implements Function2 {
    public final int kind;
    public final int count;
    public final Function0 action;
    public final Object extra;
    public final int changed;

    public TextContent(int count, int changed, Function0 action, Function0 extra) {
        this.kind = 0;
        this.count = count;
        this.action = action;
        this.extra = extra;
        this.changed = changed;
    }

    public TextContent(String extra, int count, Function0 action, int changed) {
        this.kind = 1;
        this.extra = extra;
        this.count = count;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                MembershipScreens.SelectableCard(this.count, this.action, (Function0) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                ComponentsKt.iconBadge((String) this.extra, this.count, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}

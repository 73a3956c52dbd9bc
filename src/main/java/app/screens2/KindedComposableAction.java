/*
 * Calls SocialScreens.StoryViewer again with the list, index, nav and callback captured at
 * construction, plus the composer given to invoke. All three switch branches are identical, so
 * kind never changes the result.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import java.util.List;

import app.social.SocialScreens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class KindedComposableAction implements Function2 {
    public final int kind;
    public final List items; public final int index; public final NavHostController nav;
    public final Function0 callback; public final int flags;
    public KindedComposableAction(List items, int index, NavHostController nav, Function0 callback, int flags, int kind) { this.items=items; this.index=index; this.nav=nav; this.callback=callback; this.flags=flags; this.kind=kind; }
    @Override public Object invoke(Object composer, Object changed) {
        switch (kind) { case 0: {
                // changed is unboxed and the value is dropped, so a non-Integer argument throws
                // ClassCastException before the call. flags goes through RecomposeScopeImplKt.updateChangedFlags with bit 0 forced
                // on.
                Composer c = (Composer)composer; ((Integer)changed).intValue();
                int ch = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SocialScreens.StoryViewer(items, index, nav, callback, c, ch);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer c2 = (Composer)composer; ((Integer)changed).intValue();
                int ch2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SocialScreens.StoryViewer(items, index, nav, callback, c2, ch2);
                return kotlin.Unit.INSTANCE;
            }
            default: {
        Composer c = (Composer)composer; ((Integer)changed).intValue();
        int ch = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        SocialScreens.StoryViewer(items, index, nav, callback, c, ch);
        return kotlin.Unit.INSTANCE;
            } }
    }
}

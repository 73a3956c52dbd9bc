/*
 * Takes one JSONObject and a callback. Kind 0 renders MembershipScreens.ReceiptDialog. Kind 1 and
 * every other value render FeedComposablesKt.StreakCard with the same arguments.
 */
package app.screens2;

import androidx.compose.runtime.Composer;

import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class JsonComposable implements Function2 {
    public final int kind;
    public final JSONObject json; public final Function0 callback; public final int flags;
    public JsonComposable(JSONObject json, Function0 callback, int flags, int kind) { this.kind=kind; this.json=json; this.callback=callback; this.flags=flags; }
    @Override public Object invoke(Object composer, Object changed) {
        // changed is unboxed before the switch and its value is dropped. Each branch then passes
        // flags with bit 0 set through RecomposeScopeImplKt.updateChangedFlags.
        Composer c = (Composer)composer; ((Integer)changed).intValue();
        switch (kind) { case 0: { int ch = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        MembershipScreens.ReceiptDialog(json, callback, c, ch);
        return kotlin.Unit.INSTANCE;
            }
            case 1: { int ch2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        FeedComposablesKt.StreakCard(json, callback, c, ch2);
        return kotlin.Unit.INSTANCE;
            }
            default: { int ch3 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        FeedComposablesKt.StreakCard(json, callback, c, ch3);
        return kotlin.Unit.INSTANCE;
            } }
    }
}

/*
 * Takes one JSONObject and a callback. Kind 0 renders MembershipScreens.ReceiptDialog. Kind 1 and
 * every other value render FeedComposablesKt.StreakCard with the same arguments.
 */
package app.screens2;

import androidx.compose.runtime.Composer;

import org.json.JSONObject;

public final class JsonComposable implements R1.e_2 {
    public final int kind;
    public final JSONObject json; public final R1.a_2 callback; public final int flags;
    public JsonComposable(JSONObject json, R1.a_2 callback, int flags, int kind) { this.kind=kind; this.json=json; this.callback=callback; this.flags=flags; }
    @Override public Object invoke(Object composer, Object changed) {
        // changed is unboxed before the switch and its value is dropped. Each branch then passes
        // flags with bit 0 set through L.d_2.Y.
        Composer c = (Composer)composer; ((Integer)changed).intValue();
        switch (kind) { case 0: { int ch = L.d_2.Y(flags | 1);
        MembershipScreens.ReceiptDialog(json, callback, c, ch);
        return E1.p_2.a;
            }
            case 1: { int ch2 = L.d_2.Y(flags | 1);
        FeedComposablesKt.StreakCard(json, callback, c, ch2);
        return E1.p_2.a;
            }
            default: { int ch3 = L.d_2.Y(flags | 1);
        FeedComposablesKt.StreakCard(json, callback, c, ch3);
        return E1.p_2.a;
            } }
    }
}

/*
 * A composable content lambda holding a single untyped value, which is cast at invoke time to the
 * type the chosen screen needs. Kind 0 casts it to T.a_2, 1 to JSONObject, 2 to X.q_2, and any
 * other value to R1.a_2. A value of the wrong type throws ClassCastException when the lambda is
 * invoked, not when it is constructed.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import org.json.JSONObject;

public final class ParamContent implements R1.e_2 {
    public final int kind;
    public final Object value;
    public final int changed;

    public ParamContent(Object value, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer flags = (Integer) flagsArg;
        switch (kind) {
            case 0:
                // Only getClass or intValue is ever called on flags, and either one throws
                // NullPointerException if flags is null.
                flags.getClass();
                MembershipScreens.ContentContainer((T.a_2) this.value, composer, L.d_2.Y(this.changed | 1));
                return E1.p_2.a;
            case 1:
                flags.intValue();
                FeedComposablesKt.NotificationCard((JSONObject) this.value, composer, L.d_2.Y(this.changed | 1));
                return E1.p_2.a;
            case 2:
                flags.getClass();
                GymUiKt.SectionDivider((Modifier) this.value, composer, L.d_2.Y(this.changed | 1));
                return E1.p_2.a;
            default:
                flags.intValue();
                ProfileScreensKt.actionRow((R1.a_2) this.value, composer, L.d_2.Y(this.changed | 1));
                return E1.p_2.a;
        }
    }
}

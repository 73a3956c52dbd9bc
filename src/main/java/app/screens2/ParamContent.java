/*
 * A composable content lambda holding a single untyped value, which is cast at invoke time to the
 * type the chosen screen needs. Kind 0 casts it to ComposableLambdaAdapter, 1 to JSONObject, 2 to Modifier, and any
 * other value to Function0. A value of the wrong type throws ClassCastException when the lambda is
 * invoked, not when it is constructed.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.ComposableLambdaAdapter;

public final class ParamContent implements Function2 {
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
                MembershipScreens.ContentContainer((ComposableLambdaAdapter) this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                flags.intValue();
                FeedComposablesKt.NotificationCard((JSONObject) this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                flags.getClass();
                GymUiKt.SectionDivider((Modifier) this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                flags.intValue();
                ProfileScreensKt.actionRow((Function0) this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}

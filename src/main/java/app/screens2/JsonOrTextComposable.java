/*
 * One composable lambda class serves two targets. Kind 0 renders MembershipScreens.SwitchRow with
 * value cast to String. Any other kind renders InboxScreens.NotificationItem with value cast to
 * JSONObject.
 */
package app.screens2;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import org.json.JSONObject;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class JsonOrTextComposable implements Function2 {
    public final int kind;
    public final Object value; public final boolean enabled;
    public final Object callback;
    public final int flags;
    public JsonOrTextComposable(Object value, boolean enabled, Object callback, int flags, int kind) { this.kind=kind; this.value=value; this.enabled=enabled; this.callback=callback; this.flags=flags; }
    @Override public Object invoke(Object composer, Object changed) {
        Composer c = (Composer)composer; ((Integer)changed).intValue();
        // enabled and callback go to both targets, cast to the type each one needs. A value that
        // does not match kind fails at the cast.
        switch (kind) { case 0: { int ch = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        MembershipScreens.SwitchRow((String)value, enabled, (Function1)callback, c, ch);
        return kotlin.Unit.INSTANCE;
            }
            default: { int ch2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        InboxScreens.NotificationItem((JSONObject)value, enabled, (NavHostController)callback, c, ch2);
        return kotlin.Unit.INSTANCE;
            } }
    }
}

/*
 * Dispatches on kind to one of four composables. It forwards the generic slots data, url and
 * extra, plus callback, flags and count, cast to each target's parameter types. Kind 0 goes to
 * SocialScreens.UserRow, kind 1 to GymUiKt.DropdownSelector, kind 2 to GymUiKt.SelectableList, and
 * any other value to GymUiKt.TitledSection.
 */
package app.screens2;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.social.SocialScreens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableDispatcher implements Function2 {
    public final int kind;
    public final Object data; public final String url;
    public final Object extra;
    public final Function callback;
    public final int flags; public final int count;
    public ComposableDispatcher(Object data, String url, Object extra, Function callback, int flags, int count, int kind) { this.kind = kind; this.data=data; this.url=url; this.extra=extra; this.callback=callback; this.flags=flags; this.count=count; }
    /**
     * This overload takes url first. It fills the same seven fields as the other constructor.
     */
    public ComposableDispatcher(String url, Object data, Object extra, Function callback, int flags, int count, int kind) { this.kind = kind; this.url=url; this.data=data; this.extra=extra; this.callback=callback; this.flags=flags; this.count=count; }
    /**
     * count is the last argument in every branch. If kind and the stored objects do not match, a
     * cast throws ClassCastException. For example, kind 1 needs data to be an ArrayList and extra
     * to be a Modifier.
     */
    @Override public Object invoke(Object composer, Object changed) {
        switch (kind) { case 0: { Composer c = (Composer)composer; ((Integer)changed).intValue();
        int ch = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        SocialScreens.UserRow((JSONObject)data, url,
                (Function2)extra, (Function0)callback, c, ch, count);
        return kotlin.Unit.INSTANCE;
            }
            case 1: { Composer c = (Composer)composer; ((Integer)changed).intValue();
        int ch = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        GymUiKt.DropdownSelector(url,
                (ArrayList)data, (Modifier)extra, (Function1)callback, c, ch, count);
        return kotlin.Unit.INSTANCE;
            }
            case 2: { Composer c = (Composer)composer; ((Integer)changed).intValue();
        int ch = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        GymUiKt.SelectableList((List)data, url, (Modifier)extra,
                (Function1)callback, c, ch, count);
        return kotlin.Unit.INSTANCE;
            }
            default: { Composer c = (Composer)composer; ((Integer)changed).intValue();
        int ch = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        GymUiKt.TitledSection(url, (Modifier)data, (String)extra,
                (Function0)callback, c, ch, count);
        return kotlin.Unit.INSTANCE;
            } }
    }
}

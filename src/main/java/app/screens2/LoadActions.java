/*
 * Click handler whose behaviour is fixed by the constructor used. Kind 0 forwards two lists, a
 * callback and two state holders to SocialScreens.advanceStory. Kind 1 resets four state holders
 * to empty strings and a fifth to false. The data, extra and callback fields are typed Object
 * because the two forms store different types in them.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import app.social.SocialScreens;
import kotlin.jvm.functions.Function0;

public final class LoadActions implements Function0 {

    public final int kind;
    public final MutableState loading;
    public final MutableState error;
    public final Object data;
    public final Object extra;
    public final Object callback;

    public LoadActions(MutableState loading, MutableState error, MutableState data, MutableState extra, MutableState callback) {
        this.kind = 1;
        this.loading = loading;
        this.error = error;
        // In the kind 1 constructor, data, extra and callback hold MutableState state holders, which
        // invoke casts back in the default branch.
        this.data = data;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SocialScreens.advanceStory((ArrayList) this.data, (List) this.extra, (Function0) this.callback, this.loading, this.error);
                return kotlin.Unit.INSTANCE;
            default:
                Object muscleGroups = RoutineUi.muscleGroups;
                // Any kind other than 0 resets. The casts below hold only for objects built by the
                // first constructor, which is the only one that leaves kind non-zero.
                this.loading.setValue("");
                this.error.setValue("");
                ((MutableState) this.data).setValue("");
                ((MutableState) this.extra).setValue("");
                ((MutableState) this.callback).setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }

    public LoadActions(ArrayList data, List extra, Function0 callback, MutableState loading, MutableState error) {
        this.kind = 0;
        this.data = data;
        this.extra = extra;
        this.callback = callback;
        this.loading = loading;
        this.error = error;
    }


}

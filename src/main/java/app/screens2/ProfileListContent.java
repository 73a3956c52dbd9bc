/*
 * Replays a ProfileScreensKt.profileList call with a JSON object, a list and an Function1 callback.
 * Both selector branches make the same call, so $r8$classId has no effect on the outcome.
 */
package app.screens2;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;

import java.util.List;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProfileListContent implements Function2 {
    public final int $r8$classId;
    public final Function1 $cb;
    public final List $employees;
    public final int $offSet;
    public final JSONObject $staff;

    public ProfileListContent(JSONObject jSONObject, List list, Function1 c_2, int i, int i2) {
        this.$r8$classId = i2;
        this.$staff = jSONObject;
        this.$employees = list;
        this.$cb = c_2;
        this.$offSet = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        ((Integer) obj2).intValue();
        // $offSet is the flags int here: bit 0 is set once before the switch, e.g. 8 becomes 9,
        // and the result goes through RecomposeScopeImplKt.updateChangedFlags.
        int i2 = this.$offSet | 1;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                ProfileScreensKt.profileList(this.$staff, this.$employees, this.$cb, composer, RecomposeScopeImplKt.updateChangedFlags(i2));
                return Unit.INSTANCE;
            default:
                ProfileScreensKt.profileList(this.$staff, this.$employees, this.$cb, composer, RecomposeScopeImplKt.updateChangedFlags(i2));
                return Unit.INSTANCE;
        }
    }
}

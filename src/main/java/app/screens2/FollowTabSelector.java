/*
 * Sets a tab state holder to "followers" for selector 0 and to "following" for any other selector
 * value, returning Unit.INSTANCE either way.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FollowTabSelector implements Function0 {
    public final int $r8$classId;
    public final MutableState $tab$delegate;

    public FollowTabSelector(int i, MutableState f0_2) {
        this.$r8$classId = i;
        this.$tab$delegate = f0_2;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.$tab$delegate.setValue("followers");
                return Unit.INSTANCE;
            default:
                this.$tab$delegate.setValue("following");
                return Unit.INSTANCE;
        }
    }
}

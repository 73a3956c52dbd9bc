/*
 * Sets a tab state holder to "followers" for selector 0 and to "following" for any other selector
 * value, returning E1.p_2.a either way.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;

public final class FollowTabSelector implements R1.a_2 {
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
                return E1.p_2.a;
            default:
                this.$tab$delegate.setValue("following");
                return E1.p_2.a;
        }
    }
}

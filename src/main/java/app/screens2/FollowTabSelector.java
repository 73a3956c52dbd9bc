/*
 * Sets a tab state holder to "followers" for kind 0 and to "following" for any other kind,
 * returning E1.p_2.a either way.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;

public final class FollowTabSelector implements R1.a_2 {
    public final int kind;
    public final MutableState tab;

    public FollowTabSelector(int kind, MutableState tab) {
        this.kind = kind;
        this.tab = tab;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.tab.setValue("followers");
                return E1.p_2.a;
            default:
                this.tab.setValue("following");
                return E1.p_2.a;
        }
    }
}

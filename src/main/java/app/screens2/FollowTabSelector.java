/*
 * Sets a tab state holder to "followers" for kind 0 and to "following" for any other kind,
 * returning kotlin.Unit.INSTANCE either way.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class FollowTabSelector implements Function0 {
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
                return kotlin.Unit.INSTANCE;
            default:
                this.tab.setValue("following");
                return kotlin.Unit.INSTANCE;
        }
    }
}

/*
 * Holds the arguments for one deferred profile or inbox UI call and replays them when the
 * two-argument invoke runs. $r8$classId is fixed at construction and picks which ProfileScreensKt
 * or InboxScreensKt function receives the stored int, boolean and Object, with the first invoke
 * argument cast to Composer. The Object field carries a NavHostController for ids 0 to 5 and a JSONObject for
 * every other id, so the constructor and the id must agree or the cast in invoke fails.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProfileTileContent implements Function2 {
    public final int $r8$classId;
    public final int $$changed;
    public final boolean $followedAccounts;
    public final Object $shopEnabled;
    public final int $tab;

    /**
     * The two five-argument constructors store the same fields and differ only in parameter order;
     * the last argument becomes the selector.
     */
    public ProfileTileContent(int i, NavHostController e_2, boolean z, int i2, int i3) {
        this.$r8$classId = i3;
        this.$tab = i;
        this.$shopEnabled = e_2;
        this.$followedAccounts = z;
        this.$$changed = i2;
    }

    public ProfileTileContent(int i, boolean z, NavHostController e_2, int i2, int i3) {
        this.$r8$classId = i3;
        this.$tab = i;
        this.$followedAccounts = z;
        this.$shopEnabled = e_2;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i2 = this.$tab;
        boolean z = this.$followedAccounts;
        switch (i) {
            case 0:
                // Bit 0 is set before the flags go to RecomposeScopeImplKt.updateChangedFlags, e.g. a stored 4 becomes 5. Ids 0
                // and 1 take identical paths, as do 3, 4 and 5.
                ProfileScreensKt.profileTile(i2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, (NavHostController) this.$shopEnabled, z);
                return Unit.INSTANCE;
            case 1:
                ProfileScreensKt.profileTile(i2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, (NavHostController) this.$shopEnabled, z);
                return Unit.INSTANCE;
            case 2:
                ProfileScreensKt.profileHeader(i2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, (NavHostController) this.$shopEnabled, z);
                return Unit.INSTANCE;
            case 3:
                ProfileScreensKt.profileSection(i2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, (NavHostController) this.$shopEnabled, z);
                return Unit.INSTANCE;
            case 4:
                ProfileScreensKt.profileSection(i2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, (NavHostController) this.$shopEnabled, z);
                return Unit.INSTANCE;
            case 5:
                ProfileScreensKt.profileSection(i2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, (NavHostController) this.$shopEnabled, z);
                return Unit.INSTANCE;
            default:
                // The roles swap here: $tab gets bit 0 and goes through RecomposeScopeImplKt.updateChangedFlags, while $$changed
                // is passed unchanged as the last argument.
                InboxScreensKt.StockLabel((JSONObject) this.$shopEnabled, this.$followedAccounts, composer, RecomposeScopeImplKt.updateChangedFlags(this.$tab | 1), this.$$changed);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes the selector at 6, the StockLabel path, storing the first int in $tab and the second
     * in $$changed.
     */
    public ProfileTileContent(JSONObject jSONObject, boolean z, int i, int i2) {
        this.$r8$classId = 6;
        this.$shopEnabled = jSONObject;
        this.$followedAccounts = z;
        this.$tab = i;
        this.$$changed = i2;
    }
}

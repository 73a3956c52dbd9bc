/*
 * Holds the arguments for one deferred profile or inbox UI call and replays them when the
 * two-argument invoke runs. kind is fixed at construction and picks which ProfileScreensKt
 * or InboxScreensKt function receives the stored int, boolean and Object, with the first invoke
 * argument cast to Composer. The Object field carries a NavHostController for ids 0 to 5 and a JSONObject for
 * every other id, so the constructor and the id must agree or the cast in invoke fails.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import org.json.JSONObject;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProfileTileContent implements Function2 {
    public final int kind;
    public final int flags;
    public final boolean flag;
    public final Object target;
    public final int number;

    /**
     * The two five-argument constructors store the same fields and differ only in parameter order;
     * the last argument becomes the selector.
     */
    public ProfileTileContent(int number, NavHostController nav, boolean flag, int flags, int kind) {
        this.kind = kind;
        this.number = number;
        this.target = nav;
        this.flag = flag;
        this.flags = flags;
    }

    public ProfileTileContent(int number, boolean flag, NavHostController nav, int flags, int kind) {
        this.kind = kind;
        this.number = number;
        this.flag = flag;
        this.target = nav;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int number = this.number;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                // Bit 0 is set before the flags go to RecomposeScopeImplKt.updateChangedFlags, e.g. a stored 4 becomes 5. Ids 0
                // and 1 take identical paths, as do 3, 4 and 5.
                ProfileScreensKt.profileTile(number, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer, (NavHostController) this.target, flag);
                return kotlin.Unit.INSTANCE;
            case 1:
                ProfileScreensKt.profileTile(number, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer, (NavHostController) this.target, flag);
                return kotlin.Unit.INSTANCE;
            case 2:
                ProfileScreensKt.profileHeader(number, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer, (NavHostController) this.target, flag);
                return kotlin.Unit.INSTANCE;
            case 3:
                ProfileScreensKt.profileSection(number, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer, (NavHostController) this.target, flag);
                return kotlin.Unit.INSTANCE;
            case 4:
                ProfileScreensKt.profileSection(number, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer, (NavHostController) this.target, flag);
                return kotlin.Unit.INSTANCE;
            case 5:
                ProfileScreensKt.profileSection(number, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer, (NavHostController) this.target, flag);
                return kotlin.Unit.INSTANCE;
            default:
                // The roles swap here: number gets bit 0 and goes through RecomposeScopeImplKt.updateChangedFlags, while flags
                // is passed unchanged as the last argument.
                InboxScreensKt.StockLabel((JSONObject) this.target, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1), this.flags);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Fixes the selector at 6, the StockLabel path, storing the first int in number and the second
     * in flags.
     */
    public ProfileTileContent(JSONObject item, boolean flag, int number, int flags) {
        this.kind = 6;
        this.target = item;
        this.flag = flag;
        this.number = number;
        this.flags = flags;
    }
}

/*
 * Defers one screen-level call that takes an int, a NavHostController and a flags int, with kind
 * choosing the target among the challenge, comment, progress, records, store, conversation,
 * routine and exercise screens. Every branch unboxes the second invoke argument, derives the flags
 * from changed, and forwards id and nav as the first two arguments.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import screens.AppScreensKt;
import social.SocialScreensKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IdScreenContent implements Function2 {
    public final int kind;
    public final int id;
    public final NavHostController nav;
    public final int changed;

    /**
     * The first int lands in id and becomes the screen's first argument, while the third
     * int, changed, becomes the flags; the last int is the selector.
     */
    public IdScreenContent(int id, NavHostController nav, int changed, int kind) {
        this.kind = kind;
        this.id = id;
        this.nav = nav;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                ((Integer) changedObj).intValue();
                // Bit 0 is set on changed before RecomposeScopeImplKt.updateChangedFlags, e.g. 4 becomes 5. Kinds 0 and 1 both reach
                // challengeDetail.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChallengesKt.challengeDetail(this.id, this.nav, (Composer) composerObj, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                ((Integer) changedObj).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChallengesKt.challengeDetail(this.id, this.nav, (Composer) composerObj, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            case 2:
                ((Integer) changedObj).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SocialScreensKt.PostCommentsScreen(this.id, this.nav, (Composer) composerObj, updateChangedFlags3);
                return kotlin.Unit.INSTANCE;
            case 3:
                ((Integer) changedObj).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreensKt.ProgressScreen(this.id, this.nav, (Composer) composerObj, updateChangedFlags4);
                return kotlin.Unit.INSTANCE;
            case 4:
                ((Integer) changedObj).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreensKt.RecordsScreen(this.id, this.nav, (Composer) composerObj, updateChangedFlags5);
                return kotlin.Unit.INSTANCE;
            case 5:
                ((Integer) changedObj).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                InboxScreensKt.StoreItemScreen(this.id, this.nav, (Composer) composerObj, updateChangedFlags6);
                return kotlin.Unit.INSTANCE;
            case 6:
                ((Integer) changedObj).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                InboxScreensKt.ConversationScreen(this.id, this.nav, (Composer) composerObj, updateChangedFlags7);
                return kotlin.Unit.INSTANCE;
            case 7:
                ((Integer) changedObj).intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RoutineUiKt.RoutineDetailScreen(this.id, this.nav, (Composer) composerObj, updateChangedFlags8);
                return kotlin.Unit.INSTANCE;
            // Any kind outside 0 to 7, negative ones included, reaches ExerciseDetailScreen.
            default:
                ((Integer) changedObj).intValue();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RoutineUiKt.ExerciseDetailScreen(this.id, this.nav, (Composer) composerObj, updateChangedFlags9);
                return kotlin.Unit.INSTANCE;
        }
    }
}

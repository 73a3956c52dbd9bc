/*
 * Defers one screen-level call that takes an int, a NavHostController and a flags int, with $r8$classId
 * choosing the target among the challenge, comment, progress, records, store, conversation,
 * routine and exercise screens. Every branch unboxes the second invoke argument, derives the flags
 * from $offSet, and forwards $$changed and $challengeId as the first two arguments.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import screens.AppScreensKt;
import social.SocialScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IdScreenContent implements Function2 {
    public final int $r8$classId;
    public final int $$changed;
    public final NavHostController $challengeId;
    public final int $offSet;

    /**
     * The first int lands in $$changed and becomes the screen's first argument, while the third
     * int, $offSet, becomes the flags; the last int is the selector.
     */
    public IdScreenContent(int i, NavHostController e_2, int i2, int i3) {
        this.$r8$classId = i3;
        this.$$changed = i;
        this.$challengeId = e_2;
        this.$offSet = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ((Integer) obj2).intValue();
                // Bit 0 is set on $offSet before RecomposeScopeImplKt.updateChangedFlags, e.g. 4 becomes 5. Ids 0 and 1 both reach
                // challengeDetail.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$offSet | 1);
                ChallengesKt.challengeDetail(this.$$changed, this.$challengeId, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$offSet | 1);
                ChallengesKt.challengeDetail(this.$$changed, this.$challengeId, (Composer) obj, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$offSet | 1);
                SocialScreensKt.PostCommentsScreen(this.$$changed, this.$challengeId, (Composer) obj, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$offSet | 1);
                AppScreensKt.ProgressScreen(this.$$changed, this.$challengeId, (Composer) obj, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.$offSet | 1);
                AppScreensKt.RecordsScreen(this.$$changed, this.$challengeId, (Composer) obj, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.$offSet | 1);
                InboxScreensKt.StoreItemScreen(this.$$changed, this.$challengeId, (Composer) obj, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                ((Integer) obj2).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.$offSet | 1);
                InboxScreensKt.ConversationScreen(this.$$changed, this.$challengeId, (Composer) obj, updateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                ((Integer) obj2).intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.$offSet | 1);
                RoutineUiKt.RoutineDetailScreen(this.$$changed, this.$challengeId, (Composer) obj, updateChangedFlags8);
                return Unit.INSTANCE;
            // Any id outside 0 to 7, negative ones included, reaches ExerciseDetailScreen.
            default:
                ((Integer) obj2).intValue();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.$offSet | 1);
                RoutineUiKt.ExerciseDetailScreen(this.$$changed, this.$challengeId, (Composer) obj, updateChangedFlags9);
                return Unit.INSTANCE;
        }
    }
}

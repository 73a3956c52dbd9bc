/*
 * A composable content lambda that renders one of five dialogs, chosen by kind, each taking the
 * same two Function0 actions. Kinds 0 to 2 go to AdminScreens.addNoticeDialog, addChallengeDialog and
 * addBadgeDialog, and 3 goes to MembershipScreens.InitMembersDialog. Any other value, not only 4,
 * goes to WorkoutDialogs.WorkoutLogDialog.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionContent implements Function2 {
    public final int kind;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final int changed;

    /**
     * The parameters arrive as changed, kind, then the two actions, which is not the order of the
     * fields.
     */
    public ActionContent(int changed, int kind, Function0 onDismiss, Function0 onConfirm) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            // Every branch passes changed | 1 through RecomposeScopeImplKt.updateChangedFlags and returns kotlin.Unit.INSTANCE.
            case 0:
                AdminScreens.addNoticeDialog(this.onDismiss, this.onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                AdminScreens.addChallengeDialog(this.onDismiss, this.onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                AdminScreens.addBadgeDialog(this.onDismiss, this.onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                MembershipScreens.InitMembersDialog(this.onDismiss, this.onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                WorkoutDialogs.WorkoutLogDialog(this.onDismiss, this.onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}

/*
 * A composable content lambda that renders one of five dialogs, chosen by kind, each taking the
 * same two R1.a_2 actions. Kinds 0 to 2 go to AdminScreens.addNoticeDialog, addChallengeDialog and
 * addBadgeDialog, and 3 goes to MembershipScreens.InitMembersDialog. Any other value, not only 4,
 * goes to WorkoutDialogs.WorkoutLogDialog.
 */
package app.screens2;

import androidx.compose.runtime.Composer;

public final class ActionContent implements R1.e_2 {
    public final int kind;
    public final R1.a_2 onDismiss;
    public final R1.a_2 onConfirm;
    public final int changed;

    /**
     * The parameters arrive as changed, kind, then the two actions, which is not the order of the
     * fields.
     */
    public ActionContent(int changed, int kind, R1.a_2 onDismiss, R1.a_2 onConfirm) {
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
            // Every branch passes changed | 1 through L.d_2.Y and returns E1.p_2.a.
            case 0:
                AdminScreens.addNoticeDialog(this.onDismiss, this.onConfirm, composer, L.d_2.Y(this.changed | 1));
                return E1.p_2.a;
            case 1:
                AdminScreens.addChallengeDialog(this.onDismiss, this.onConfirm, composer, L.d_2.Y(this.changed | 1));
                return E1.p_2.a;
            case 2:
                AdminScreens.addBadgeDialog(this.onDismiss, this.onConfirm, composer, L.d_2.Y(this.changed | 1));
                return E1.p_2.a;
            case 3:
                MembershipScreens.InitMembersDialog(this.onDismiss, this.onConfirm, composer, L.d_2.Y(this.changed | 1));
                return E1.p_2.a;
            default:
                WorkoutDialogs.WorkoutLogDialog(this.onDismiss, this.onConfirm, composer, L.d_2.Y(this.changed | 1));
                return E1.p_2.a;
        }
    }
}

/*
 * Hides a dialog and then runs a follow-up action; both selector values behave the same.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;

public final class DismissThenInvoke implements R1.a_2 {
    public final int kind;
    public final R1.a_2 onDone;
    public final MutableState showDialog;

    public DismissThenInvoke(R1.a_2 onDone, MutableState showDialog, int kind) {
        this.kind = kind;
        this.onDone = onDone;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Object statusLabels = MembershipScreens.statusLabels;
                // Clearing the flag before calling onDone means the dialog state already holds
                // false while onDone runs, and it stays false if onDone throws.
                this.showDialog.setValue(Boolean.FALSE);
                this.onDone.invoke();
                return E1.p_2.a;
            }
            default: {
                Object statusLabels = MembershipScreens.statusLabels;
                this.showDialog.setValue(Boolean.FALSE);
                this.onDone.invoke();
                return E1.p_2.a;
            }
        }
    }
}

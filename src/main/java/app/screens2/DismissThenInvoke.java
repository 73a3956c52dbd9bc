/*
 * Hides a dialog and then runs a follow-up action; both selector values behave the same.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class DismissThenInvoke implements Function0 {
    public final int kind;
    public final Function0 onDone;
    public final MutableState showDialog;

    public DismissThenInvoke(Function0 onDone, MutableState showDialog, int kind) {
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
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Object statusLabels = MembershipScreens.statusLabels;
                this.showDialog.setValue(Boolean.FALSE);
                this.onDone.invoke();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

/*
 * Runs one of two index-based actions on an untyped target. Kind 0 treats target as a CoroutineScope
 * and hands a SendPaymentReminder for the index to MembershipScreens.launchWithDefault. Any other
 * kind treats target as a SnapshotStateList and calls remove(index) on it. If the target's type does not match the
 * kind, the cast throws.
 */
package app.screens2;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

public final class CallbackAction implements Function0 {

    public final int index;
    public final int kind;
    public final Object target;

    public CallbackAction(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                SendPaymentReminder block = new SendPaymentReminder(index, null);
                // The reminder block is built with the index and a null second argument before it
                // is handed over.
                MembershipScreens.launchWithDefault((CoroutineScope) target, block);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ((SnapshotStateList) target).remove(index);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

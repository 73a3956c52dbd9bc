/*
 * Creates two shared values once with SnapshotStateKt.mutableStateOf under the same SnapshotStateKt.structuralEqualityPolicy() policy: one holds null and
 * the other holds false.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class DefaultStates {
    public static final MutableState nullDefault;
    public static final MutableState falseDefault;

    static {
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        nullDefault = SnapshotStateKt.mutableStateOf(null, policy);
        falseDefault = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
    }
}

/*
 * Creates two shared values once with L.d_2.M under the same L.X_2.i policy: one holds null and
 * the other holds false.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;

public abstract class DefaultStates {
    public static final MutableState nullDefault;
    public static final MutableState falseDefault;

    static {
        SnapshotMutationPolicy policy = L.X_2.i;
        nullDefault = L.d_2.M(null, policy);
        falseDefault = L.d_2.M(Boolean.FALSE, policy);
    }
}

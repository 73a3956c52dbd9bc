/*
 * Sets the boolean state to FALSE, then calls navigate on api with "post/" plus postId, but only
 * when loading was false at construction. For example, postId 42 gives "post/42".
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostRequestAction implements Function0 {
    public final boolean loading;
    public final NavHostController api; public final int postId;
    public final MutableState state;
    public PostRequestAction(boolean l, NavHostController n, int i, MutableState s) { this.loading = l; this.api = n; this.postId = i; this.state = s; }
    /**
     * feedItems is read and never used. The state is cleared even when loading skips the call.
     */
    @Override public Object invoke() { List feedItems = FeedComposablesKt.feedItems; this.state.setValue(Boolean.FALSE);
        if (!this.loading) { this.api.navigate("post/" + this.postId); }
        return Unit.INSTANCE;
    }
}

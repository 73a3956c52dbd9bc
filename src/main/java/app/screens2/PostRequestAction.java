/*
 * Sets menuExpanded to FALSE, then calls navigate on navController with "post/" plus postId, but only
 * when loading was false at construction. For example, postId 42 gives "post/42".
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function0;

public final class PostRequestAction implements Function0 {
    public final boolean loading;
    public final NavHostController navController; public final int postId;
    public final MutableState menuExpanded;
    public PostRequestAction(boolean loading, NavHostController navController, int postId, MutableState menuExpanded) { this.loading = loading; this.navController = navController; this.postId = postId; this.menuExpanded = menuExpanded; }
    /**
     * The menu is closed even when loading skips the call.
     */
    @Override public Object invoke() { this.menuExpanded.setValue(Boolean.FALSE);
        if (!this.loading) { this.navController.navigate("post/" + this.postId); }
        return kotlin.Unit.INSTANCE;
    }
}

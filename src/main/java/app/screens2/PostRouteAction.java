/*
 * Navigates to the route for one post unless the user is a guest.
 */
package app.screens2;

import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function0;

public final class PostRouteAction implements Function0 {
   public final boolean isGuest;
   public final NavHostController navController;
   public final int postId;

   public PostRouteAction(boolean isGuest, NavHostController navController, int postId) {
      this.isGuest = isGuest;
      this.navController = navController;
      this.postId = postId;
   }

   @Override
   public final Object invoke() {
      if (!this.isGuest) {
         // For postId 42 the route is post/42; guests get no call at all.
         String route = "post/" + this.postId;
         this.navController.navigate(route);
      }

      return kotlin.Unit.INSTANCE;
   }
}

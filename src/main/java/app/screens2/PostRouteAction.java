/*
 * Navigates to the route for one post unless the user is a guest.
 */
package app.screens2;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostRouteAction implements Function0 {
   public final boolean isGuest;
   public final NavHostController repository;
   public final int postId;

   public PostRouteAction(boolean isGuest, NavHostController repository, int postId) {
      this.isGuest = isGuest;
      this.repository = repository;
      this.postId = postId;
   }

   @Override
   public final Object invoke() {
      if (!this.isGuest) {
         // For postId 42 the route is post/42; guests get no call at all.
         String route = "post/" + this.postId;
         this.repository.navigate(route);
      }

      return Unit.INSTANCE;
   }
}

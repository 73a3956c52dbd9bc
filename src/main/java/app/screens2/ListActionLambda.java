/*
 * Keeps an ArrayList, a NavHostController and change flags and, on invoke, hands them to one of two feed
 * calls selected by kind. Kinds 0 and 1 both reach FeedComposablesKt.RecentAchievements, while 2
 * and any other value both reach FeedComposablesKt.FriendsFeed, so the result depends only on
 * which of those two groups kind falls in.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListActionLambda implements Function2 {
   public final int kind;
   public final ArrayList items;
   public final NavHostController nav;
   public final int changed;

   /**
    * kind is the last parameter, after changed; the list is stored as given and is not copied
    * here.
    */
   public ListActionLambda(ArrayList items, NavHostController nav, int changed, int kind) {
      super();
      this.kind = kind;
      this.items = items;
      this.nav = nav;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      int flags;
      Composer composer = (Composer)composerObj;
      ((Integer)changedObj).intValue();
      switch (kind) {
         case 0:
            // Each branch sets bit 0 of the stored flags before RecomposeScopeImplKt.updateChangedFlags, so 4 becomes 5.
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            FeedComposablesKt.RecentAchievements(this.items, this.nav, composer, flags);
            return kotlin.Unit.INSTANCE;
         case 1:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            FeedComposablesKt.RecentAchievements(this.items, this.nav, composer, flags);
            return kotlin.Unit.INSTANCE;
         case 2:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            FeedComposablesKt.FriendsFeed(this.items, this.nav, composer, flags);
            return kotlin.Unit.INSTANCE;
         default:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            FeedComposablesKt.FriendsFeed(this.items, this.nav, composer, flags);
            return kotlin.Unit.INSTANCE;
      }
   }
}

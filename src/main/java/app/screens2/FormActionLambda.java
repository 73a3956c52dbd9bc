/*
 * Bundles two strings, a Modifier and change flags, and on invoke routes them by kind: 0 to
 * ChallengesKt.statItem, 1 and 2 to FeedComposablesKt.MediaView, and anything else to
 * ProfileScreensKt.ProfileStat. All four targets take the same argument shape, so one class serves
 * them all.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FormActionLambda implements Function2 {
   public final int kind;
   public final String first;
   public final String second;
   public final Modifier modifier;
   public final int changed;

   /**
    * The modifier is passed through untouched to every target.
    */
   public FormActionLambda(String first, String second, Modifier modifier, int changed, int kind) {
      super();
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      Composer composer;
      int flags;
      composer = (Composer)composerObj;
      ((Integer)changedObj).intValue();
      switch (kind) {
         case 0:
            // The low bit of changed is forced on before RecomposeScopeImplKt.updateChangedFlags, identically in each branch.
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ChallengesKt.statItem(this.first, this.second, this.modifier, composer, flags);
            return kotlin.Unit.INSTANCE;
         case 1:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            FeedComposablesKt.MediaView(this.first, this.second, this.modifier, composer, flags);
            return kotlin.Unit.INSTANCE;
         case 2:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            FeedComposablesKt.MediaView(this.first, this.second, this.modifier, composer, flags);
            return kotlin.Unit.INSTANCE;
         default:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ProfileScreensKt.ProfileStat(this.first, this.second, this.modifier, composer, flags);
            return kotlin.Unit.INSTANCE;
      }
   }
}

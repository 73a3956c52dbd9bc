/*
 * Holds two strings plus change flags and, when invoked, forwards them to one of three two-string
 * calls chosen by kind: 0 goes to ChallengesKt.resultStatusBadge, 1 to
 * FeedComposablesKt.MetricValue, and any other value to FeedComposablesKt.IconStat.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TwoStringContent implements Function2 {
   public final int kind;
   public final String first;
   public final String second;
   public final int changed;

   /**
    * Parameter order differs from field order: changed comes first and kind second, so swapping
    * them at a call site silently picks another branch.
    */
   public TwoStringContent(int changed, int kind, String first, String second) {
      super();
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      Composer composer;
      int flags;
      composer = (Composer)composerObj;
      Integer changedValue = (Integer)changedObj;
      switch (kind) {
         case 0:
            changedValue.intValue();
            // Forcing the low bit, as in 2 | 1 = 3, happens before RecomposeScopeImplKt.updateChangedFlags in every branch.
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ChallengesKt.resultStatusBadge(this.first, this.second, composer, flags);
            return kotlin.Unit.INSTANCE;
         case 1:
            changedValue.intValue();
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            FeedComposablesKt.MetricValue(this.first, this.second, composer, flags);
            return kotlin.Unit.INSTANCE;
         default:
            changedValue.intValue();
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            FeedComposablesKt.IconStat(this.first, this.second, composer, flags);
            return kotlin.Unit.INSTANCE;
      }
   }
}

/*
 * Captures two strings, a long, change flags and a mode, then on invoke passes them to
 * ChallengesKt.iconLabel with the low bit of the flags set through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TimedActionLambda implements Function2 {
   public final String endpoint;
   public final String label;
   public final long timestamp;
   public final int changed;
   public final int mode;

   public TimedActionLambda(String endpoint, String label, long timestamp, int changed, int mode) {
      this.endpoint = endpoint;
      this.label = label;
      this.timestamp = timestamp;
      this.changed = changed;
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      Composer composer = (Composer)composerObj;
      ((Integer)changedObj).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      String endpoint = this.endpoint;
      long timestamp = this.timestamp;
      int mode = this.mode;
      // The mode goes last, after the flags, exactly as stored; only changed is altered before the
      // call.
      ChallengesKt.iconLabel(endpoint, this.label, timestamp, composer, flags, mode);
      return Unit.INSTANCE;
   }
}

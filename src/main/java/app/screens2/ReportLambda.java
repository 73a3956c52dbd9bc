/*
 * Captures a string, a flag, a long, change flags and a mode. On invoke it passes them to
 * FeedComposablesKt.Caption after setting the low bit of the flags and running them through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ReportLambda implements Function2 {
   public final String endpoint;
   public final boolean enabled;
   public final long timestamp;
   public final int changed;
   public final int mode;

   public ReportLambda(String endpoint, boolean enabled, long timestamp, int changed, int mode) {
      this.endpoint = endpoint;
      this.enabled = enabled;
      this.timestamp = timestamp;
      this.changed = changed;
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      Composer composer = (Composer)composerObj;
      ((Integer)changedObj).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      long timestamp = this.timestamp;
      int mode = this.mode;
      // Only changed is altered; mode is passed last exactly as stored.
      FeedComposablesKt.Caption(this.endpoint, this.enabled, timestamp, composer, flags, mode);
      return Unit.INSTANCE;
   }
}

/*
 * Captures the text, the strong flag, the colour as a long, change flags and defaults. On invoke it
 * passes them to FeedComposablesKt.Caption after setting the low bit of the flags and running them
 * through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CaptionContent implements Function2 {
   public final String text;
   public final boolean strong;
   public final long color;
   public final int changed;
   public final int defaults;

   public CaptionContent(String text, boolean strong, long color, int changed, int defaults) {
      this.text = text;
      this.strong = strong;
      this.color = color;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      Composer composer = (Composer)composerObj;
      ((Integer)changedObj).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      long color = this.color;
      int defaults = this.defaults;
      // Only changed is altered; defaults is passed last exactly as stored.
      FeedComposablesKt.Caption(this.text, this.strong, color, composer, flags, defaults);
      return kotlin.Unit.INSTANCE;
   }
}

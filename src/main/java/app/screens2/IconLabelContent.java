/*
 * Captures an icon name, a label, a colour, change flags and default flags, then on invoke passes
 * them to ChallengesKt.iconLabel with the low bit of the flags set through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IconLabelContent implements Function2 {
   public final String icon;
   public final String label;
   public final long color;
   public final int changed;
   public final int defaults;

   public IconLabelContent(String icon, String label, long color, int changed, int defaults) {
      this.icon = icon;
      this.label = label;
      this.color = color;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      Composer composer = (Composer)composerObj;
      ((Integer)changedObj).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // The default flags go last, after the flags, exactly as stored; only changed is altered
      // before the call.
      ChallengesKt.iconLabel(this.icon, this.label, this.color, composer, flags, this.defaults);
      return kotlin.Unit.INSTANCE;
   }
}

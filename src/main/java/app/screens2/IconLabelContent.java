/*
 * Captures an icon name, a label, a colour, change flags and default flags, then on invoke passes
 * them to ChallengesKt.iconLabel with the low bit of the flags set through L.d_2.Y.
 */
package app.screens2;

import androidx.compose.runtime.Composer;

public final class IconLabelContent implements R1.e_2 {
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
      int flags = L.d_2.Y(this.changed | 1);
      // The default flags go last, after the flags, exactly as stored; only changed is altered
      // before the call.
      ChallengesKt.iconLabel(this.icon, this.label, this.color, composer, flags, this.defaults);
      return E1.p_2.a;
   }
}

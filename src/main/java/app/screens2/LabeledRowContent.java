/*
 * Captures two strings, an R1.a_2 and change flags, and on invoke hands them to SharedUi.InfoRow
 * when kind is 0, or to ProfileScreensKt.ProfileActionRow for every other kind.
 */
package app.screens2;

import androidx.compose.runtime.Composer;

import app.common.SharedUi;

public final class LabeledRowContent implements R1.e_2 {
   public final int kind;
   public final String first;
   public final String second;
   public final R1.a_2 callback;
   public final int changed;

   public LabeledRowContent(String first, String second, R1.a_2 callback, int changed, int kind) {
      super();
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.callback = callback;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      int flags;
      Composer composer = (Composer)composerObj;
      ((Integer)changedObj).intValue();
      switch (kind) {
         case 0:
            // Both branches force bit 0 of changed on before L.d_2.Y, so a stored 0 becomes 1.
            flags = L.d_2.Y(this.changed | 1);
            SharedUi.InfoRow(this.first, this.second, this.callback, composer, flags);
            return E1.p_2.a;
         default:
            flags = L.d_2.Y(this.changed | 1);
            ProfileScreensKt.ProfileActionRow(this.first, this.second, this.callback, composer, flags);
            return E1.p_2.a;
      }
   }
}

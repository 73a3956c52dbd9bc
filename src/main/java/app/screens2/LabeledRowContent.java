/*
 * Captures two strings, an Function0 and change flags, and on invoke hands them to SharedUi.InfoRow
 * when kind is 0, or to ProfileScreensKt.ProfileActionRow for every other kind.
 */
package app.screens2;

import androidx.compose.runtime.Composer;

import app.common.SharedUi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabeledRowContent implements Function2 {
   public final int kind;
   public final String first;
   public final String second;
   public final Function0 callback;
   public final int changed;

   public LabeledRowContent(String first, String second, Function0 callback, int changed, int kind) {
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
            // Both branches force bit 0 of changed on before RecomposeScopeImplKt.updateChangedFlags, so a stored 0 becomes 1.
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            SharedUi.InfoRow(this.first, this.second, this.callback, composer, flags);
            return kotlin.Unit.INSTANCE;
         default:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ProfileScreensKt.ProfileActionRow(this.first, this.second, this.callback, composer, flags);
            return kotlin.Unit.INSTANCE;
      }
   }
}

/*
 * Resets or steps two MutableState holders when invoked, chosen by kind. Kinds 0 to 3 switch mode to an
 * AuthMode and clear message. Kind 4 counts down a pair of numbers. Any other kind writes false
 * and true.
 */
package app.screens2;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
   public final int kind;
   public final MutableState mode;
   public final MutableState message;

   public ResetStateAction(MutableState mode, MutableState message, int kind) {
      this.kind = kind;
      this.mode = mode;
      this.message = message;
   }

   @Override
   public final Object invoke() {
      Unit done = Unit.INSTANCE;
      MutableState message = this.message;
      MutableState mode = this.mode;
      switch (this.kind) {
         case 0:
            mode.setValue(AuthMode.Login);
            message.setValue(null);
            return done;
         case 1:
            mode.setValue(AuthMode.Forgot);
            message.setValue(null);
            return done;
         case 2:
            mode.setValue(AuthMode.Register);
            message.setValue(null);
            return done;
         case 3:
            mode.setValue(AuthMode.Login);
            message.setValue(null);
            return done;
         case 4:
            // For kind 4, mode and message hold integers: mode is decremented while above zero,
            // and once it is zero, message is decremented instead and mode stays 0. So mode 3 and
            // message 2 give mode 2; mode 0 and message 2 give message 1 and mode 0; both at 0
            // changes nothing.
            int value;
            if (((Number)mode.getValue()).intValue() > 0) {
               value = ((Number)mode.getValue()).intValue() - 1;
            } else {
               if (((Number)message.getValue()).intValue() <= 0) {
                  return done;
               }

               message.setValue(((Number)message.getValue()).intValue() - 1);
               value = 0;
            }

            mode.setValue(value);
            return done;
         default:
            // Here mode receives false and message true, so in this branch the holders carry
            // booleans rather than an AuthMode or numbers.
            mode.setValue(Boolean.FALSE);
            message.setValue(Boolean.TRUE);
            return done;
      }
   }
}

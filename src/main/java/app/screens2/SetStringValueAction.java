/*
 * Writes a fixed string into a MutableState when invoked. Both kinds store the same value.
 */
package app.screens2;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class SetStringValueAction implements Function0 {
   public final int kind;
   public final String value;
   public final MutableState state;

   public SetStringValueAction(String value, MutableState state, int kind) {
      this.kind = kind;
      this.value = value;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      Unit done = Unit.INSTANCE;
      switch (this.kind) {
         case 0:
            // The value is written as given, so a null string stores null.
            state.setValue(value);
            return done;
         default:
            state.setValue(value);
            return done;
      }
   }
}

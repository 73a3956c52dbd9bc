/*
 * Builds a LoginAction from the email and password holders and hands it, with loading and error, to
 * SharedUi.launchWithLoading on the scope. Every kind takes the same path, so kind has no
 * effect on the result.
 */
package app.screens2;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

import app.common.SharedUi;
import kotlin.jvm.functions.Function0;

public final class LoginClickAction implements Function0 {
   public final int kind;
   public final MutableState email;
   public final MutableState password;
   public final CoroutineScope scope;
   public final MutableState loading;
   public final MutableState error;

   public LoginClickAction(MutableState email, MutableState password, CoroutineScope scope, MutableState loading, MutableState error, int kind) {
      this.kind = kind;
      this.email = email;
      this.password = password;
      this.scope = scope;
      this.loading = loading;
      this.error = error;
   }

   @Override
   public final Object invoke() {
      Unit done = Unit.INSTANCE;
      LoginAction action;
      switch (this.kind) {
         case 0:
            // Each invoke passes a freshly built LoginAction rather than reusing one.
            action = new LoginAction(this.email, this.password, null);
            SharedUi.launchWithLoading(scope, this.loading, this.error, action);
            return done;
         default:
            action = new LoginAction(this.email, this.password, null);
            SharedUi.launchWithLoading(scope, this.loading, this.error, action);
            return done;
      }
   }
}

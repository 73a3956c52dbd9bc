/*
 * Builds a LoginAction from the first two holders and hands it, with loading and page, to
 * SharedUi.launchWithLoading on the repository. Every kind takes the same path, so kind has no
 * effect on the result.
 */
package app.screens2;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

import app.common.SharedUi;
import kotlin.jvm.functions.Function0;

public final class ObserveStateAction implements Function0 {
   public final int kind;
   public final MutableState first;
   public final MutableState second;
   public final CoroutineScope repository;
   public final MutableState loading;
   public final MutableState page;

   public ObserveStateAction(MutableState first, MutableState second, CoroutineScope repository, MutableState loading, MutableState page, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.repository = repository;
      this.loading = loading;
      this.page = page;
   }

   @Override
   public final Object invoke() {
      Unit done = Unit.INSTANCE;
      CoroutineScope scope = this.repository;
      LoginAction action;
      switch (this.kind) {
         case 0:
            // Each invoke passes a freshly built LoginAction rather than reusing one.
            action = new LoginAction(this.first, this.second, null);
            SharedUi.launchWithLoading(scope, this.loading, this.page, action);
            return done;
         default:
            action = new LoginAction(this.first, this.second, null);
            SharedUi.launchWithLoading(scope, this.loading, this.page, action);
            return done;
      }
   }
}

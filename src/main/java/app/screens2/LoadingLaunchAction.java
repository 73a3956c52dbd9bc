/*
 * On invoke, this sets loading to true and starts a PlaceOrder task through a2.y_2.s in the
 * scope, handing the task the flags and the other six L.f0_2 holders.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class LoadingLaunchAction implements R1.a_2 {
   public final CoroutineScope scope;
   public final MutableState loading;
   public final int flags;
   public final MutableState results;
   public final MutableState errors;
   public final MutableState page;
   public final MutableState query;
   public final MutableState filters;
   public final MutableState cursor;

   public LoadingLaunchAction(CoroutineScope scope, MutableState loading, int flags, MutableState results, MutableState errors, MutableState page, MutableState query, MutableState filters, MutableState cursor) {
      this.scope = scope;
      this.loading = loading;
      this.flags = flags;
      this.results = results;
      this.errors = errors;
      this.page = page;
      this.query = query;
      this.filters = filters;
      this.cursor = cursor;
   }

   @Override
   public final Object invoke() {
      // only reads the field; the value is not used
      Object defaults = InboxScreens.defaults;
      // Loading is set before the task is built and started, so it is already true when the task
      // runs; this class never clears it, and PlaceOrder receives the same loading holder as its
      // eighth argument.
      this.loading.setValue(Boolean.TRUE);
      PlaceOrder task = new PlaceOrder(this.flags, this.results, this.errors, this.page, this.query, this.filters, this.cursor, this.loading, null);
      a2.y_2.s(this.scope, null, null, task, 3);
      return E1.p_2.a;
   }
}

/*
 * On invoke, this sets loading to true and starts a PlaceOrder task through launch on the
 * repository, handing the task the flags and the other six MutableState holders.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoadingLaunchAction implements Function0 {
   public final CoroutineScope repository;
   public final MutableState loading;
   public final int flags;
   public final MutableState results;
   public final MutableState errors;
   public final MutableState page;
   public final MutableState query;
   public final MutableState filters;
   public final MutableState cursor;

   public LoadingLaunchAction(CoroutineScope repository, MutableState loading, int flags, MutableState results, MutableState errors, MutableState page, MutableState query, MutableState filters, MutableState cursor) {
      this.repository = repository;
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
      BuildersKt.launch(this.repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
      return Unit.INSTANCE;
   }
}

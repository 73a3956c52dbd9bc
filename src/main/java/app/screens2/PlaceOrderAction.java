/*
 * On invoke, this sets sending to true and starts a PlaceOrder task through launch in the
 * scope, handing the task the productId and the other six MutableState holders.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlaceOrderAction implements Function0 {
   public final CoroutineScope scope;
   public final MutableState sending;
   public final int productId;
   public final MutableState model;
   public final MutableState size;
   public final MutableState quantity;
   public final MutableState phone;
   public final MutableState note;
   public final MutableState placed;

   public PlaceOrderAction(CoroutineScope scope, MutableState sending, int productId, MutableState model, MutableState size, MutableState quantity, MutableState phone, MutableState note, MutableState placed) {
      this.scope = scope;
      this.sending = sending;
      this.productId = productId;
      this.model = model;
      this.size = size;
      this.quantity = quantity;
      this.phone = phone;
      this.note = note;
      this.placed = placed;
   }

   @Override
   public final Object invoke() {
      // only reads the field; the value is not used
      Object defaults = InboxScreens.defaults;
      // Sending is set before the task is built and started, so it is already true when the task
      // runs; this class never clears it, and PlaceOrder receives the same sending holder as its
      // eighth argument.
      this.sending.setValue(Boolean.TRUE);
      PlaceOrder task = new PlaceOrder(this.productId, this.model, this.size, this.quantity, this.phone, this.note, this.placed, this.sending, null);
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
      return kotlin.Unit.INSTANCE;
   }
}

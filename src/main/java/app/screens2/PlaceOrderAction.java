/*
 * On invoke, this sets sending to true and starts a PlaceOrder task through a2.y_2.s in the
 * scope, handing the task the productId and the other six L.f0_2 holders.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class PlaceOrderAction implements R1.a_2 {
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
      a2.y_2.s(this.scope, null, null, task, 3);
      return E1.p_2.a;
   }
}

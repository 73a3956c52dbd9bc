/*
 * Saves a resumed result and re-enters ApiService.getJsonArray with itself as the continuation and
 * null as the other argument.
 */
package app.screens2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetJsonArrayContinuation extends ContinuationImpl {
   public Object result;
   public int labelBits;
   public final ApiService owner;

   public GetJsonArrayContinuation(ApiService owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit makes labelBits negative on every re-entry from here; for example, 1
      // becomes 0x80000001.
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.getJsonArray(null, this);
   }
}

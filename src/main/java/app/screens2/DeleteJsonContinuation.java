/*
 * Saves a resumed result and re-enters ApiService.deleteJson with itself as the continuation and
 * null as the other argument.
 */
package app.screens2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteJsonContinuation extends ContinuationImpl {
   public Object result;
   public int labelBits;
   public final ApiService owner;

   public DeleteJsonContinuation(ApiService owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is set on each re-entry, so labelBits is negative whenever deleteJson is
      // called from here.
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.deleteJson(null, this);
   }
}

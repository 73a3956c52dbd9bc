/*
 * Saves a resumed result and re-enters ApiService.uploadMultipart with itself as the continuation,
 * passing null for its five other arguments.
 */
package app.screens2;

import kotlin.coroutines.Continuation;
import okhttp3.MultipartBody;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadMultipartContinuation extends ContinuationImpl {
   public Object result;
   public int labelBits;
   public final ApiService owner;
   /**
    * These fields are never assigned in this class and start as null; the sign bit set below makes
    * labelBits negative on every re-entry.
    */
   public String email;
   public String password;
   public String name;
   public String locale;
   public MultipartBody.Builder session;
   public String token;
   public ApiService stage;

   public UploadMultipartContinuation(ApiService owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.uploadMultipart(null, null, null, null, null, this);
   }
}

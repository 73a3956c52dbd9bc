/*
 * Runs one of two background flows, chosen by the constructor that built it. Kind 0 builds a
 * SendAnnouncementLambda from the five state holders and passes it to
 * AdminScreens.launchAdminAction, along with a ShowToastThenInvoke that reports the announcement
 * and then calls the stored Function0. Kind 1 sets loading to true and starts a SubmitPrCoroutine on
 * the scope through launch, giving it the stored LoadController.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoadAndLaunchAction implements Function0 {
   public final int kind;
   public final CoroutineScope scope;
   public final MutableState loading;
   public final MutableState results;
   public final MutableState errors;
   public final MutableState page;
   public final MutableState query;
   /**
    * An Function0 for kind 0 and a LoadController for kind 1; invoke casts it accordingly, so it must
    * match the constructor used.
    */
   public final Object callback;

   public LoadAndLaunchAction(MutableState loading, MutableState results, MutableState errors, MutableState page, MutableState query, Function0 callback, CoroutineScope scope) {
      this.kind = 0;
      this.scope = scope;
      this.loading = loading;
      this.results = results;
      this.errors = errors;
      this.page = page;
      this.query = query;
      this.callback = callback;
   }

   public LoadAndLaunchAction(CoroutineScope scope, MutableState loading, LoadController callback, MutableState results, MutableState errors, MutableState page, MutableState query) {
      this.kind = 1;
      this.scope = scope;
      this.loading = loading;
      this.callback = callback;
      this.results = results;
      this.errors = errors;
      this.page = page;
      this.query = query;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            SendAnnouncementLambda announcement = new SendAnnouncementLambda(loading, results, errors, page, query, null);
            Function0 onDone = (Function0)this.callback;
            // Mode 0 of ShowToastThenInvoke sets the status text Anuncio publicado before running
            // onDone.
            ShowToastThenInvoke onSuccess = new ShowToastThenInvoke(onDone, 0);
            AdminScreens.launchAdminAction(this.scope, announcement, onSuccess);
            return kotlin.Unit.INSTANCE;
         }
         default: {
            // Loading goes true here, before the coroutine is started; the kind 0 branch never
            // touches loading directly.
            loading.setValue(Boolean.TRUE);
            SubmitPrCoroutine task = new SubmitPrCoroutine((LoadController)this.callback, this.results, this.errors, this.page, this.query, loading, null);
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}

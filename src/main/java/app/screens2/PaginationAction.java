/*
 * Starts one of two background flows, fixed by the constructor used. Kind 0 passes a BadgeCreator
 * built from loading, results and page to AdminScreens.launchAdminAction, along with a
 * ShowToastThenInvoke that sets the status Insignia creada before calling the stored Function0. Kind
 * 1 sets loading to true and starts a PasswordChangeTask on the repository through launch.
 */
package app.screens2;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PaginationAction implements Function0 {
   public final int kind;
   public final CoroutineScope repository;
   public final MutableState loading;
   public final MutableState results;
   public final MutableState page;
   public final Function0 callback;

   public PaginationAction(CoroutineScope repository, MutableState loading, MutableState results, MutableState page, Function0 callback) {
      super();
      this.kind = 0;
      this.repository = repository;
      this.loading = loading;
      this.results = results;
      this.page = page;
      this.callback = callback;
   }

   /**
    * Takes the same fields as the other constructor, but callback comes third; only the parameter
    * order tells the two apart, and this one sets kind to 1.
    */
   public PaginationAction(CoroutineScope repository, MutableState loading, Function0 callback, MutableState results, MutableState page) {
      super();
      this.kind = 1;
      this.repository = repository;
      this.loading = loading;
      this.callback = callback;
      this.results = results;
      this.page = page;
   }

   @Override
   public final Object invoke() {
      Unit done = Unit.INSTANCE;
      CoroutineScope scope = this.repository;
      switch (this.kind) {
         case 0:
            MutableState loading = this.loading;
            MutableState results = this.results;
            MutableState page = this.page;
            BadgeCreator creator = new BadgeCreator(loading, results, page, null);
            Function0 callback = this.callback;
            ShowToastThenInvoke onSuccess = new ShowToastThenInvoke(callback, 1);
            AdminScreens.launchAdminAction(scope, creator, onSuccess);
            return done;
         default:
            List items = ProfileScreens.profileItems;
            Boolean enabled = Boolean.TRUE;
            MutableState loadingState = this.loading;
            // Loading is true before the task starts; kind 0 leaves loading untouched here and
            // only hands it to BadgeCreator.
            loadingState.setValue(enabled);
            PasswordChangeTask task = new PasswordChangeTask(this.callback, this.results, this.page, loadingState, null);
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
            return done;
      }
   }
}

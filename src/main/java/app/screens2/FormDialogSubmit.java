/*
 * Starts one of two background flows, fixed by the constructor used. Kind 0 passes a BadgeCreator
 * built from loading, results and page to AdminScreens.launchAdminAction, along with a
 * ShowToastThenInvoke that sets the status Insignia creada before calling the stored R1.a_2. Kind
 * 1 sets loading to true and starts a PasswordChangeTask on the repository through a2.y_2.s.
 */
package app.screens2;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class FormDialogSubmit implements R1.a_2 {
   public final int kind;
   public final CoroutineScope repository;
   public final MutableState loading;
   public final MutableState results;
   public final MutableState page;
   public final R1.a_2 callback;

   public FormDialogSubmit(CoroutineScope repository, MutableState loading, MutableState results, MutableState page, R1.a_2 callback) {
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
   public FormDialogSubmit(CoroutineScope repository, MutableState loading, R1.a_2 callback, MutableState results, MutableState page) {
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
      Unit done = E1.p_2.a;
      CoroutineScope scope = this.repository;
      switch (this.kind) {
         case 0:
            MutableState loading = this.loading;
            MutableState results = this.results;
            MutableState page = this.page;
            BadgeCreator creator = new BadgeCreator(loading, results, page, null);
            R1.a_2 callback = this.callback;
            ShowToastThenInvoke onSuccess = new ShowToastThenInvoke(callback, 1);
            AdminScreens.launchAdminAction(scope, creator, onSuccess);
            return done;
         default:
            MutableState loadingState = this.loading;
            // Loading is true before the task starts; kind 0 leaves loading untouched here and
            // only hands it to BadgeCreator.
            loadingState.setValue(Boolean.TRUE);
            PasswordChangeTask task = new PasswordChangeTask(this.callback, this.results, this.page, loadingState, null);
            a2.y_2.s(scope, null, null, task, 3);
            return done;
      }
   }
}

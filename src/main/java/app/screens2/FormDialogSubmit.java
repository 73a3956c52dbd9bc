/*
 * Starts one of two background flows, fixed by the constructor used. Kind 0 passes a BadgeCreator
 * built from first, second and third (the badge's name, description and icon) to
 * AdminScreens.launchAdminAction, along with a ShowToastThenInvoke that sets the status Insignia
 * creada before calling the stored Function0. Kind 1 sets first (the busy flag) to true and starts a
 * PasswordChangeTask with second and third (the current and new password) on the scope through
 * launch.
 */
package app.screens2;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FormDialogSubmit implements Function0 {
   public final int kind;
   public final CoroutineScope scope;
   public final MutableState first;
   public final MutableState second;
   public final MutableState third;
   public final Function0 callback;

   public FormDialogSubmit(CoroutineScope scope, MutableState first, MutableState second, MutableState third, Function0 callback) {
      super();
      this.kind = 0;
      this.scope = scope;
      this.first = first;
      this.second = second;
      this.third = third;
      this.callback = callback;
   }

   /**
    * Takes the same fields as the other constructor, but callback comes in third place; only the
    * parameter order tells the two apart, and this one sets kind to 1.
    */
   public FormDialogSubmit(CoroutineScope scope, MutableState first, Function0 callback, MutableState second, MutableState third) {
      super();
      this.kind = 1;
      this.scope = scope;
      this.first = first;
      this.callback = callback;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke() {
      Unit done = Unit.INSTANCE;
      CoroutineScope scope = this.scope;
      switch (this.kind) {
         case 0:
            MutableState first = this.first;
            MutableState second = this.second;
            MutableState third = this.third;
            BadgeCreator creator = new BadgeCreator(first, second, third, null);
            Function0 callback = this.callback;
            ShowToastThenInvoke onSuccess = new ShowToastThenInvoke(callback, 1);
            AdminScreens.launchAdminAction(scope, creator, onSuccess);
            return done;
         default:
            MutableState loadingState = this.first;
            // Loading is true before the task starts; kind 0 leaves first untouched here and
            // only hands it to BadgeCreator.
            loadingState.setValue(Boolean.TRUE);
            PasswordChangeTask task = new PasswordChangeTask(this.callback, this.second, this.third, loadingState, null);
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
            return done;
      }
   }
}

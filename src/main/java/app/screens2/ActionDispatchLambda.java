/*
 * Holds two generic arguments, a Function and change flags, and on invoke casts them to the types
 * one of five targets needs, chosen by kind. Kind 0 goes to SharedUi.Section, 1 to
 * MembershipScreens.RegisterPaymentDialog, 2 to MembershipScreens.MemberRow, 3 to
 * FeedComposablesKt.OwnedItemsRow, and any other value to ProfileScreensKt.ProfileCard. The
 * general constructor does no type checking, so a caller must store values that match the casts
 * for the kind it passes, or invoke throws ClassCastException.
 */
package app.screens2;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.common.SharedUi;
import java.util.List;
import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.ComposableLambdaAdapter;

public final class ActionDispatchLambda implements Function2 {
   public final int kind;
   public final Object arg1;
   public final Object arg2;
   public final Function callback;
   public final int changed;

   /**
    * Fixes kind at 2 and stores plan in arg2 and order in arg1, the reverse of the parameter
    * order; invoke reads them back that way for MemberRow.
    */
   public ActionDispatchLambda(JSONObject plan, String order, Function0 onDone, int changed) {
      super();
      this.kind = 2;
      this.arg2 = plan;
      this.arg1 = order;
      this.callback = onDone;
      this.changed = changed;
   }

   public ActionDispatchLambda(Object arg1, Object arg2, Function callback, int changed, int kind) {
      super();
      this.kind = kind;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.callback = callback;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      Composer composer;
      int flags;
      composer = (Composer)composerObj;
      Integer changedValue = (Integer)changedObj;
      switch (kind) {
         case 0:
            changedValue.intValue();
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            String text = (String)this.arg1;
            ComposableLambdaAdapter content = (ComposableLambdaAdapter)this.callback;
            SharedUi.Section(text, (Function1)this.arg2, content, composer, flags);
            return kotlin.Unit.INSTANCE;
         case 1:
            changedValue.intValue();
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            // arg1 is cast to Integer and passed boxed, so a null stored there reaches
            // RegisterPaymentDialog as null rather than failing the cast.
            Integer amount = (Integer)this.arg1;
            MembershipScreens.RegisterPaymentDialog(amount, (Function0)this.arg2, (Function0)this.callback, composer, flags);
            return kotlin.Unit.INSTANCE;
         case 2:
            changedValue.intValue();
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            MembershipScreens.MemberRow((JSONObject)this.arg2, (String)this.arg1, (Function0)this.callback, composer, flags);
            return kotlin.Unit.INSTANCE;
         case 3:
            changedValue.intValue();
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            FeedComposablesKt.OwnedItemsRow((List)this.arg1, (Function1)this.arg2, (Function0)this.callback, composer, flags);
            return kotlin.Unit.INSTANCE;
         default:
            changedValue.intValue();
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ProfileScreensKt.ProfileCard((JSONObject)this.arg1, (Modifier)this.arg2, (Function0)this.callback, composer, flags);
            return kotlin.Unit.INSTANCE;
      }
   }
}

/*
 * Stores a target object, a flag, an Function0, an extra object, change flags and a mode. On invoke
 * it sends them to FeedComposablesKt.PostCard when built from a JSONObject, or to
 * GymUiKt.SectionRow when built from an Modifier. The constructor used decides kind, and invoke casts
 * target and extra back to the types that constructor took.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.ComposableLambdaAdapter;

public final class PostCardOrRowContent implements Function2 {
   public final int kind;
   /**
    * Holds either a JSONObject (kind 0) or an Modifier (kind 1); the casts in invoke rely on that
    * pairing.
    */
   public final Object target;
   public final boolean enabled;
   public final Function0 callback;
   /**
    * A NavHostController for kind 0 and a ComposableLambdaAdapter for kind 1.
    */
   public final Object extra;
   public final int changed;
   public final int mode;

   public PostCardOrRowContent(JSONObject target, NavHostController extra, boolean enabled, Function0 callback, int changed, int mode) {
      super();
      this.kind = 0;
      this.target = target;
      this.extra = extra;
      this.enabled = enabled;
      this.callback = callback;
      this.changed = changed;
      this.mode = mode;
   }

   public PostCardOrRowContent(Modifier target, boolean enabled, Function0 callback, ComposableLambdaAdapter extra, int changed, int mode) {
      super();
      this.kind = 1;
      this.target = target;
      this.enabled = enabled;
      this.callback = callback;
      this.extra = extra;
      this.changed = changed;
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      int flags;
      int kind = this.kind;
      Composer composer = (Composer)composerObj;
      ((Integer)changedObj).intValue();
      switch (kind) {
         case 0:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            // PostCard takes extra before enabled, while SectionRow takes it after callback, so
            // the argument order differs between the two branches.
            FeedComposablesKt.PostCard((JSONObject)this.target, (NavHostController)this.extra, this.enabled, this.callback, composer, flags, this.mode);
            return kotlin.Unit.INSTANCE;
         default:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            GymUiKt.SectionRow((Modifier)this.target, this.enabled, this.callback, (ComposableLambdaAdapter)this.extra, composer, flags, this.mode);
            return kotlin.Unit.INSTANCE;
      }
   }
}

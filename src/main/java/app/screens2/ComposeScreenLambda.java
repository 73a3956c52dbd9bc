/*
 * Packs the arguments for one of two calls so they can be run later through invoke. Kind 0 sends
 * three strings, a text and an Function0 to ChallengesKt.summaryCard. Kind 1 sends a list, a text, a
 * HazeState, a Modifier and a Function1 to ComponentsKt.tabBar. The constructor used fixes kind, and
 * invoke casts the shared Object fields back to the types that constructor stored, so the two must
 * stay paired.
 */
package app.screens2;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import dev.chrisbanes.haze.HazeState;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeScreenLambda implements Function2 {
   /**
    * Set only by the constructors: 0 for the summary-card form, 1 for the tab-bar form; any other
    * value would also take the tab-bar branch.
    */
   public final int kind;
   public final String text;
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;
   public final Function callback;
   public final int changed;

   public ComposeScreenLambda(String text, String arg1, String arg2, String arg3, Function0 callback, int changed) {
      super();
      this.kind = 0;
      this.text = text;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.callback = callback;
      this.changed = changed;
   }

   public ComposeScreenLambda(List arg1, String text, HazeState arg2, Modifier arg3, Function1 callback, int changed) {
      super();
      this.kind = 1;
      this.arg1 = arg1;
      this.text = text;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.callback = callback;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      Composer composer;
      int flags;
      switch (this.kind) {
         case 0:
            composer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            // The stored flags get their lowest bit forced on before going through RecomposeScopeImplKt.updateChangedFlags, so 6
            // becomes 7; the same step repeats in the other branch.
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ChallengesKt.summaryCard(this.text, (String)this.arg1, (String)this.arg2, (String)this.arg3, (Function0)this.callback, composer, flags);
            return kotlin.Unit.INSTANCE;
         default:
            composer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ComponentsKt.tabBar((List)this.arg1, this.text, (HazeState)this.arg2, (Modifier)this.arg3, (Function1)this.callback, composer, flags);
            return kotlin.Unit.INSTANCE;
      }
   }
}

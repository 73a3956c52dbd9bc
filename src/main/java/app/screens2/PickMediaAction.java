package app.screens2;

import kotlin.Unit;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.functions.Function0;

public final class PickMediaAction implements Function0 {
   public final int kind;
   public final ActivityResultLauncher picker;

   public PickMediaAction(ActivityResultLauncher picker, int kind) {
      super();
      this.kind = kind;
      this.picker = picker;
   }

   @Override
   public final Object invoke() {
      Unit done = Unit.INSTANCE;
      switch (this.kind) {
         case 0:
            this.picker.launch("video/*");
            return done;
         case 1:
            this.picker.launch("image/*");
            return done;
         case 2:
            this.picker.launch("image/*");
            return done;
         case 3:
            this.picker.launch("*/*");
            return done;
         case 4:
            this.picker.launch("image/*");
            return done;
         default:
            this.picker.launch("video/*");
            return done;
      }
   }
}

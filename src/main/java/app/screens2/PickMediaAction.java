package app.screens2;

import kotlin.Unit;

import androidx.activity.result.ActivityResultLauncher;

public final class PickMediaAction implements R1.a_2 {
   public final int kind;
   public final ActivityResultLauncher picker;

   public PickMediaAction(ActivityResultLauncher picker, int kind) {
      super();
      this.kind = kind;
      this.picker = picker;
   }

   @Override
   public final Object invoke() {
      Unit done = E1.p_2.a;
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

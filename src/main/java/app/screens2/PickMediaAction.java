package app.screens2;

public final class PickMediaAction implements R1.a_2 {
   public final int kind;
   public final c.f picker;

   public PickMediaAction(c.f picker, int kind) {
      this.kind = kind;
      super();
      this.picker = picker;
   }

   @Override
   public final Object invoke() {
      E1.p_2 done = E1.p_2.a;
      switch (this.kind) {
         case 0:
            this.picker.I("video/*");
            return done;
         case 1:
            this.picker.I("image/*");
            return done;
         case 2:
            this.picker.I("image/*");
            return done;
         case 3:
            this.picker.I("*/*");
            return done;
         case 4:
            this.picker.I("image/*");
            return done;
         default:
            this.picker.I("video/*");
            return done;
      }
   }
}

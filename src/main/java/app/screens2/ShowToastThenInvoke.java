/*
 * Optionally sets a status message and then always runs the next Function0.
 */
package app.screens2;

import kotlin.jvm.functions.Function0;

public final class ShowToastThenInvoke implements Function0 {
   public final int kind;
   public final Function0 next;

   public ShowToastThenInvoke(Function0 next, int kind) {
      super();
      this.kind = kind;
      this.next = next;
   }

   @Override
   public final Object invoke() {
      // Kinds 0, 1 and 2 call ComponentsKt.setStatus with their own message and false before
      // running next; every other kind, including 3 and up or negative values, runs next alone.
      // The status is set first, so it is already set even if next throws.
      switch (this.kind) {
         case 0:
            ComponentsKt.setStatus("Anuncio publicado", false);
            this.next.invoke();
            return kotlin.Unit.INSTANCE;
         case 1:
            ComponentsKt.setStatus("Insignia creada", false);
            this.next.invoke();
            return kotlin.Unit.INSTANCE;
         case 2:
            ComponentsKt.setStatus("Reto creado y avisado a todos", false);
            this.next.invoke();
            return kotlin.Unit.INSTANCE;
         case 3:
            this.next.invoke();
            return kotlin.Unit.INSTANCE;
         case 4:
            this.next.invoke();
            return kotlin.Unit.INSTANCE;
         case 5:
            this.next.invoke();
            return kotlin.Unit.INSTANCE;
         case 6:
            this.next.invoke();
            return kotlin.Unit.INSTANCE;
         default:
            this.next.invoke();
            return kotlin.Unit.INSTANCE;
      }
   }
}

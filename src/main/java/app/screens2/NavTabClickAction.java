/*
 * Maps a fixed kind to a route string and passes that string to the stored onClick when invoked.
 */
package app.screens2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class NavTabClickAction implements Function0 {
   public final int kind;
   public final Function1 onClick;

   public NavTabClickAction(int kind, Function1 onClick) {
      this.kind = kind;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 through 6 each send their own string: privacidad, terminos, home, buscar,
      // noticias, tienda and notifs. Every other value, including 7 and negatives, sends inbox.
      // Reordering the cases changes which string each existing kind sends.
      switch (this.kind) {
         case 0:
            this.onClick.invoke("privacidad");
            return kotlin.Unit.INSTANCE;
         case 1:
            this.onClick.invoke("terminos");
            return kotlin.Unit.INSTANCE;
         case 2:
            this.onClick.invoke("home");
            return kotlin.Unit.INSTANCE;
         case 3:
            this.onClick.invoke("buscar");
            return kotlin.Unit.INSTANCE;
         case 4:
            this.onClick.invoke("noticias");
            return kotlin.Unit.INSTANCE;
         case 5:
            this.onClick.invoke("tienda");
            return kotlin.Unit.INSTANCE;
         case 6:
            this.onClick.invoke("notifs");
            return kotlin.Unit.INSTANCE;
         default:
            this.onClick.invoke("inbox");
            return kotlin.Unit.INSTANCE;
      }
   }
}

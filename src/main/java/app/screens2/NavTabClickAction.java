/*
 * Maps a fixed kind to a route string and passes that string to the stored onClick when invoked.
 */
package app.screens2;

import kotlin.jvm.functions.Function1;

public final class NavTabClickAction implements R1.a_2 {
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
            return E1.p_2.a;
         case 1:
            this.onClick.invoke("terminos");
            return E1.p_2.a;
         case 2:
            this.onClick.invoke("home");
            return E1.p_2.a;
         case 3:
            this.onClick.invoke("buscar");
            return E1.p_2.a;
         case 4:
            this.onClick.invoke("noticias");
            return E1.p_2.a;
         case 5:
            this.onClick.invoke("tienda");
            return E1.p_2.a;
         case 6:
            this.onClick.invoke("notifs");
            return E1.p_2.a;
         default:
            this.onClick.invoke("inbox");
            return E1.p_2.a;
      }
   }
}

/*
 * A click action bound to a p1.E_2 controller. Depending on kind, it either calls m() or calls the
 * static l with one of a fixed set of route strings. Kinds 0, 1, 4 and 6 call m(), and the rest
 * pass a route. Some routes are repeated across kinds: "admin" for 13 and 15, and "rutinas" for 7,
 * 17 and any unlisted kind. The null and 6 arguments are the same on every l call.
 */
package app.screens2;

import androidx.navigation.NavHostController;

public final class NavigationAction implements R1.a_2 {
    public final int kind;
    public final NavHostController navController;

    public NavigationAction(NavHostController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Kinds 3 and 10 both lead to "encuestas", and 5 and 16 both lead to "editar", so either
        // number gives the same navigation.
        switch (this.kind) {
            case 0:
                this.navController.popBackStack();
                return E1.p_2.a;
            case 1:
                this.navController.popBackStack();
                return E1.p_2.a;
            case 2:
                // Example: kind 2 calls l with "crear", while kind 19 or -1 falls through to the
                // default and passes "rutinas".
                p1.E_2.l(this.navController, "crear", null, 6);
                return E1.p_2.a;
            case 3:
                p1.E_2.l(this.navController, "encuestas", null, 6);
                return E1.p_2.a;
            case 4:
                this.navController.popBackStack();
                return E1.p_2.a;
            case 5:
                p1.E_2.l(this.navController, "editar", null, 6);
                return E1.p_2.a;
            case 6:
                this.navController.popBackStack();
                return E1.p_2.a;
            case 7:
                p1.E_2.l(this.navController, "rutinas", null, 6);
                return E1.p_2.a;
            case 8:
                p1.E_2.l(this.navController, "membresia", null, 6);
                return E1.p_2.a;
            case 9:
                p1.E_2.l(this.navController, "ejercicios", null, 6);
                return E1.p_2.a;
            case 10:
                p1.E_2.l(this.navController, "encuestas", null, 6);
                return E1.p_2.a;
            case 11:
                p1.E_2.l(this.navController, "guardados", null, 6);
                return E1.p_2.a;
            case 12:
                p1.E_2.l(this.navController, "temporadas", null, 6);
                return E1.p_2.a;
            case 13:
                p1.E_2.l(this.navController, "admin", null, 6);
                return E1.p_2.a;
            case 14:
                p1.E_2.l(this.navController, "mas", null, 6);
                return E1.p_2.a;
            case 15:
                p1.E_2.l(this.navController, "admin", null, 6);
                return E1.p_2.a;
            case 16:
                p1.E_2.l(this.navController, "editar", null, 6);
                return E1.p_2.a;
            case 17:
                p1.E_2.l(this.navController, "rutinas", null, 6);
                return E1.p_2.a;
            case 18:
                p1.E_2.l(this.navController, "entrenos", null, 6);
                return E1.p_2.a;
            default:
                p1.E_2.l(this.navController, "rutinas", null, 6);
                return E1.p_2.a;
        }
    }
}

/*
 * A click action bound to a navigation controller. Depending on kind, it either goes back or calls
 * the static l with one of a fixed set of route strings; the null and 6 arguments are the same on
 * every l call. Kinds 0 to 28 are one numbering (NavigateAction's); kinds 29 to 47 are the other,
 * offset by 29. Some routes repeat across kinds: "admin" for 2, 23, 42 and 44, and "rutinas" for
 * 36 and 46. Any other kind goes to "entrenos".
 */
package app.screens2;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    public final int kind;
    public final NavHostController navController;

    public NavigationAction(NavHostController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        NavHostController navigator = this.navController;
        // Kinds 32 and 39 both lead to "encuestas", and 34 and 45 both lead to "editar", so either
        // number gives the same navigation.
        switch (kind) { case 0: navigator.popBackStack(); return Unit.INSTANCE;
            case 1: p1.E_2.l(navigator, "temporadas", null, 6); return Unit.INSTANCE;
            case 2: p1.E_2.l(navigator, "admin", null, 6); return Unit.INSTANCE;
            case 3: navigator.popBackStack(); return Unit.INSTANCE;
            case 4: navigator.popBackStack(); return Unit.INSTANCE;
            case 5: navigator.popBackStack(); return Unit.INSTANCE;
            case 6: p1.E_2.l(navigator, "encuestas", null, 6); return Unit.INSTANCE;
            case 7: navigator.popBackStack(); return Unit.INSTANCE;
            case 8: navigator.popBackStack(); return Unit.INSTANCE;
            case 9: navigator.popBackStack(); return Unit.INSTANCE;
            case 10: p1.E_2.l(navigator, "membresia", null, 6); return Unit.INSTANCE;
            case 11: navigator.popBackStack(); return Unit.INSTANCE;
            case 12: navigator.popBackStack(); return Unit.INSTANCE;
            case 13: navigator.popBackStack(); return Unit.INSTANCE;
            case 14: navigator.popBackStack(); return Unit.INSTANCE;
            case 15: navigator.popBackStack(); return Unit.INSTANCE;
            case 16: p1.E_2.l(navigator, "editar", null, 6); return Unit.INSTANCE;
            case 17: navigator.popBackStack(); return Unit.INSTANCE;
            case 18: navigator.popBackStack(); return Unit.INSTANCE;
            case 19: navigator.popBackStack(); return Unit.INSTANCE;
            case 20: navigator.popBackStack(); return Unit.INSTANCE;
            case 21: navigator.popBackStack(); return Unit.INSTANCE;
            case 22: p1.E_2.l(navigator, "pedidos", null, 6); return Unit.INSTANCE;
            // Some routes repeat under different kinds: "admin" for 2 and 23, and "pedidos" for 22
            // and 25.
            case 23: p1.E_2.l(navigator, "admin", null, 6); return Unit.INSTANCE;
            case 24: navigator.popBackStack(); return Unit.INSTANCE;
            case 25: p1.E_2.l(navigator, "pedidos", null, 6); return Unit.INSTANCE;
            case 26: p1.E_2.l(navigator, "ejercicios", null, 6); return Unit.INSTANCE;
            case 27: navigator.popBackStack(); return Unit.INSTANCE;
            case 28: navigator.popBackStack(); return Unit.INSTANCE;
            case 29:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 30:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 31:
                // Example: kind 31 calls l with "crear", while kind 48 or -1 falls through to the
                // default and passes "entrenos".
                p1.E_2.l(this.navController, "crear", null, 6);
                return Unit.INSTANCE;
            case 32:
                p1.E_2.l(this.navController, "encuestas", null, 6);
                return Unit.INSTANCE;
            case 33:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 34:
                p1.E_2.l(this.navController, "editar", null, 6);
                return Unit.INSTANCE;
            case 35:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 36:
                p1.E_2.l(this.navController, "rutinas", null, 6);
                return Unit.INSTANCE;
            case 37:
                p1.E_2.l(this.navController, "membresia", null, 6);
                return Unit.INSTANCE;
            case 38:
                p1.E_2.l(this.navController, "ejercicios", null, 6);
                return Unit.INSTANCE;
            case 39:
                p1.E_2.l(this.navController, "encuestas", null, 6);
                return Unit.INSTANCE;
            case 40:
                p1.E_2.l(this.navController, "guardados", null, 6);
                return Unit.INSTANCE;
            case 41:
                p1.E_2.l(this.navController, "temporadas", null, 6);
                return Unit.INSTANCE;
            case 42:
                p1.E_2.l(this.navController, "admin", null, 6);
                return Unit.INSTANCE;
            case 43:
                p1.E_2.l(this.navController, "mas", null, 6);
                return Unit.INSTANCE;
            case 44:
                p1.E_2.l(this.navController, "admin", null, 6);
                return Unit.INSTANCE;
            case 45:
                p1.E_2.l(this.navController, "editar", null, 6);
                return Unit.INSTANCE;
            case 46:
                p1.E_2.l(this.navController, "rutinas", null, 6);
                return Unit.INSTANCE;
            case 47:
                p1.E_2.l(this.navController, "entrenos", null, 6);
                return Unit.INSTANCE;
            // Any kind not listed, meaning 48 and above or negatives, goes to "entrenos".
            default: p1.E_2.l(navigator, "entrenos", null, 6); return Unit.INSTANCE;
        }
    }
}

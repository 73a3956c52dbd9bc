/*
 * A click action bound to a navigation controller. Depending on kind, it either goes back or calls
 * navigate on it with one of a fixed set of route strings; the route is the only argument on
 * every navigate call. Kinds 0 to 28 are one numbering (NavigateAction's); kinds 29 to 47 are the other,
 * offset by 29. Some routes repeat across kinds: "admin" for 2, 23, 42 and 44, and "rutinas" for
 * 36 and 46. Any other kind goes to "entrenos".
 */
package app.screens2;

import androidx.navigation.NavHostController;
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
        switch (kind) { case 0: navigator.popBackStack(); return kotlin.Unit.INSTANCE;
            case 1: navigator.navigate("temporadas"); return kotlin.Unit.INSTANCE;
            case 2: navigator.navigate("admin"); return kotlin.Unit.INSTANCE;
            case 3: navigator.popBackStack(); return kotlin.Unit.INSTANCE;
            case 4: navigator.popBackStack(); return kotlin.Unit.INSTANCE;
            case 5: navigator.popBackStack(); return kotlin.Unit.INSTANCE;
            case 6: navigator.navigate("encuestas"); return kotlin.Unit.INSTANCE;
            case 7: navigator.popBackStack(); return kotlin.Unit.INSTANCE;
            case 8: navigator.popBackStack(); return kotlin.Unit.INSTANCE;
            case 9: navigator.popBackStack(); return kotlin.Unit.INSTANCE;
            case 10: navigator.navigate("membresia"); return kotlin.Unit.INSTANCE;
            case 11: navigator.popBackStack(); return kotlin.Unit.INSTANCE;
            case 12: navigator.popBackStack(); return kotlin.Unit.INSTANCE;
            case 13: navigator.popBackStack(); return kotlin.Unit.INSTANCE;
            case 14: navigator.popBackStack(); return kotlin.Unit.INSTANCE;
            case 15: navigator.popBackStack(); return kotlin.Unit.INSTANCE;
            case 16: navigator.navigate("editar"); return kotlin.Unit.INSTANCE;
            case 17: navigator.popBackStack(); return kotlin.Unit.INSTANCE;
            case 18: navigator.popBackStack(); return kotlin.Unit.INSTANCE;
            case 19: navigator.popBackStack(); return kotlin.Unit.INSTANCE;
            case 20: navigator.popBackStack(); return kotlin.Unit.INSTANCE;
            case 21: navigator.popBackStack(); return kotlin.Unit.INSTANCE;
            case 22: navigator.navigate("pedidos"); return kotlin.Unit.INSTANCE;
            // Some routes repeat under different kinds: "admin" for 2 and 23, and "pedidos" for 22
            // and 25.
            case 23: navigator.navigate("admin"); return kotlin.Unit.INSTANCE;
            case 24: navigator.popBackStack(); return kotlin.Unit.INSTANCE;
            case 25: navigator.navigate("pedidos"); return kotlin.Unit.INSTANCE;
            case 26: navigator.navigate("ejercicios"); return kotlin.Unit.INSTANCE;
            case 27: navigator.popBackStack(); return kotlin.Unit.INSTANCE;
            case 28: navigator.popBackStack(); return kotlin.Unit.INSTANCE;
            case 29:
                this.navController.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 30:
                this.navController.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 31:
                // Example: kind 31 calls navigate with "crear", while kind 48 or -1 falls through to the
                // default and passes "entrenos".
                this.navController.navigate("crear");
                return kotlin.Unit.INSTANCE;
            case 32:
                this.navController.navigate("encuestas");
                return kotlin.Unit.INSTANCE;
            case 33:
                this.navController.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 34:
                this.navController.navigate("editar");
                return kotlin.Unit.INSTANCE;
            case 35:
                this.navController.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 36:
                this.navController.navigate("rutinas");
                return kotlin.Unit.INSTANCE;
            case 37:
                this.navController.navigate("membresia");
                return kotlin.Unit.INSTANCE;
            case 38:
                this.navController.navigate("ejercicios");
                return kotlin.Unit.INSTANCE;
            case 39:
                this.navController.navigate("encuestas");
                return kotlin.Unit.INSTANCE;
            case 40:
                this.navController.navigate("guardados");
                return kotlin.Unit.INSTANCE;
            case 41:
                this.navController.navigate("temporadas");
                return kotlin.Unit.INSTANCE;
            case 42:
                this.navController.navigate("admin");
                return kotlin.Unit.INSTANCE;
            case 43:
                this.navController.navigate("mas");
                return kotlin.Unit.INSTANCE;
            case 44:
                this.navController.navigate("admin");
                return kotlin.Unit.INSTANCE;
            case 45:
                this.navController.navigate("editar");
                return kotlin.Unit.INSTANCE;
            case 46:
                this.navController.navigate("rutinas");
                return kotlin.Unit.INSTANCE;
            case 47:
                this.navController.navigate("entrenos");
                return kotlin.Unit.INSTANCE;
            // Any kind not listed, meaning 48 and above or negatives, goes to "entrenos".
            default: navigator.navigate("entrenos"); return kotlin.Unit.INSTANCE;
        }
    }
}

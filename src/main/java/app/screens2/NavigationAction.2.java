/*
 * Handles navigation clicks indexed by kind. Each case either calls navigator.m() or passes a
 * fixed route name to p1.E_2.l with null and 6. PostRequestAction uses the same trailing
 * arguments.
 */
package app.screens2;

public final class NavigationAction implements R1.a_2 {
    public final int kind;
    public final p1.E_2 navigator;
    /**
     * Many kinds share the same behavior. Cases 0, 3 to 5, 7 to 9, 11 to 15, 17 to 21, 24, 27 and
     * 28 all just call navigator.m(), so adding a case means picking an unused number.
     */
    public NavigationAction(p1.E_2 n, int kind) { this.kind=kind; this.navigator=n; }
    @Override public Object invoke() {
        switch (kind) { case 0: navigator.m(); return E1.p_2.a;
            case 1: p1.E_2.l(navigator, "temporadas", null, 6); return E1.p_2.a;
            case 2: p1.E_2.l(navigator, "admin", null, 6); return E1.p_2.a;
            case 3: navigator.m(); return E1.p_2.a;
            case 4: navigator.m(); return E1.p_2.a;
            case 5: navigator.m(); return E1.p_2.a;
            case 6: p1.E_2.l(navigator, "encuestas", null, 6); return E1.p_2.a;
            case 7: navigator.m(); return E1.p_2.a;
            case 8: navigator.m(); return E1.p_2.a;
            case 9: navigator.m(); return E1.p_2.a;
            case 10: p1.E_2.l(navigator, "membresia", null, 6); return E1.p_2.a;
            case 11: navigator.m(); return E1.p_2.a;
            case 12: navigator.m(); return E1.p_2.a;
            case 13: navigator.m(); return E1.p_2.a;
            case 14: navigator.m(); return E1.p_2.a;
            case 15: navigator.m(); return E1.p_2.a;
            case 16: p1.E_2.l(navigator, "editar", null, 6); return E1.p_2.a;
            case 17: navigator.m(); return E1.p_2.a;
            case 18: navigator.m(); return E1.p_2.a;
            case 19: navigator.m(); return E1.p_2.a;
            case 20: navigator.m(); return E1.p_2.a;
            case 21: navigator.m(); return E1.p_2.a;
            case 22: p1.E_2.l(navigator, "pedidos", null, 6); return E1.p_2.a;
            // Some routes repeat under different kinds: "admin" for 2 and 23, and "pedidos" for 22
            // and 25.
            case 23: p1.E_2.l(navigator, "admin", null, 6); return E1.p_2.a;
            case 24: navigator.m(); return E1.p_2.a;
            case 25: p1.E_2.l(navigator, "pedidos", null, 6); return E1.p_2.a;
            case 26: p1.E_2.l(navigator, "ejercicios", null, 6); return E1.p_2.a;
            case 27: navigator.m(); return E1.p_2.a;
            case 28: navigator.m(); return E1.p_2.a;
            // Any kind not listed, meaning 29 and above or negatives, goes to "entrenos".
            default: p1.E_2.l(navigator, "entrenos", null, 6); return E1.p_2.a;
        }
    }
}

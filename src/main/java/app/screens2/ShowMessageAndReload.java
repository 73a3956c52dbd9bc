/*
 * Runs when an action completes. Depending on index, it posts a fixed status message through
 * ComponentsKt.setStatus with false as the second argument. It then always calls target.load().
 * Indexes 4, 6, 8, 10, and anything above 11 or negative, only reload.
 */
package app.screens2;

import kotlin.jvm.functions.Function0;

public final class ShowMessageAndReload implements Function0 {
    public final int index;
    public final LoadController target;
    /**
     * The argument order is controller first, then kind, which is stored as index. ActionRunner
     * passes its own kind here, so each message branch must keep the same numbering as
     * ActionRunner's switch.
     */
    public ShowMessageAndReload(LoadController target, int kind) { this.index=kind; this.target = target; }
    @Override public Object invoke() {
        switch (index) { case 0: ComponentsKt.setStatus("Anuncio eliminado", false);
                this.target.load(); return kotlin.Unit.INSTANCE;
            case 1: ComponentsKt.setStatus("Reto finalizado", false);
                this.target.load(); return kotlin.Unit.INSTANCE;
            case 2: ComponentsKt.setStatus("Reto eliminado", false);
                this.target.load(); return kotlin.Unit.INSTANCE;
            case 3: ComponentsKt.setStatus("Contenido borrado", false);
                this.target.load(); return kotlin.Unit.INSTANCE;
            case 4: this.target.load(); return kotlin.Unit.INSTANCE;
            case 5: ComponentsKt.setStatus("Pago confirmado", false);
                this.target.load(); return kotlin.Unit.INSTANCE;
            case 6: this.target.load(); return kotlin.Unit.INSTANCE;
            case 7: ComponentsKt.setStatus("Cuenta aprobada", false);
                this.target.load(); return kotlin.Unit.INSTANCE;
            case 8: this.target.load(); return kotlin.Unit.INSTANCE;
            case 9: ComponentsKt.setStatus("Resultado validado", false);
                this.target.load(); return kotlin.Unit.INSTANCE;
            case 10: this.target.load(); return kotlin.Unit.INSTANCE;
            case 11: ComponentsKt.setStatus("PR validado", false);
                this.target.load(); return kotlin.Unit.INSTANCE;
            default: this.target.load(); return kotlin.Unit.INSTANCE;
        }
    }
}

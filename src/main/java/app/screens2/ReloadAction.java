/*
 * Completion callback that refreshes a LoadController after an operation. Every kind calls
 * controller.load(), and kind 0 first sets the status text "Temporada cerrada" through
 * ComponentsKt.setStatus.
 */
package app.screens2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadAction implements Function0 {
    public final int kind;
    public final LoadController controller;

    public ReloadAction(LoadController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Kinds 1 to 7 and all other values behave identically. Only kind 0, which CardSecondaryAction
        // passes for the season close path, adds the status message before reloading.
        switch (this.kind) {
            case 0:
                // The status is set before load() so that it is already in place when the reload
                // begins.
                ComponentsKt.setStatus("Temporada cerrada", false); // UI status
                controller.load();
                return unit;
            case 1:
                controller.load();
                return unit;
            case 2:
                controller.load();
                return unit;
            case 3:
                controller.load();
                return unit;
            case 4:
                controller.load();
                return unit;
            case 5:
                controller.load();
                return unit;
            case 6:
                controller.load();
                return unit;
            case 7:
                controller.load();
                return unit;
            default:
                controller.load();
                return unit;
        }
    }
}

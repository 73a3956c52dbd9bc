/*
 * Supplies two composable bodies that share one state, chosen by kind. Kind 0 draws a "Registrar"
 * pill button whose click action is a StateSetterAction of kind 16, built once and stored for
 * reuse. Any other kind draws a text label that names the opposite of the current comments
 * setting.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.compose.Material3;

public final class ContentSlot implements Function2 {

    public final MutableState state;
    public final int kind;

    public ContentSlot(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        switch (kind) {
            case 0: {

                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();

                // The body is skipped, and skipToGroupEnd is called instead, only when the low two
                // bits of changed are exactly 2 and getSkipping returns true. Example: changed 6
                // gives 2, so getSkipping decides; changed 7 gives 3, so the body always runs.
                if ((changed & 3) != 2 || !composer.getSkipping()) {

                    composer.startReplaceGroup(193509717);

                    Object click = composer.rememberedValue();

                    // A new StateSetterAction(16, state) is built and passed to updateRememberedValue
                    // only when rememberedValue returns Composer.Companion.getEmpty(); otherwise the remembered object is
                    // reused as the click action. Kind 16 stores true in the state when clicked.
                    if (click == Composer.Companion.getEmpty()) {
                        click = new StateSetterAction(16, state);
                        composer.updateRememberedValue(click);
                    }

                    // This endReplaceGroup call closes the startReplaceGroup above it, so each pass
                    // through the body makes both calls.
                    composer.endReplaceGroup();

                    ComponentsKt.pillButton(
                            "Registrar",
                            null,
                            true,
                            false,
                            (Function0) click,
                            composer,
                            24966,
                            10
                    );

                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }

            default: {

                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();

                if ((changed & 3) != 2 || !composer.getSkipping()) {

                    // When areCommentsDisabled(state) is true, the label offers "Activar
                    // comentarios"; otherwise it offers "Desactivar comentarios".
                    String label = FeedComposablesKt.areCommentsDisabled(state) ? "Activar comentarios" : "Desactivar comentarios";

                    Material3.text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);

                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

/*
 * A composable content lambda that renders a titled dialog with an action and nested ComposableLambdaAdapter
 * content. Kind 0 goes to AdminScreens.showAdminDialog and any other value goes to
 * GymUiKt.CloseableDialog. Both take the same three values plus changed | 1 through RecomposeScopeImplKt.updateChangedFlags, and
 * the Integer argument is only null-checked through getClass.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.ComposableLambdaAdapter;

public final class StringContent implements Function2 {
    public final int kind;
    public final String title;
    public final Function0 action;
    public final ComposableLambdaAdapter content;
    public final int changed;

    public StringContent(String title, Function0 action, ComposableLambdaAdapter content, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.action = action;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.kind) {
            case 0:
                AdminScreens.showAdminDialog(this.title, this.action, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                GymUiKt.CloseableDialog(this.title, this.action, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}

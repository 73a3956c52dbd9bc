/*
 * A composable content lambda that renders a titled dialog with an action and nested T.a_2
 * content. Kind 0 goes to AdminScreens.showAdminDialog and any other value goes to
 * GymUiKt.CloseableDialog. Both take the same three values plus changed | 1 through L.d_2.Y, and
 * the Integer argument is only null-checked through getClass.
 */
package app.screens2;

import androidx.compose.runtime.Composer;

public final class StringContent implements R1.e_2 {
    public final int kind;
    public final String title;
    public final R1.a_2 action;
    public final T.a_2 content;
    public final int changed;

    public StringContent(String title, R1.a_2 action, T.a_2 content, int changed, int kind) {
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
                AdminScreens.showAdminDialog(this.title, this.action, this.content, composer, L.d_2.Y(this.changed | 1));
                return E1.p_2.a;
            default:
                GymUiKt.CloseableDialog(this.title, this.action, this.content, composer, L.d_2.Y(this.changed | 1));
                return E1.p_2.a;
        }
    }
}

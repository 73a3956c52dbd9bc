/*
 * Draws one of two composables around the stored content, chosen by kind: 0 gives
 * AppScreens.ModalContent, and any other value gives ComponentsKt.bottomNav.
 */
package app.screens2;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;

import app.screens.AppScreens;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeContent implements Function2 {

    public final Function1 content;
    public final int flags;
    public final int kind;

    public ComposeContent(Function1 content, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0: {
                // Every kind gets the same flags | 1 treatment before updateChangedFlags.
                AppScreens.ModalContent(content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ComponentsKt.bottomNav(content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

/*
 * Serves as a no-argument click handler with two variants. Kind 0 writes a generated address built
 * from the stored name, plus a fixed password, into stateA and stateB. It then passes a
 * LoginAction over those two states to ActionHelpers.launchWithLoading, along with stateC and
 * stateD. Kind 1 sets stateA to true and hands a SaveProgress, built from the stored
 * LoadController, states B to D and stateA, to launch with the scope.
 */
package app.screens2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;
import helpers.ActionHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DemoLoginAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;
    public final Object name; // String for kind 0 / LoadController for kind 1
    /**
     * Kind 1 constructor. The LoadController is stored in the name field, so the kind 1 branch
     * casts it back.
     */
    public DemoLoginAction(CoroutineScope scope, MutableState busy, LoadController profile,
                              MutableState weight, MutableState note, MutableState photo) {
        this.kind = 1;
        this.scope = scope;
        this.stateA = busy;
        this.stateB = weight;
        this.stateC = note;
        this.stateD = photo;
        this.name = profile;
    }

    /**
     * Kind 0 constructor. The name is a String, which the kind 0 branch casts back before use.
     */
    public DemoLoginAction(String name, MutableState email, MutableState password,
                              CoroutineScope scope, MutableState loading, MutableState error) {
        this.kind = 0;
        this.stateA = email;
        this.stateB = password;
        this.scope = scope;
        this.stateC = loading;
        this.stateD = error;
        this.name = name;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0: {
                String emailFirst = (String) this.name;
                // The value written to stateA comes from the concatenation, given a new StringBuilder, the
                // name and the fixed domain suffix.
                stateA.setValue(new StringBuilder().append(emailFirst).append("@demo.example").toString());
                stateB.setValue("DEMO_PASSWORD");

                // Both login states are filled before LoginAction is created, so it is built over
                // states that already hold the address and password.
                LoginAction coroutine = new LoginAction(stateA, stateB, null);
                ActionHelpers.launchWithLoading(scope,
                    this.stateC, this.stateD, coroutine);

                return kotlin.Unit.INSTANCE;
            }

            default: {
                // stateA is set to true before the job is created, and it is passed to
                // SaveProgress as its last state.
                stateA.setValue(Boolean.TRUE);

                SaveProgress coroutine = new SaveProgress((LoadController) this.name,
                    stateB, this.stateC, this.stateD, stateA, null);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

/*
 * Holds four string states for a form, each created by L.d_2.M with the same L.X_2.i marker: text
 * and weight start empty, sets starts at "3" and reps at "10". text is the exercise name, read
 * through getText/text() and written through setText; sets, reps and weight are read through their
 * fields.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;

public final class FormState {

    public final MutableState<String> sets;
    public final MutableState<String> weight;
    public final MutableState<String> reps;
    private final MutableState<String> text;

    public FormState() {

        SnapshotMutationPolicy marker = L.X_2.i;
        this.text = L.d_2.M("", marker);
        this.sets = L.d_2.M("3", marker);
        this.reps = L.d_2.M("10", marker);
        this.weight = L.d_2.M("", marker);
    }

    public final String getText() {
        // The cast assumes text only ever holds a String; any other type written into it makes
        // this call throw.
        return (String) text.getValue();
    }

    public final String text() {
        return getText();
    }

    public final void setText(String value) {
        text.setValue(value);
    }
}

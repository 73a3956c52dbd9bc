/*
 * Holds four string states for a form, each created by SnapshotStateKt.mutableStateOf with the same SnapshotStateKt.structuralEqualityPolicy() marker: text
 * and weight start empty, sets starts at "3" and reps at "10". text is the exercise name, read
 * through getText/text() and written through setText; sets, reps and weight are read through their
 * fields.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class FormState {

    public final MutableState<String> sets;
    public final MutableState<String> weight;
    public final MutableState<String> reps;
    private final MutableState<String> text;

    public FormState() {

        SnapshotMutationPolicy marker = SnapshotStateKt.structuralEqualityPolicy();
        this.text = SnapshotStateKt.mutableStateOf("", marker);
        this.sets = SnapshotStateKt.mutableStateOf("3", marker);
        this.reps = SnapshotStateKt.mutableStateOf("10", marker);
        this.weight = SnapshotStateKt.mutableStateOf("", marker);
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

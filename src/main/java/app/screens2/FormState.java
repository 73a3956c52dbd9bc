/*
 * Holds four string states for a form, each created by L.d_2.M with the same L.X_2.i marker: text
 * and hint start empty, limit starts at "3" and maxLength at "10". Only text has a getter; the
 * others are read through their fields.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;

public final class FormState {

    public final MutableState limit;
    public final MutableState hint;
    public final MutableState maxLength;
    public final MutableState text;

    public FormState() {

        SnapshotMutationPolicy marker = L.X_2.i;
        this.text = L.d_2.M("", marker);
        this.limit = L.d_2.M("3", marker);
        this.maxLength = L.d_2.M("10", marker);
        this.hint = L.d_2.M("", marker);
    }

    public final String getText() {
        // The cast assumes text only ever holds a String; any other type written into it makes
        // this call throw.
        return (String) text.getValue();
    }
}

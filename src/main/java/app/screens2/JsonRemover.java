/*
 * When invoked, removes one stored JSONObject from a V.u_2 list and returns E1.p_2.a; both kinds
 * take the same path, so kind makes no difference to the result.
 */
package app.screens2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import org.json.JSONObject;

public final class JsonRemover implements R1.a_2 {
    public final int kind;
    public final SnapshotStateList list;
    public final JSONObject item;

    public JsonRemover(SnapshotStateList list, JSONObject item, int kind) {
        this.kind = kind;
        this.list = list;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.list.remove(this.item);
                return E1.p_2.a;
            default:
                this.list.remove(this.item);
                return E1.p_2.a;
        }
    }
}

/*
 * When invoked, removes one stored JSONObject from a SnapshotStateList and returns kotlin.Unit.INSTANCE; both kinds
 * take the same path, so kind makes no difference to the result.
 */
package app.screens2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import org.json.JSONObject;
import kotlin.jvm.functions.Function0;

public final class JsonRemover implements Function0 {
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
                return kotlin.Unit.INSTANCE;
            default:
                this.list.remove(this.item);
                return kotlin.Unit.INSTANCE;
        }
    }
}

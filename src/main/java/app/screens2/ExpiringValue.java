/*
 * Immutable holder of a string key, a long timestamp and an ArrayList. final fixes only the list
 * reference, not the list's contents.
 */
package app.screens2;

import java.util.ArrayList;

public final class ExpiringValue {
    public final String key; public final long timestamp; public final ArrayList items;
    public ExpiringValue(String key, long timestamp, ArrayList items) { this.key=key; this.timestamp=timestamp; this.items=items; }
}

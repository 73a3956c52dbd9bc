/*
 * Orders by mode. Order 0 compares strings after ExerciseRepository.normalizeName. Any other order
 * compares map entries by their Integer values.
 */
package app.screens2;

import java.util.Comparator;
import java.util.Map;
import kotlin.comparisons.ComparisonsKt;

public final class EntryValueComparator implements Comparator {
    public final int order;
    public EntryValueComparator(int order) { this.order = order; }
    @Override public int compare(Object a, Object b) {
        switch (order) { case 0:
                return ComparisonsKt.compareValues(ExerciseRepository.normalizeName((String)a), ExerciseRepository.normalizeName((String)b));
            // The operands are swapped here, with b's value passed before a's.
            default: return ComparisonsKt.compareValues((Integer)((Map.Entry)b).getValue(), (Integer)((Map.Entry)a).getValue());
        }
    }
}

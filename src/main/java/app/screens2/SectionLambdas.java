/*
 * Holds static ComposableLambdaAdapter values for sections 7 through 17. Each is built from its own fixed int key
 * and the matching ReviewActionContent.SECTION_n object, all with false. Declaration order differs
 * from the numbering, with section8 and section9 placed last. Every field is static final, so each
 * value is created once when the class loads.
 */
package app.screens2;

import app.compose.ComposableLambdaAdapter;

public abstract class SectionLambdas {
    public static final ComposableLambdaAdapter section7 = new ComposableLambdaAdapter(-695296212, ReviewActionContent.SECTION_7, false);
    public static final ComposableLambdaAdapter section10 = new ComposableLambdaAdapter(-91570321, ReviewActionContent.SECTION_10, false);
    public static final ComposableLambdaAdapter section11 = new ComposableLambdaAdapter(-371667677, ReviewActionContent.SECTION_11, false);
    public static final ComposableLambdaAdapter section12 = new ComposableLambdaAdapter(-11671386, ReviewActionContent.SECTION_12, false);
    public static final ComposableLambdaAdapter section13 = new ComposableLambdaAdapter(1717657252, ReviewActionContent.SECTION_13, false);
    public static final ComposableLambdaAdapter section14 = new ComposableLambdaAdapter(2077653543, ReviewActionContent.SECTION_14, false);
    public static final ComposableLambdaAdapter section15 = new ComposableLambdaAdapter(1454771783, ReviewActionContent.SECTION_15, false);
    public static final ComposableLambdaAdapter section16 = new ComposableLambdaAdapter(1038415562, ReviewActionContent.SECTION_16, false);
    public static final ComposableLambdaAdapter section17 = new ComposableLambdaAdapter(145442625, ReviewActionContent.SECTION_17, false);
    public static final ComposableLambdaAdapter section8 = new ComposableLambdaAdapter(-35593858, ReviewActionContent.SECTION_8, false);
    public static final ComposableLambdaAdapter section9 = new ComposableLambdaAdapter(-721963711, ReviewActionContent.SECTION_9, false);
}

/*
 * Holds static T.a_2 values for sections 7 through 17. Each is built from its own fixed int key
 * and the matching ReviewActionContent.SECTION_n object, all with false. Declaration order differs
 * from the numbering, with section8 and section9 placed last. Every field is static final, so each
 * value is created once when the class loads.
 */
package app.screens2;

public abstract class SectionLambdas {
    public static final T.a_2 section7 = new T.a_2(-695296212, ReviewActionContent.SECTION_7, false);
    public static final T.a_2 section10 = new T.a_2(-91570321, ReviewActionContent.SECTION_10, false);
    public static final T.a_2 section11 = new T.a_2(-371667677, ReviewActionContent.SECTION_11, false);
    public static final T.a_2 section12 = new T.a_2(-11671386, ReviewActionContent.SECTION_12, false);
    public static final T.a_2 section13 = new T.a_2(1717657252, ReviewActionContent.SECTION_13, false);
    public static final T.a_2 section14 = new T.a_2(2077653543, ReviewActionContent.SECTION_14, false);
    public static final T.a_2 section15 = new T.a_2(1454771783, ReviewActionContent.SECTION_15, false);
    public static final T.a_2 section16 = new T.a_2(1038415562, ReviewActionContent.SECTION_16, false);
    public static final T.a_2 section17 = new T.a_2(145442625, ReviewActionContent.SECTION_17, false);
    public static final T.a_2 section8 = new T.a_2(-35593858, ReviewActionContent.SECTION_8, false);
    public static final T.a_2 section9 = new T.a_2(-721963711, ReviewActionContent.SECTION_9, false);
}

/*
 * Holds a single static T.a_2 value pairing a fixed key with ReviewActionContent.SECTION_18.
 */
package app.screens2;

public abstract class StandaloneSectionLambda {
    public static final T.a_2 section18 = new T.a_2(-994870557, ReviewActionContent.SECTION_18, false);
}

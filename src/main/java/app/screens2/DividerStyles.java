/*
 * Holds one static T.a_2 value built from a fixed key and ReviewActionContent.PROFILE_HEADER_3.
 */
package app.screens2;

public abstract class DividerStyles {
    public static final T.a_2 dividerStyle = new T.a_2(1661046328, ReviewActionContent.PROFILE_HEADER_3, false);
}

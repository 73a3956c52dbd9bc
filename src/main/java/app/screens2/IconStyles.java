/*
 * Holds one static T.a_2 value built from a fixed key and ReviewActionContent.EMPTY_ACTION_6.
 */
package app.screens2;

public abstract class IconStyles {
    public static final T.a_2 iconStyle = new T.a_2(1769709761, ReviewActionContent.EMPTY_ACTION_6, false);
}

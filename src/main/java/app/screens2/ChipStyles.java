/*
 * Holds two static T.a_2 values for selected and unselected chips, built like the other style
 * holders.
 */
package app.screens2;

public abstract class ChipStyles {
    public static final T.a_2 selectedChipStyle = new T.a_2(-1145867150, ReviewActionContent.SHARE_SHEET_1, false);
    public static final T.a_2 unselectedChipStyle = new T.a_2(47878158, ReviewActionContent.CACHE_CLEAR_2, false);
}

/*
 * Holds three static T.a_2 values for card variants: two with content from ReviewActionContent and
 * one from EmptyListItems.
 */
package app.screens2;

public abstract class CardStyles {
    public static final T.a_2 cardStyle = new T.a_2(-2054804638, ReviewActionContent.UNDO_SUBMIT_4, false);
    public static final T.a_2 elevatedCardStyle = new T.a_2(1421237413, ReviewActionContent.TRASH_ICON_5, false);
    public static final T.a_2 outlinedCardStyle = new T.a_2(1810848714, EmptyListItems.noPolls, false);
}

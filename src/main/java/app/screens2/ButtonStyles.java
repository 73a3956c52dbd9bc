/*
 * Holds four static T.a_2 values, each pairing a fixed int key with a content object from
 * EmptyListItems or ReviewActionContent, all built with false.
 */
package app.screens2;

public abstract class ButtonStyles {
    public static final T.a_2 primaryStyle = new T.a_2(-655696992, EmptyListItems.noComments, false);
    public static final T.a_2 secondaryStyle = new T.a_2(-1223261884, EmptyListItems.noMatches, false);
    public static final T.a_2 outlineStyle = new T.a_2(-1726599724, ReviewActionContent.EMPTY_ACTION_0, false);
    public static final T.a_2 dangerStyle = new T.a_2(918387808, EmptyListItems.noSavedPosts, false);
}

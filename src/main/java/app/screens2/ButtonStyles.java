/*
 * Holds four static ComposableLambdaAdapter values, each pairing a fixed int key with a content object from
 * EmptyListItems or ReviewActionContent, all built with false.
 */
package app.screens2;

import app.compose.ComposableLambdaAdapter;

public abstract class ButtonStyles {
    public static final ComposableLambdaAdapter primaryStyle = new ComposableLambdaAdapter(-655696992, EmptyListItems.noComments, false);
    public static final ComposableLambdaAdapter secondaryStyle = new ComposableLambdaAdapter(-1223261884, EmptyListItems.noMatches, false);
    public static final ComposableLambdaAdapter outlineStyle = new ComposableLambdaAdapter(-1726599724, ReviewActionContent.EMPTY_ACTION_0, false);
    public static final ComposableLambdaAdapter dangerStyle = new ComposableLambdaAdapter(918387808, EmptyListItems.noSavedPosts, false);
}

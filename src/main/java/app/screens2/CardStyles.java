/*
 * Holds three static ComposableLambdaAdapter values for card variants: two with content from ReviewActionContent and
 * one from EmptyListItems.
 */
package app.screens2;

import app.compose.ComposableLambdaAdapter;

public abstract class CardStyles {
    public static final ComposableLambdaAdapter cardStyle = new ComposableLambdaAdapter(-2054804638, ReviewActionContent.UNDO_SUBMIT_4, false);
    public static final ComposableLambdaAdapter elevatedCardStyle = new ComposableLambdaAdapter(1421237413, ReviewActionContent.TRASH_ICON_5, false);
    public static final ComposableLambdaAdapter outlinedCardStyle = new ComposableLambdaAdapter(1810848714, EmptyListItems.noPolls, false);
}

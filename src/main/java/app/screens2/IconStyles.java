/*
 * Holds one static ComposableLambdaAdapter value built from a fixed key and ReviewActionContent.EMPTY_ACTION_6.
 */
package app.screens2;

import app.compose.ComposableLambdaAdapter;

public abstract class IconStyles {
    public static final ComposableLambdaAdapter iconStyle = new ComposableLambdaAdapter(1769709761, ReviewActionContent.EMPTY_ACTION_6, false);
}

/*
 * Holds one static ComposableLambdaAdapter value built from a fixed key and ReviewActionContent.PROFILE_HEADER_3.
 */
package app.screens2;

import app.compose.ComposableLambdaAdapter;

public abstract class DividerStyles {
    public static final ComposableLambdaAdapter dividerStyle = new ComposableLambdaAdapter(1661046328, ReviewActionContent.PROFILE_HEADER_3, false);
}

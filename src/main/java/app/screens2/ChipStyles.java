/*
 * Holds two static ComposableLambdaAdapter values for selected and unselected chips, built like the other style
 * holders.
 */
package app.screens2;

import app.compose.ComposableLambdaAdapter;

public abstract class ChipStyles {
    public static final ComposableLambdaAdapter selectedChipStyle = new ComposableLambdaAdapter(-1145867150, ReviewActionContent.SHARE_SHEET_1, false);
    public static final ComposableLambdaAdapter unselectedChipStyle = new ComposableLambdaAdapter(47878158, ReviewActionContent.CACHE_CLEAR_2, false);
}

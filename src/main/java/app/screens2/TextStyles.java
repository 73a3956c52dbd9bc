/*
 * Holds three static ComposableLambdaAdapter text style values, each built from a fixed key and a ListItemContent3
 * content object, with false.
 */
package app.screens2;

import app.compose.ComposableLambdaAdapter;

public abstract class TextStyles {
    public static final ComposableLambdaAdapter headlineStyle = new ComposableLambdaAdapter(1492293909, ListItemContent3.noSearchResults, false);
    public static final ComposableLambdaAdapter titleStyle = new ComposableLambdaAdapter(-1263253065, ListItemContent3.exerciseDetail, false);
    public static final ComposableLambdaAdapter bodyStyle = new ComposableLambdaAdapter(1815539994, ListItemContent3.noWorkouts, false);
}

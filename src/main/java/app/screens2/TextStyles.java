/*
 * Holds three static ComposableLambdaAdapter content values, each built from a fixed key and an EmptyListItems
 * content object, with false.
 */
package app.screens2;

import app.compose.ComposableLambdaAdapter;

public abstract class TextStyles {
    public static final ComposableLambdaAdapter noSearchResultsContent = new ComposableLambdaAdapter(1492293909, EmptyListItems.noSearchResults, false);
    public static final ComposableLambdaAdapter exerciseDetailContent = new ComposableLambdaAdapter(-1263253065, EmptyListItems.exerciseDetail, false);
    public static final ComposableLambdaAdapter noWorkoutsContent = new ComposableLambdaAdapter(1815539994, EmptyListItems.noWorkouts, false);
}

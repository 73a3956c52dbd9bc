/*
 * Holds three static T.a_2 content values, each built from a fixed key and an EmptyListItems
 * content object, with false.
 */
package app.screens2;

public abstract class TextStyles {
    public static final T.a_2 noSearchResultsContent = new T.a_2(1492293909, EmptyListItems.noSearchResults, false);
    public static final T.a_2 exerciseDetailContent = new T.a_2(-1263253065, EmptyListItems.exerciseDetail, false);
    public static final T.a_2 noWorkoutsContent = new T.a_2(1815539994, EmptyListItems.noWorkouts, false);
}

/*
 * Holds three static T.a_2 content values, each built from a fixed key and a ListItemContent3
 * content object, with false.
 */
package app.screens2;

public abstract class TextStyles {
    public static final T.a_2 noSearchResultsContent = new T.a_2(1492293909, ListItemContent3.noSearchResults, false);
    public static final T.a_2 exerciseDetailContent = new T.a_2(-1263253065, ListItemContent3.exerciseDetail, false);
    public static final T.a_2 noWorkoutsContent = new T.a_2(1815539994, ListItemContent3.noWorkouts, false);
}

/*
 * Holds three static T.a_2 text style values, each built from a fixed key and an EmptyListItems
 * content object, with false.
 */
package app.screens2;

public abstract class TextStyles {
    public static final T.a_2 headlineStyle = new T.a_2(1492293909, EmptyListItems.noSearchResults, false);
    public static final T.a_2 titleStyle = new T.a_2(-1263253065, EmptyListItems.exerciseDetail, false);
    public static final T.a_2 bodyStyle = new T.a_2(1815539994, EmptyListItems.noWorkouts, false);
}

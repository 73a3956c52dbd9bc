/*
 * Builds one shared T.a_2 in its static initializer from LambdaBodies.body5, an integer constant
 * and false.
 */
package app.screens2;

public abstract class ComposableSingletonsB {
    public static final T.a_2 lambda;

    static {
        lambda = new T.a_2(
                1606535997,
                LambdaBodies.body5,
                false
        );
    }
}

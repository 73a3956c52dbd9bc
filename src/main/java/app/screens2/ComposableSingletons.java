/*
 * Builds five T.a_2 objects once, in the static initializer, each pairing its own integer constant
 * with one of LambdaBodies.body1 to body5 and false. Java runs this block once, on first use of
 * the class, so every caller shares these five objects, and the abstract class is never
 * instantiated.
 */
package app.screens2;

public abstract class ComposableSingletons {
    public static final T.a_2 lambda1;
    public static final T.a_2 lambda2;
    public static final T.a_2 lambda3;
    public static final T.a_2 lambda4;
    public static final T.a_2 lambda5;

    static {
        lambda1 = new T.a_2(
                238898264,
                LambdaBodies.body1,
                false
        );

        lambda2 = new T.a_2(
                1780514563,
                LambdaBodies.body2,
                false
        );

        // Same pattern as the first two: its own constant, body3 and false.
        lambda3 = new T.a_2(
                1667153496,
                LambdaBodies.body3,
                false
        );

        // This constant is negative, unlike the other four, and it pairs with body4.
        lambda4 = new T.a_2(
                -1029496916,
                LambdaBodies.body4,
                false
        );

        lambda5 = new T.a_2(
                1606535997,
                LambdaBodies.body5,
                false
        );
    }
}

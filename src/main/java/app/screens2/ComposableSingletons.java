/*
 * Builds five ComposableLambdaAdapter objects once, in the static initializer, each pairing its own integer constant
 * with one of LambdaBodies.body1 to body5 and false. Java runs this block once, on first use of
 * the class, so every caller shares these five objects, and the abstract class is never
 * instantiated.
 */
package app.screens2;

import app.compose.ComposableLambdaAdapter;

public abstract class ComposableSingletons {
    public static final ComposableLambdaAdapter lambda1;
    public static final ComposableLambdaAdapter lambda2;
    public static final ComposableLambdaAdapter lambda3;
    public static final ComposableLambdaAdapter lambda4;
    public static final ComposableLambdaAdapter lambda5;

    static {
        lambda1 = new ComposableLambdaAdapter(
                238898264,
                LambdaBodies.body1,
                false
        );

        lambda2 = new ComposableLambdaAdapter(
                1780514563,
                LambdaBodies.body2,
                false
        );

        // Same pattern as the first two: its own constant, body3 and false.
        lambda3 = new ComposableLambdaAdapter(
                1667153496,
                LambdaBodies.body3,
                false
        );

        // This constant is negative, unlike the other four, and it pairs with body4.
        lambda4 = new ComposableLambdaAdapter(
                -1029496916,
                LambdaBodies.body4,
                false
        );

        lambda5 = new ComposableLambdaAdapter(
                1606535997,
                LambdaBodies.body5,
                false
        );
    }
}

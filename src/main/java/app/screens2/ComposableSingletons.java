/*
 * Builds four ComposableLambdaAdapter objects once, in the static initializer, each pairing its own integer constant
 * with one of LambdaBodies.body1 to body4 and false. Java runs this block once, on first use of
 * the class, so every caller shares these four objects, and the abstract class is never
 * instantiated.
 */
package app.screens2;

import app.compose.ComposableLambdaAdapter;

public abstract class ComposableSingletons {
    public static final ComposableLambdaAdapter lambda1;
    public static final ComposableLambdaAdapter lambda2;
    public static final ComposableLambdaAdapter lambda3;
    public static final ComposableLambdaAdapter lambda4;

    static {
        LambdaBodies body1 = LambdaBodies.body1;
        lambda1 = new ComposableLambdaAdapter(
                238898264,
                body1,
                false
        );

        LambdaBodies body2 = LambdaBodies.body2;
        lambda2 = new ComposableLambdaAdapter(
                1780514563,
                body2,
                false
        );

        LambdaBodies body3 = LambdaBodies.body3;

        // Same pattern as the first two: its own constant, body3 and false.
        lambda3 = new ComposableLambdaAdapter(
                1667153496,
                body3,
                false
        );

        LambdaBodies body4 = LambdaBodies.body4;

        // This constant is negative, unlike the other three, and it pairs with body4.
        lambda4 = new ComposableLambdaAdapter(
                -1029496916,
                body4,
                false
        );
    }
}

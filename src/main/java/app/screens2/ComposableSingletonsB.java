/*
 * Builds one shared ComposableLambdaAdapter in its static initializer from LambdaBodies.body5, an integer constant
 * and false.
 */
package app.screens2;

import app.compose.ComposableLambdaAdapter;

public abstract class ComposableSingletonsB {
    public static final ComposableLambdaAdapter lambda;

    static {
        LambdaBodies body = LambdaBodies.body5;
        lambda = new ComposableLambdaAdapter(
                1606535997,
                body,
                false
        );
    }
}

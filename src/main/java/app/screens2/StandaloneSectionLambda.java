/*
 * Holds a single static ComposableLambdaAdapter value pairing a fixed key with ReviewActionContent.SECTION_18.
 */
package app.screens2;

import app.compose.ComposableLambdaAdapter;

public abstract class StandaloneSectionLambda {
    public static final ComposableLambdaAdapter section18 = new ComposableLambdaAdapter(-994870557, ReviewActionContent.SECTION_18, false);
}

/*
 * kotlin.ResultKt under the minified name.
 */
package a;

public final class a_2 {
    private a_2() {
    }

    /** throwOnFailure(result) */
    public static void Y(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}

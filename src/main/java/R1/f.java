/*
 * kotlin.jvm.functions.Function3 under the minified name, for the app's classes that implement it.
 */
package R1;

public interface f<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}

/*
 * kotlin.jvm.functions.Function2 under the minified name, for the app's classes that implement it.
 */
package R1;

public interface e_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}

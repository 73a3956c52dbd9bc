/*
 * kotlin.jvm.functions.Function1 under the minified name, for the app's classes that implement it.
 */
package R1;

public interface c_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}

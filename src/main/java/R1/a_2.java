/*
 * kotlin.jvm.functions.Function0 under the minified name, for the app's classes that implement it.
 */
package R1;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}

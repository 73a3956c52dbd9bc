/*
 * kotlin.reflect.KProperty0 under the minified name.
 */
package X1

typealias g_2 = kotlin.reflect.KProperty0<*>

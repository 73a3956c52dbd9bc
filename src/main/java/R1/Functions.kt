/*
 * kotlin.jvm.functions under the minified names that the app's Kotlin code casts to (the values are
 * Kotlin function objects); a_2 and e_2, which the app's Java classes implement, are Java interfaces
 * beside this file.
 */
package R1

typealias c_2<P1, R> = Function1<P1, R>
typealias f<P1, P2, P3, R> = Function3<P1, P2, P3, R>

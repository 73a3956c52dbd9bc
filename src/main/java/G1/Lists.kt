/*
 * The stdlib list implementation (kotlin.collections.builders.ListBuilder) under the minified name;
 * the app only reads it as a List.
 */
package G1

typealias c_2<E> = List<E>

/*
 * kotlin.NoWhenBranchMatchedException under the minified name.
 */
package B0

typealias e_2 = NoWhenBranchMatchedException

/*
 * androidx.compose.foundation.lazy.grid.LazyGridItemScope under the minified name.
 */
package v

typealias i_2 = androidx.compose.foundation.lazy.grid.LazyGridItemScope

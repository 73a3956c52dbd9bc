/*
 * The path-joining helpers (PathJoins) under the package runtime.
 */
package runtime

typealias ComposeRuntime = app.screens2.PathJoins

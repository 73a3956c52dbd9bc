/*
 * The path-joining helpers under the package DeleteChallenge imports them from.
 */
package runtime

typealias ComposeRuntime = app.screens2.ComposeRuntime

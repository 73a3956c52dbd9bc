/*
 * The path-joining helpers under the package ChallengeFetcher2 imports them from.
 */
package runtime

typealias ComposeRuntime = app.screens2.ComposeRuntime

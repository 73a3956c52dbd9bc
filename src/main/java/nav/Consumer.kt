/*
 * What ResourceLinkOpener navigates with: the app's navigation controller.
 */
package nav

typealias Consumer = androidx.navigation.NavHostController

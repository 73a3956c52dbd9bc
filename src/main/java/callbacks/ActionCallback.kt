/*
 * The scope the admin lists' actions run in, under the package UserListBuilder imports it from.
 */
package callbacks

typealias ActionCallback = actions.ActionCallback

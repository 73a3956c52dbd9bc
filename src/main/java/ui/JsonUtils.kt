/*
 * The JSON helpers under the package that SocialScreens imports them from.
 */
package ui

typealias JsonUtils = app.screens2.JsonUtils

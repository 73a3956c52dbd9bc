/*
 * The palette under the package SocialScreens imports it from.
 */
package ui

typealias AppColors = app.screens2.AppColors

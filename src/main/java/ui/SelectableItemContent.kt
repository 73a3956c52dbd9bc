/*
 * RowBuilder's row content under the name it imports: ListItemContent.
 */
package ui

typealias SelectableItemContent = app.screens2.ListItemContent

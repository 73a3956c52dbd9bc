/*
 * A row of tag chips (ScreenContentLambda2's chips body, one Pill a tag), as TwoArgContent
 * restarts it. No file calls it yet.
 */
@file:JvmMultifileClass
@file:JvmName("AppScreensKt")

package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screens2.Pill
import app.screens2.ScreenContentLambda2

private val tagChip: @Composable (String) -> Unit = { Pill(it, small = true) }

@Composable
fun TagChips(tags: ArrayList<String>, modifier: Modifier) =
    FlowRow(modifier, horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        ScreenContentLambda2(3, tags, tagChip)(null)
    }

/*
 * FontWeight.Companion's weights as the compiled Java reads them: static fields of K0.A_2 (the
 * minified name of FontWeight).
 */
@file:JvmName("A_2")

package K0

import androidx.compose.ui.text.font.FontWeight

@JvmField internal val h: FontWeight = FontWeight.Light
@JvmField internal val i: FontWeight = FontWeight.Normal
@JvmField internal val j: FontWeight = FontWeight.Medium
@JvmField internal val k: FontWeight = FontWeight.SemiBold
@JvmField internal val l: FontWeight = FontWeight.Bold

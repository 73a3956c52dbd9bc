/*
 * material3's ColorDarkTokens under the minified name: the token colours, packed, that the app's
 * colour scheme takes where it sets none of its own.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package K

import androidx.compose.material3.tokens.ColorDarkTokens

object b_2 {
    @JvmField val a: Long = ColorDarkTokens.ErrorContainer.value.toLong()
    @JvmField val b: Long = ColorDarkTokens.InverseOnSurface.value.toLong()
    @JvmField val c: Long = ColorDarkTokens.InversePrimary.value.toLong()
    @JvmField val d: Long = ColorDarkTokens.InverseSurface.value.toLong()
    @JvmField val e: Long = ColorDarkTokens.OnError.value.toLong()
    @JvmField val f: Long = ColorDarkTokens.OnErrorContainer.value.toLong()
    @JvmField val g: Long = ColorDarkTokens.OnPrimaryContainer.value.toLong()
    @JvmField val h: Long = ColorDarkTokens.OnSecondaryContainer.value.toLong()
    @JvmField val i: Long = ColorDarkTokens.OnTertiary.value.toLong()
    @JvmField val j: Long = ColorDarkTokens.OnTertiaryContainer.value.toLong()
    @JvmField val k: Long = ColorDarkTokens.PrimaryContainer.value.toLong()
    @JvmField val l: Long = ColorDarkTokens.Scrim.value.toLong()
    @JvmField val m: Long = ColorDarkTokens.SecondaryContainer.value.toLong()
    @JvmField val n: Long = ColorDarkTokens.SurfaceBright.value.toLong()
    @JvmField val o: Long = ColorDarkTokens.SurfaceContainer.value.toLong()
    @JvmField val p: Long = ColorDarkTokens.SurfaceContainerHigh.value.toLong()
    @JvmField val q: Long = ColorDarkTokens.SurfaceContainerHighest.value.toLong()
    @JvmField val r: Long = ColorDarkTokens.SurfaceContainerLow.value.toLong()
    @JvmField val s: Long = ColorDarkTokens.SurfaceContainerLowest.value.toLong()
    @JvmField val t: Long = ColorDarkTokens.SurfaceDim.value.toLong()
    @JvmField val u: Long = ColorDarkTokens.Tertiary.value.toLong()
    @JvmField val v: Long = ColorDarkTokens.TertiaryContainer.value.toLong()
}

/*
 * A minifier outline: the boundary between two remember blocks.
 */
package o

import androidx.compose.runtime.Composer

object v_2 {
    /** end(isNode); startReplaceGroup(key); return rememberedValue() */
    @JvmStatic
    fun b(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}

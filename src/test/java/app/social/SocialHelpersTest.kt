/*
 * Unit tests that call four helpers on SocialScreens directly. Each is checked against hand-worked
 * numbers, except the trie encoder, which must match okio's own Options encoding.
 */
package app.social

import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import okio.Options
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The pure helpers copied into SocialScreens: the vector and curve-fit maths, the trie encoder, the key packing. */
class SocialHelpersTest {
    @Test
    fun dotSumsPairwiseProductsOverTheFirstArray() {
        // 1·3 + 2·4 = 11. The 100 in the longer second array is never read, so the first array
        // sets the length.
        assertEquals(11f, SocialScreens.dot(floatArrayOf(1f, 2f), floatArrayOf(3f, 4f, 100f)), 0f)
    }

    @Test
    fun fitPolynomialRecoversAQuadraticAndDropsDegreeForFewSamples() {
        val xs = floatArrayOf(0f, 1f, 2f, 3f, 4f)
        val quadratic = FloatArray(3)
        // y = 1 + 2x + 3x² at x = 0..4 gives 1, 6, 17, 34, 57. The coefficients come back lowest
        // power first.
        SocialScreens.fitPolynomial(xs, FloatArray(5) { 1 + 2 * xs[it] + 3 * xs[it] * xs[it] }, 5, quadratic)
        assertArrayEquals(floatArrayOf(1f, 2f, 3f), quadratic, 1e-3f)
        val line = floatArrayOf(0f, 0f, 9f)
        // With two samples only the line through (1,5) and (3,9) is fitted, giving intercept 3 and
        // slope 2. The third slot keeps its earlier 9.
        SocialScreens.fitPolynomial(floatArrayOf(1f, 3f), floatArrayOf(5f, 9f), 2, line)
        assertArrayEquals(floatArrayOf(3f, 2f, 9f), line, 1e-3f)
    }

    /** The encoding is okio's select/scan trie, so okio's own Options must come out the same. */
    @Test
    fun buildTrieEncodesAsOkioOptions() {
        val words = listOf("PUT", "HEADER", "GET", "HEAD", "POST").map { it.encodeUtf8() }
        val sorted = words.sorted()
        val node = Buffer()
        // Sorted order is GET, HEAD, HEADER, POST, PUT, so the index list is 2, 3, 1, 4, 0.
        SocialScreens.buildTrie(0L, node, 0, ArrayList(sorted), 0, sorted.size, ArrayList(sorted.map { words.indexOf(it) }))
        // okio's readInt is big-endian, so the buffer is read back four bytes per int.
        val encoded = IntArray((node.size / 4).toInt()) { node.readInt() }
        // getTrie$okio is the JVM name of the internal trie property, reached by reflection.
        val okioTrie = Options::class.java.getMethod("getTrie\$okio").invoke(Options.of(*words.toTypedArray())) as IntArray
        assertArrayEquals(okioTrie, encoded)
    }

    @Test
    fun packToLongPutsTheValueInTheHighWord() {
        assertEquals(3L shl 32, SocialScreens.packToLong(3))
        // -1 lands as 0xFFFFFFFF00000000, which is -0x100000000 with the low word zero.
        assertEquals(-0x100000000L, SocialScreens.packToLong(-1))
    }
}

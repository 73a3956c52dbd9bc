/*
 * okio.Buffer and okio.ByteString under the minified names, with the members the trie encoder uses.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package w2

import okio.Buffer
import okio.ByteString
import okio.Source

typealias h_2 = Buffer
typealias k_2 = ByteString

/** size */
val Buffer.e: Long get() = size

/** writeInt(i) */
fun Buffer.O(value: Int): Buffer = writeInt(value)

/** writeAll(source) */
fun Buffer.K(source: Source): Long = writeAll(source)

/** size (getSize$okio) */
fun ByteString.c(): Int = size

/** getByte(pos) (internalGet$okio) */
fun ByteString.h(pos: Int): Byte = internalGet(pos)

/*
 * okio.Buffer and okio.ByteString under the minified names, with the members the trie encoder and
 * the buffer copies in app.buffer use.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package w2

import okio.Buffer
import okio.ByteString
import okio.Segment
import okio.Source

typealias h_2 = Buffer
typealias k_2 = ByteString

/** size */
val Buffer.e: Long get() = size

/** writeInt(i) */
fun Buffer.O(value: Int): Buffer = writeInt(value)

/** writeShort(s) */
fun Buffer.L(value: Int): Buffer = writeShort(value)

/** writeLong(v) */
fun Buffer.M(value: Long): Buffer = writeLong(value)

/** completeSegmentByteCount() */
fun Buffer.b(): Long = completeSegmentByteCount()

/** A segment's pos (internal to okio) */
internal val Segment.b: Int get() = pos

/** writeAll(source) */
fun Buffer.K(source: Source): Long = writeAll(source)

/** size (getSize$okio) */
fun ByteString.c(): Int = size

/** getByte(pos) (internalGet$okio) */
fun ByteString.h(pos: Int): Byte = internalGet(pos)

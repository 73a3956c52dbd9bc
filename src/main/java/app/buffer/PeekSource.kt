/*
 * Reads bytes from an upstream buffered source without consuming them, copying from its buffer at
 * a private offset that advances with each read.
 */
// Buffer.head and Segment are okio internals.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.buffer

import okio.Buffer
import okio.BufferedSource
import okio.Source

internal class PeekSource(private val upstream: BufferedSource) : Source {
    private val buffer = upstream.buffer
    private var segment = buffer.head
    private var segmentPos = segment?.pos ?: -1

    private var pos = 0L

    private var closed = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }

        val segment = this.segment
        // Fails once upstream reads have moved the buffer's head, because the offset would no
        // longer match.
        check(segment == null || (segment === buffer.head && segmentPos == buffer.head!!.pos)) {
            "Peek source is invalid because upstream source was used"
        }

        if (byteCount == 0L) return 0

        // Asks upstream for one byte past the offset; -1 means the upstream has ended.
        if (!upstream.request(pos + 1)) return -1
        if (this.segment == null && buffer.head != null) {
            this.segment = buffer.head
            segmentPos = buffer.head!!.pos
        }

        // With 10 bytes buffered and pos 4, a request for 100 copies 6.
        val toCopy = minOf(byteCount, buffer.size - pos)
        buffer.copyTo(sink, pos, toCopy)
        pos += toCopy
        return toCopy
    }

    override fun timeout() = upstream.timeout()

    override fun close() {
        closed = true
    }
}

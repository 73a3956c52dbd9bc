/*
 * Wraps a sink with an in-memory buffer: every write first appends to the buffer and then calls
 * emitCompleteSegments(), which hands the sink as many buffered bytes as buffer.completeSegmentByteCount() reports. flush
 * pushes everything and flushes the sink, and close does the same before closing it; after close,
 * every other call fails its closed check.
 */
package app.buffer

import java.nio.ByteBuffer
import okio.Buffer
import okio.ByteString
import okio.Sink
import okio.Timeout

internal class RealBufferedSink(
  @JvmField val sink: Sink,
) : BufferedSink {
  @JvmField val buffer = Buffer()
  @JvmField var closed: Boolean = false

  override fun write(source: Buffer, byteCount: Long) {
    check(!closed) { "closed" }
    buffer.write(source, byteCount)
    emitCompleteSegments()
  }

  override fun write(source: ByteBuffer): Int {
    check(!closed) { "closed" }
    val result = buffer.write(source)
    emitCompleteSegments()
    return result
  }

  override fun write(byteString: ByteString): BufferedSink {
    check(!closed) { "closed" }
    buffer.write(byteString)
    return emitCompleteSegments()
  }

  override fun write(source: ByteArray): BufferedSink {
    check(!closed) { "closed" }
    buffer.write(source, 0, source.size)
    return emitCompleteSegments()
  }

  override fun write(
    source: ByteArray,
    offset: Int,
    byteCount: Int,
  ): BufferedSink {
    check(!closed) { "closed" }
    buffer.write(source, offset, byteCount)
    return emitCompleteSegments()
  }

  override fun writeUtf8(string: String): BufferedSink {
    check(!closed) { "closed" }
    buffer.writeUtf8(string)
    return emitCompleteSegments()
  }

  /**
   * Writes nothing when the count is zero or less, and returns this so that writes can be chained.
   */
  fun emitCompleteSegments(): BufferedSink {
    check(!closed) { "closed" }
    val byteCount = buffer.completeSegmentByteCount()
    if (byteCount > 0L) sink.write(buffer, byteCount)
    return this
  }

  fun writeByte(b: Int): BufferedSink {
    check(!closed) { "closed" }
    buffer.writeInt(b)
    return emitCompleteSegments()
  }

  override fun writeShort(s: Int): BufferedSink {
    check(!closed) { "closed" }
    buffer.writeShort(s)
    return emitCompleteSegments()
  }

  override fun writeLong(v: Long): BufferedSink {
    check(!closed) { "closed" }
    buffer.writeLong(v)
    return emitCompleteSegments()
  }

  override fun flush() {
    check(!closed) { "closed" }
    // Unlike emitCompleteSegments(), this sends the whole buffer, whatever buffer.completeSegmentByteCount() reports.
    if (buffer.size > 0L) {
      sink.write(buffer, buffer.size)
    }
    sink.flush()
  }

  override fun isOpen(): Boolean = !closed

  override fun timeout(): Timeout {
    return sink.timeout()
  }

  override fun close() {
    // Closing a second time does nothing.
    if (closed) return

    // Emit buffered data to the underlying sink. If this fails, we still need
    // to close the sink; otherwise we risk leaking resources.
    var thrown: Throwable? = null
    try {
      if (buffer.size > 0L) {
        sink.write(buffer, buffer.size)
      }
    } catch (e: Throwable) {
      thrown = e
    }

    try {
      sink.close()
    } catch (e: Throwable) {
      // The first failure wins, so a failed write is reported over a later close error.
      if (thrown == null) thrown = e
    }

    // This is set even when a step threw, so the sink is never closed twice.
    closed = true

    if (thrown != null) throw thrown
  }

  override fun toString(): String = "buffer($sink)"
}

/*
 * okio.BufferedSink under the minified name, with the writes RealBufferedSink implements (j is
 * writeShort, x writeLong). okio's own interface is sealed, so no class outside okio implements it.
 */
package app.buffer

import java.nio.channels.WritableByteChannel
import okio.ByteString
import okio.Sink

interface BufferedSink : Sink, WritableByteChannel {
    fun write(byteString: ByteString): BufferedSink

    fun write(source: ByteArray): BufferedSink

    fun write(source: ByteArray, offset: Int, byteCount: Int): BufferedSink

    fun writeUtf8(string: String): BufferedSink

    /** writeShort(s) */
    fun j(s: Int): BufferedSink

    /** writeLong(v) */
    fun x(v: Long): BufferedSink
}

/*
 * okio.BufferedSink as an interface of the app's own, with the writes RealBufferedSink implements.
 * okio's own interface is sealed, so no class outside okio implements it.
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

    fun writeShort(s: Int): BufferedSink

    fun writeLong(v: Long): BufferedSink
}

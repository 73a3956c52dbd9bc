/*
 * Copies a content URI's whole stream into memory in 8 KB chunks and returns the bytes; the stream
 * is opened and closed within a single call.
 */
package app.screens2

import android.content.ContentResolver
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import java.io.ByteArrayOutputStream

/** Lee todo el contenido de [uri]; null si el proveedor no devuelve flujo. */
internal class UriBytesReader(
    private val resolver: ContentResolver,
    private val uri: Uri,
) : suspend (CoroutineScope) -> ByteArray? {

    override suspend fun invoke(scope: CoroutineScope): ByteArray? {
        val stream = resolver.openInputStream(uri) ?: return null
        return stream.use { input ->
            val out = ByteArrayOutputStream(maxOf(8192, input.available()))
            val buf = ByteArray(8192)
            // read returns -1 at end of stream, a zero count simply loops again, and use closes
            // the stream even if a read throws.
            var n = input.read(buf)
            while (n >= 0) {
                out.write(buf, 0, n)
                n = input.read(buf)
            }
            out.toByteArray()
        }
    }
}

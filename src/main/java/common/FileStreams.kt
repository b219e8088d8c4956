/*
 * Stream helpers for files; the copy closes both the input stream and the file's output stream,
 * even when the copy fails.
 */
package common

import java.io.File
import java.io.InputStream

/** Writes the whole stream into this file, closing the stream. */
fun File.copyInputStreamToFile(input: InputStream) {
    input.use { source -> outputStream().use { source.copyTo(it) } }
}

/** Opens this file for reading. */
fun File.toInputStream(): InputStream = inputStream()

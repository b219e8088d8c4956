/*
 * Static Java entry points to kotlin.io file extensions.
 */
package files;

import java.io.File;

import kotlin.io.FilesKt;

/** The file helpers the conversation screens call from Java, handed on to kotlin.io. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The extension of the file name, without the dot (empty when there is none). */
    public static String getExtension(File file) {
        // Takes the text after the last dot, so "a.tar.gz" gives "gz".
        return FilesKt.getExtension(file);
    }

    /** Copies src to dest, creating dest's folders; fails when dest already exists. */
    public static File copyTo(File src, File dest) {
        // false turns overwriting off, so an existing dest throws FileAlreadyExistsException; 8 *
        // 1024 bytes is the copy buffer size.
        return FilesKt.copyTo(src, dest, false, 8 * 1024);
    }
}

package files

import java.io.File

/** The extension of the file name, without the dot (empty when there is none). */
fun File.fileExtension(): String = extension

package extensions

import com.bumptech.glide.load.model.GlideUrl

/**
 * The model Glide loads a contact picture from: a web address becomes a GlideUrl (its cache key is
 * the address), anything else, such as a local file path or content uri, is loaded as it is.
 */
fun String.toImageModel(): Any =
    if (startsWith("http://", ignoreCase = true) || startsWith("https://", ignoreCase = true)) GlideUrl(this) else this

/** The picture address as a Glide model, cached under the address itself. */
fun String.asSig(): Any = toImageModel()

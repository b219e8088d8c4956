package utils

import com.rennotor.appcore.network.ServerUrls

/**
 * The address of a contact picture: a full URL is kept as it is, a path is resolved against the
 * CDN host.
 */
fun String.toPictureUrl(): String =
    if (startsWith("http://") || startsWith("https://")) this else "${ServerUrls.cdn}/${trimStart('/')}"

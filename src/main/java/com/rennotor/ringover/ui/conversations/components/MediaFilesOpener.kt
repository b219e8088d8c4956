/*
 * Opens a FileHolder's file in another app: a MIME type is looked up, the file becomes a
 * FileProvider content URI, and a view intent is started through a chooser.
 */
package com.rennotor.ringover.ui.conversations.components

import android.content.Intent
import android.widget.FrameLayout
import androidx.core.content.FileProvider

/**
 * Opens the clicked file with an app chosen by the user, granting it read access.
 */
internal class MediaFilesOpener(private val layout: FrameLayout) : (Any) -> Unit by @Suppress("UNUSED_LAMBDA_EXPRESSION") { holder ->
    holder as FileHolder
    val mimeType = com.bumptech.glide.c_2.k(layout.context, holder.file) ?: "*/*"
    val uri = FileProvider.getUriForFile(layout.context, "${layout.context.packageName}.provider", holder.file)

    val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(uri, mimeType)
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NO_HISTORY
    }
    val chooser = Intent.createChooser(intent, "Open File")

    layout.context.startActivity(chooser)
}

package com.rennotor.ringover.ui.conversations.components

import android.content.Intent
import android.widget.FrameLayout
import androidx.core.content.FileProvider

/**
 * Opens the clicked PDF with an app chosen by the user, granting it read access.
 */
internal class MediaPdfsOpener(private val layout: FrameLayout) : (Any) -> Unit by @Suppress("UNUSED_LAMBDA_EXPRESSION") { item ->
    item as PdfFileItem
    /**
     * The authority must match the declared provider, or this throws for files outside its paths.
     */
    val uri = FileProvider.getUriForFile(layout.context, "${layout.context.packageName}.provider", item.pdf)

    val intent = Intent(Intent.ACTION_VIEW).apply {
        // The type is fixed, so only PDF viewers are offered.
        setDataAndType(uri, "application/pdf")
        // Without the read grant the viewer cannot open the content URI.
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NO_HISTORY
    }
    val chooser = Intent.createChooser(intent, "Open PDF")
    layout.context.startActivity(chooser)
}

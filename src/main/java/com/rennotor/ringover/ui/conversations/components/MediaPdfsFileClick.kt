package com.rennotor.ringover.ui.conversations.components

import app.logging.Loggers
import com.rennotor.ringover.AppUtils
import java.io.File

/**
 * Logs the clicked PDF and publishes it so the view can open it.
 */
internal class MediaPdfsFileClick(private val vm: MediaPdfsViewVMImpl, private val file: File) : () -> Any? {
    override fun invoke(): Any? {
    Loggers.multiLogger.log(AppUtils.concatFile("onClickItem =>  pdf: ", file))
    /**
     * postValue allows this to be called off the main thread.
     */
    vm.stateLiveData.postValue(PdfFileItem(file))
    return Unit
    }
}

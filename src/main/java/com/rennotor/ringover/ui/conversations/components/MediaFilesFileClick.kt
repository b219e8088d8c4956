package com.rennotor.ringover.ui.conversations.components

import app.logging.Loggers
import com.rennotor.ringover.AppUtils
import java.io.File

/**
 * Logs the clicked file and publishes it so the view can open it.
 */
internal class MediaFilesFileClick(private val vm: MediaFilesViewVMImpl, private val file: File) : () -> Any? {
    override fun invoke(): Any? {
    /**
     * Published with postValue, so this may run off the main thread and only the latest value
     * before dispatch is delivered.
     */
    Loggers.multiLogger.log(AppUtils.concatFile("onClickItem =>  value: ", file))
    vm.statusData.postValue(FileHolder(file))
    return Unit
    }
}

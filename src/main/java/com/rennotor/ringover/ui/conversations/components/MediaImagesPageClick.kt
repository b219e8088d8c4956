package com.rennotor.ringover.ui.conversations.components

import app.logging.Loggers
import com.rennotor.ringover.AppUtils
import java.io.File

/**
 * Collects the paths of all images next to the clicked one and publishes them with its position.
 */
internal class MediaImagesPageClick(private val viewModel: MediaImagesViewVMImpl, private val file: File, private val position: Int) : () -> Any? {
    override fun invoke(): Any? {
    /**
     * The position is the clicked item's adapter position and is passed on unchanged as the
     * viewer's start index.
     */
    val imagePaths = AppUtils.logAndNewList(Loggers.multiLogger, "onClickItem => position:$position, image: $file", arrayOf<Any>())
    /**
     * The clicked file's parent folder is listed again on each click, so the path list reflects
     * the folder at click time.
     */
    for (imageFile in MediaImagesViewVMImpl.listPathFileImages(file.parentFile) as List<File>) {
        imagePaths.add(imageFile.absolutePath)
    }
    /**
     * postValue allows this to run off the main thread.
     */
    with(viewModel) { stateLiveData.postValue(IndexedItems(imagePaths, position)) }
    return Unit
    }
}

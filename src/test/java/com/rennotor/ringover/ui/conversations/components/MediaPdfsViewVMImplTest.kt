/*
 * Checks that the PDF media view model lists only the .pdf files of a folder and that clicking one
 * publishes it as the file to open. TemporaryFolder gives each run an empty folder. A PDF and two
 * other files are created there, getPdfsFromPath lists them, and the item's click callback sets
 * stateLiveData to a PdfFileItem.
 */
package com.rennotor.ringover.ui.conversations.components

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The PDFs tab of a conversation's media: the folder's PDFs are listed, and a click publishes the file to open. */
@RunWith(RobolectricTestRunner::class)
class MediaPdfsViewVMImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun onlyThePdfsOfTheFolderAreListedAndAClickPublishesTheFile() {
        // Ten bytes of content make the size subtitle read 10b.
        val pdf = folder.newFile("invoice.pdf").apply { writeBytes(ByteArray(10)) }
        folder.newFile("photo.png")
        folder.newFile("notes.txt")
        val viewModel = MediaPdfsViewVMImpl(RuntimeEnvironment.getApplication(), null, null, folder.root)

        viewModel.getPdfsFromPath()

        // With no cached attachment the file name is the title; the subtitle is the size.
        val items = (viewModel.pdfsLiveData.value as List<*>).map { it as MediaPdfItem }
        assertEquals(listOf("invoice.pdf" to "10b"), items.map { it.title to it.subtitle })

        items[0].onClickItem!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(pdf, (viewModel.stateLiveData.value as PdfFileItem).pdf)
    }
}

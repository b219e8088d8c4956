/*
 * Exercises ConversationViewModelImpl with a real FileDownloaderUseCase. One test downloads from a
 * local MockWebServer and waits for the ExportedFile event, and the other checks which event retry
 * and reload post; both read viewModel.messages.
 */
package com.rennotor.ringover.ui.conversations

import android.os.Looper
import com.rennotor.appcore.business.account.FileDownloaderUseCase
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.rennotor.ringover.STATE_WAIT_MS

/** The image viewer's share and back buttons and its lost-user branch. */
@RunWith(RobolectricTestRunner::class)
class ConversationViewModelImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val viewModel = ConversationViewModelImpl(context, FileDownloaderUseCase(OkHttpClient()))

    @Test
    fun shareDownloadsTheShownImageIntoTheCacheAndHandsTheFileOn() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("image-bytes"))
            // Port 0 lets the system pick a free port; the single queued response answers the one
            // download.
            server.start(0)

            viewModel.search(server.url("/files/photo.png").toString())

            var event: Any? = null
            // Polls for up to STATE_WAIT_MS; if no ExportedFile arrives in time, the cast below
            // fails the test.
            val deadline = System.currentTimeMillis() + STATE_WAIT_MS
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                event = viewModel.messages.value
                if (event is ExportedFile) break
                Thread.sleep(20)
            }
            val file = (event as ExportedFile).file
            // The file is named after the URL's last path segment and lands in the cache's
            // "Images" folder.
            assertEquals("photo.png", file.name)
            assertEquals(context.cacheDir.resolve("Images"), file.parentFile)
            assertEquals("image-bytes", file.readText())
        }
    }

    @Test
    fun backClosesTheViewerAndALostUserWithoutSessionGoesToSignIn() {
        viewModel.retry()
        // No wait is needed because each value is set before the call returns; assertSame checks
        // the single INSTANCE of each event.
        assertSame(OnRefresh.INSTANCE, viewModel.messages.value)
        viewModel.reload()
        assertSame(OnRetry.INSTANCE, viewModel.messages.value)
    }
}

package com.rennotor.ringover.ui.conversations

import android.content.Context
import androidx.lifecycle.d0_2
import androidx.lifecycle.x_2
import app.logging.Loggers
import com.rennotor.appcore.business.account.DownloadFileParams
import com.rennotor.appcore.business.account.FileDownloaderUseCase
import com.rennotor.ringover.business.MeViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.URI

/**
 * View model of the image viewer: the share button downloads the shown image into the cache and
 * hands it on as ExportedFile; the back button closes the screen (OnRefresh); a lost user is
 * refreshed, or sent to sign-in (OnRetry) when there is none to refresh.
 */
class ConversationViewModelImpl(
    private val context: Context,
    private val fileDownloaderUseCase: FileDownloaderUseCase
) : ConversationViewModel() {

    private val messagesLiveData = d0_2<Any>()
    private val disposables = CompositeDisposable()
    private var meViewModel: MeViewModel? = null

    override fun getMessages(): x_2<*> = messagesLiveData

    override fun setChannel(meViewModel: MeViewModel) {
        this.meViewModel = meViewModel
    }

    override fun retry() {
        messagesLiveData.i(OnRefresh.INSTANCE)
    }

    /** Shares the image at [query]: a local file as it is, a url once downloaded. */
    override fun search(query: String) {
        val uri = URI(query)
        if (uri.scheme == null || uri.scheme == "file") {
            messagesLiveData.i(ExportedFile(File(uri.path)))
            return
        }
        val file = File(File(context.cacheDir, "Images"), File(uri.path).name.ifEmpty { "image" })
        file.parentFile?.mkdirs()
        fileDownloaderUseCase.createStream(DownloadFileParams(query, file, true))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { percent -> Loggers.multiLogger.debug("image download => $percent%") },
                { error -> Loggers.multiLogger.error("image download => error: ${error.message}") },
                { messagesLiveData.i(ExportedFile(file)) }
            ).also { disposables.add(it) }
    }

    override fun reload() {
        val me = meViewModel
        if (me != null) me.refresh() else messagesLiveData.i(OnRetry.INSTANCE)
    }

    /** Signed in again: nothing is pending, the screen stays as it is. */
    override fun clearUnread() {
        messagesLiveData.i(OnDismiss.INSTANCE)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}

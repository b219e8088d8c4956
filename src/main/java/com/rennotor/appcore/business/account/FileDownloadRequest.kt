/*
 * Gives the download inputs one base class, so FileDownloaderUseCase accepts any of them. The two
 * subclasses add no state and differ only in their type name.
 */
package com.rennotor.appcore.business.account

import java.io.File

/**
 * What [FileDownloaderUseCase] downloads: the file at [url] is written to [path]. Unless [force]
 * is set, a file already at [path] is kept and nothing is fetched.
 */
open class FileDownloadRequest(
    @JvmField val url: String,
    @JvmField val path: File,
    @JvmField val force: Boolean
) {
    /**
     * Every subclass prints as Params, so log lines do not tell the three types apart.
     */
    override fun toString() = "Params(url=$url, path=$path, force=$force)"
}

/** [FileDownloadRequest] as the voicemail settings name it. */
class FileDownloaderParams(url: String, path: File, force: Boolean) : FileDownloadRequest(url, path, force)

/** [FileDownloadRequest] as the conversation files name it. */
class DownloadFileParams(url: String, path: File, force: Boolean) : FileDownloadRequest(url, path, force)

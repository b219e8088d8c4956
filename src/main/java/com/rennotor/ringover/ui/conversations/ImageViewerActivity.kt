/*
 * Shows a swipeable full-screen pager of images whose URLs come in the launch Intent, opening at a
 * chosen page. onCreate inflates the layout and builds the pager adapter. It then subscribes to
 * live data from three view models: errors and call state from imageSource, authentication events
 * from mediaRepository, and actions from viewModel. An ExportedFile action is shared through a
 * FileProvider URI and a chooser. OnRetry opens the login screen and then closes this one, and
 * OnRefresh simply closes it.
 */
package com.rennotor.ringover.ui.conversations

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.FileProvider
import app.binding.ImageViewerBinding
import com.rennotor.ringover.R
import com.rennotor.ringover.business.CallIdEvent
import com.rennotor.ringover.business.CallReleased
import com.rennotor.ringover.business.ErrorMessage
import com.rennotor.ringover.business.ErrorWithMessage
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.NoUserError
import com.rennotor.ringover.business.OnAuthenticateOk
import com.rennotor.ringover.business.SipViewModel
import com.rennotor.ringover.ui.components.BaseActivity
import com.rennotor.ringover.ui.login.OAuthLoginActivity
import utils.ToastUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImageViewerActivity : BaseActivity() {
    companion object {
        /**
         * Extra key for a Serializable List<String> of image URLs; it must be present, since
         * imageUrls casts it to a non-null list.
         */
        const val ARGS_IMAGE_URLS = "ARGS_IMAGE_URLS"
        /**
         * Extra key for the page to open first; a missing value means page 0.
         */
        const val ARGS_INITIAL_POSITION = "ARGS_INITIAL_POSITION"
    }

    /**
     * Assigned in onCreate; the Loupe callbacks read binding.toolbar, so they must only run
     * afterwards.
     */
    lateinit var binding: ImageViewerBinding
    var adapter: ImageViewerAdapter? = null
    val viewModel: ConversationViewModel by viewModel()
    val mediaRepository: MeViewModel by inject()
    val imageSource: SipViewModel by inject()
    private val imageUrls by lazy {
        @Suppress("UNCHECKED_CAST")
        intent.getSerializableExtra(ARGS_IMAGE_URLS) as List<String>
    }
    private val initialPosition by lazy {
        intent.getIntExtra(ARGS_INITIAL_POSITION, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImageViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.setChannel(mediaRepository)
        android.view.c_2.l(binding.backButton) { viewModel.retry() }
        // Shares the URL at the adapter's current position, or the first URL while adapter is
        // still null.
        android.view.c_2.l(binding.shareButton) { viewModel.search(imageUrls[adapter?.position ?: 0]) }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowHomeEnabled(false)
            setDisplayShowTitleEnabled(false)
        }
        adapter = ImageViewerAdapter(this, this, imageUrls)
        binding.viewPager.adapter = adapter
        // Set after the adapter is attached so the requested page exists; an index of 2 opens the
        // third image.
        binding.viewPager.currentItem = initialPosition
        // ErrorMessage errors become a toast and a CallIdEvent starts an activity from its id; any
        // other error is ignored.
        com.bumptech.glide.c_2.r(imageSource.errorLiveData, this) { error ->
            when (error) {
                is ErrorMessage -> {
                    ToastUtils.show(this, error.message)
                }
                is CallIdEvent -> {
                    startActivity(io.reactivex.internal.operators.observable.y_2.j(error.id))
                }
            }
        }
        com.bumptech.glide.c_2.q(imageSource.callStateLiveData, this) { state ->
            if (state is CallReleased) {
                // Calls are cleared only when the released call leaves the list empty.
                if (imageSource.callList.isEmpty()) {
                    imageSource.clearCalls()
                }
            }
        }
        com.bumptech.glide.c_2.r(mediaRepository.toastLiveData, this) { event ->
            when (event) {
                is ErrorWithMessage -> Unit
                is NoUserError -> viewModel.reload()
                is OnAuthenticateOk -> viewModel.clearUnread()
            }
        }
        com.bumptech.glide.c_2.r(viewModel.messages, this) { action ->
            when (action) {
                is OnRetry -> {
                    // Finishing after starting login keeps this viewer out of the back stack.
                    startActivity(OAuthLoginActivity.createIntent())
                    finish()
                }
                is OnRefresh -> finish()
                is ExportedFile -> {
                    val authority = "$packageName.provider"
                    val uri = FileProvider.getUriForFile(this, authority, action.file)
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "*/*"
                        putExtra(Intent.EXTRA_STREAM, uri)
                    }
                    val chooser = Intent.createChooser(shareIntent, getString(R.string.share_file))

                    // Every app that can receive the share gets read and write access to the file
                    val resInfoList = packageManager.queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)
                    for (resolveInfo in resInfoList) {
                        // This local packageName shadows the activity's own; the authority above
                        // was already built from the activity's name.
                        val packageName = resolveInfo.activityInfo.packageName
                        grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    startActivity(chooser)
                }
                is OnDismiss -> Unit
            }
        }
    }
}

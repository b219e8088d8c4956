/*
 * Starts the conversation info view model from the intent extras, binds its three media components
 * to their containers, and forwards back and tab clicks to it. infoState drives the header text
 * and which media container is shown, loadingState drives the progress view, and navigationState
 * triggers toasts, the login screen or closing the screen. The view model is also told when the
 * screen stops.
 */
package com.rennotor.ringover.ui.conversations

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.components.BaseActivity
import com.rennotor.ringover.ui.conversations.components.MediaFilesViewVMImpl
import com.rennotor.ringover.ui.conversations.components.MediaImagesViewVMImpl
import com.rennotor.ringover.ui.conversations.components.MediaPdfsViewVMImpl
import com.rennotor.ringover.ui.conversations.components.bindToMediaFilesView
import com.rennotor.ringover.ui.conversations.components.bindToMediaImagesView
import com.rennotor.ringover.ui.conversations.components.bindToMediaPdfsView
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The conversation info screen (observable.y_2.m): who the conversation is with, and its images,
 * PDFs and other files in three tabs. The conversation is CONVERSATION_ID (team chat) or
 * CONVERSATION_UUID with CONVERSATION_CHANNEL.
 */
class ConversationInfoActivity : BaseActivity() {
    val viewModel: ConversationInfoViewModelBase by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conversation_info)
        // CONVERSATION_ID is read as Serializable, so a missing extra gives null rather than a
        // default 0.
        viewModel.initState(
            get<MeViewModel>(),
            intent.getSerializableExtra("CONVERSATION_ID") as Long?,
            intent.getStringExtra("CONVERSATION_CHANNEL"),
            intent.getStringExtra("CONVERSATION_UUID")
        )
        // These casts throw ClassCastException unless the view model's components are these
        // implementations.
        findViewById<FrameLayout>(R.id.conversation_info_images).bindToMediaImagesView(viewModel.imagesComponent as MediaImagesViewVMImpl, this)
        findViewById<FrameLayout>(R.id.conversation_info_pdfs).bindToMediaPdfsView(viewModel.pdfsComponent as MediaPdfsViewVMImpl, this)
        findViewById<FrameLayout>(R.id.conversation_info_files).bindToMediaFilesView(viewModel.filesComponent as MediaFilesViewVMImpl, this)

        findViewById<View>(R.id.conversation_info_back).setOnClickListener { viewModel.onClickBack() }
        findViewById<View>(R.id.conversation_info_tab_images).setOnClickListener { viewModel.onClickMediaImagesView() }
        findViewById<View>(R.id.conversation_info_tab_pdfs).setOnClickListener { viewModel.onClickMediaPdfsView() }
        findViewById<View>(R.id.conversation_info_tab_files).setOnClickListener { viewModel.onClickMediaFilesView() }

        // The cast throws if infoState posts anything other than a ConversationHeaderState.
        viewModel.infoState.observe(this) { show(it as ConversationHeaderState) }
        viewModel.loadingState.observe(this) {
            // Only true shows the progress view; false or null hides it.
            findViewById<View>(R.id.conversation_info_progress).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.navigationState.observe(this) { action ->
            when (action) {
                is ShowMessageAction -> Toast.makeText(this, action.message, Toast.LENGTH_LONG).show()
                is ShowLoginAction -> {
                    // The login screen is started by class name, and this screen finishes so that
                    // back does not return to it.
                    startActivity(Intent().setClassName(this, "com.rennotor.ringover.ui.login.OAuthLoginActivity"))
                    finish()
                }
                // A contact that can't be read (Cancelled) and back (Loaded) close the screen.
                else -> finish()
            }
        }
        // LiveData delivers to observers only once the screen is started, so this initial state
        // shows the images tab first, and any state infoState already holds replaces it at
        // onStart.
        show(ConversationHeaderState("MEDIA_IMAGES", false, null, false, null, null, null, 0))
    }

    override fun onStop() {
        // The view model is told before the superclass stops the screen.
        viewModel.onStop()
        super.onStop()
    }

    private fun show(state: ConversationHeaderState) {
        findViewById<TextView>(R.id.conversation_info_name).text = state.userName
        findViewById<TextView>(R.id.conversation_info_subtitle).text = state.userSubtitle
        // A currentView that matches none of the three keys hides every media container.
        findViewById<View>(R.id.conversation_info_images).visibility = visibleIf(state.currentView == "MEDIA_IMAGES")
        findViewById<View>(R.id.conversation_info_pdfs).visibility = visibleIf(state.currentView == "MEDIA_PDFS")
        findViewById<View>(R.id.conversation_info_files).visibility = visibleIf(state.currentView == "MEDIA_FILES")
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden containers take no space.
     */
    private fun visibleIf(shown: Boolean) = if (shown) View.VISIBLE else View.GONE
}

/*
 * Three extension functions turn a FrameLayout that holds the shared recycler layout into one of a
 * conversation's media lists: files, images or PDFs. Each follows the same order. It binds the
 * layout, sets the empty text, and gives the recycler a layout manager and a BindableAdapter. That
 * adapter holds a single item definition, whose rows come from a supplier built on the view model.
 * Finally it passes the view model's two LiveData, with the lifecycle owner, to c_2.q and c_2.r.
 * Files and PDFs share the item_media_file row and differ only in supplier and binder.
 */
package com.rennotor.ringover.ui.conversations.components

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerViewBinding
import com.rennotor.ringover.R
import com.rennotor.uicore.AdapterItemDefinition
import com.rennotor.uicore.BindableAdapter
import com.bumptech.glide.c_2
import com.google.android.play.core.assetpacks.l0_2

/**
 * The layout must hold the views RecyclerViewBinding expects, or bind fails. The rows come from
 * filesData and the load status from statusData.
 */
fun FrameLayout.bindToMediaFilesView(
        attachedFilesLoader: MediaFilesViewVMImpl,
        lifecycleOwner: LifecycleOwner
) {
    val binding = RecyclerViewBinding.bind(this)
    // The empty text is set before the observers are attached, so it is in place when the first
    // status arrives.
    binding.emptyText.setText(context.getString(R.string.conversation_media_files_empty))
    binding.recyclerView.run {
        // Tells the recycler that changes in its items never change its own size, so item updates
        // can skip resizing the list.
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        // With one definition, every row uses the same layout and the same binder.
        adapter = BindableAdapter(
                l0_2.t(
                        AdapterItemDefinition(
                                layoutId = R.layout.item_media_file,
                                items = MediaFilesListSupplier(attachedFilesLoader),
                                bind = MediaFilesItemBinder
                        )
                )
        )
    }

    // Files and load status come from separate sources and are observed independently, so either
    // may arrive first.
    c_2.q(attachedFilesLoader.filesData, lifecycleOwner, MediaFilesStateObserver(binding))
    c_2.r(attachedFilesLoader.statusData, lifecycleOwner, MediaFilesOpener(this))
}

/**
 * Images come from imagesLiveData and the load state from stateLiveData.
 */
fun FrameLayout.bindToMediaImagesView(
        viewModel: MediaImagesViewVMImpl,
        lifecycleOwner: LifecycleOwner
) {
    val binding = RecyclerViewBinding.bind(this)
    binding.emptyText.setText(context.getString(R.string.conversation_media_images_empty))
    binding.recyclerView.run {
        setHasFixedSize(true)
        // A grid with a span count of 1 lays images out in a single column, like a linear list.
        layoutManager = GridLayoutManager(context, 1)
        adapter =  BindableAdapter(
                l0_2.t(
                        AdapterItemDefinition(
                                layoutId = R.layout.item_media_image,
                                items = MediaImagesListSupplier(viewModel),
                                bind = MediaImagesItemBinder
                        )
                )
        )
    }
    // Images and state are observed separately; the status observer works on the FrameLayout, not
    // the binding.
    c_2.q(viewModel.imagesLiveData, lifecycleOwner, MediaImagesStateObserver(binding))
    c_2.r(viewModel.stateLiveData, lifecycleOwner, MediaImagesOpener(this))
}

/**
 * PDFs use the generic file row; only MediaPdfsListSupplier and MediaPdfsItemBinder tell them
 * apart from the files list.
 */
fun FrameLayout.bindToMediaPdfsView(
        viewModel: MediaPdfsViewVMImpl,
        lifecycleOwner: LifecycleOwner
) {
    val binding = RecyclerViewBinding.bind(this)
    binding.emptyText.setText(context.getString(R.string.conversation_media_pdfs_empty))
    binding.recyclerView.run {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        adapter = BindableAdapter(
                l0_2.t(AdapterItemDefinition(
                        layoutId = R.layout.item_media_file,
                        items = MediaPdfsListSupplier(viewModel),
                        bind = MediaPdfsItemBinder
                ))
        )
    }
    c_2.q(viewModel.pdfsLiveData, lifecycleOwner, MediaPdfsStateObserver(binding))
    c_2.r(viewModel.stateLiveData, lifecycleOwner, MediaPdfsOpener(this))
}

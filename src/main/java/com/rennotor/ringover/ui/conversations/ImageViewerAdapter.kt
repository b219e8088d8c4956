package com.rennotor.ringover.ui.conversations

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.igreenwood.loupe.Loupe
import com.rennotor.ringover.R

/** One page per image url: the image loaded into item_image_viewer, set up by LoupeSetup. */
class ImageViewerAdapter(
    private val activity: ImageViewerActivity,
    private val context: Context,
    private val imageUrls: List<String>
) : PagerAdapter() {

    /** The page on screen, the one the share button sends. */
    var position = 0

    override fun getCount(): Int = imageUrls.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(context).inflate(R.layout.item_image_viewer, container, false) as ViewGroup
        val image = page.findViewById<ImageView>(R.id.image)
        Glide.with(context).load(imageUrls[position]).into(image)
        LoupeSetup(activity)(Loupe.create(image, page))
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        this.position = position
    }
}

/*
 * Loads images into views through Glide. Every request is built by load, then shaped by one
 * transformation or by a placeholder before into(view). b unwraps a Lazy view-model store owner.
 * No state is kept between calls.
 */
package com.bumptech.glide;

import android.widget.ImageView;

import androidx.lifecycle.ViewModelStoreOwner;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.Lazy;

/**
 * A key of the dial pad (each key is a subclass), and loading images into views with Glide.
 */
public abstract class e_2 {

    /** The owner that a lazily given view model store owner stands for. */
    public static ViewModelStoreOwner b(Lazy<? extends ViewModelStoreOwner> owner) {
        return owner.getValue();
    }

    private static RequestBuilder<android.graphics.drawable.Drawable> load(ImageView view, Object model) {
        RequestManager manager = Glide.with(view);
        // An Integer model goes to the resource-id overload; anything else, such as a URL string,
        // File or Uri, takes the generic one.
        return model instanceof Integer ? manager.load((Integer) model) : manager.load(model);
    }

    /** Shows the image, cut to a circle. */
    public static void k(ImageView view, Object model) {
        load(view, model).circleCrop().into(view);
    }

    /** Shows the image, or the placeholder while it loads and when it can't be had. */
    public static void l(ImageView view, Object model, int placeholder) {
        load(view, model).placeholder(placeholder).error(placeholder).into(view);
    }

    /** Shows the image with its corners rounded by the radius in pixels. */
    public static void m(ImageView view, Object model, int radius) {
        // The radius is kept at 1 pixel or more, so a 0 coming from a truncated 0.5f still rounds
        // by 1.
        load(view, model).transform(new RoundedCorners(Math.max(radius, 1))).into(view);
    }
}

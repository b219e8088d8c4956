/*
 * Gives Glide a request option that crops every loaded image to a circle.
 */
package a4;

import com.bumptech.glide.request.RequestOptions;

/** Glide request options. */
public final class f_2 {

    private f_2() {
    }

    /** Crops the loaded picture to a circle. */
    public static RequestOptions s() {
        return RequestOptions.circleCropTransform();
    }
}

/*
 * Listens to a view's animation and acts only when it ends, and only for kind 2; every other kind
 * leaves the view as it is.
 */
package animations

import android.view.View
import android.view.animation.Animation

/**
 * Ends a view's animation; kind 2, the status banner sliding out, hides the view once it is out.
 */
class ViewAnimationListener(private val kind: Int, private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        if (kind == 2) {
            // GONE takes the slid-out view out of the layout so it no longer holds space.
            view.visibility = View.GONE
        }
    }
}

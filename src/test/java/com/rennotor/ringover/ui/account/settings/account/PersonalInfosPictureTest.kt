/*
 * Runs under the configured MainApplication with the server rule. The MeViewModel comes from the
 * global Koin and is refreshed, and the test waits for the user before it opens the personal
 * information screen. It then encodes a small PNG in memory and registers it with Robolectric's
 * content resolver under a media content URI. That URI is passed to the fragment's view model, and
 * the test waits until the screen's picture view has a drawable.
 */
package com.rennotor.ringover.ui.account.settings.account

import com.rennotor.appcore.network.StubServerRule
import com.rennotor.ringover.awaitState
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.rennotor.ringover.MainApplication
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** A picture picked on the personal information screen is uploaded, and the screen shows it once the user comes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class PersonalInfosPictureTest {
    /**
     * The rule is built with rxInPlace set to false, so results are awaited rather than expected
     * on return.
     */
    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false)


    @Test
    fun aPickedPictureIsShown() {
        val me = GlobalContext.get().get<MeViewModel>()
        // Loads the user first, so the screen and the upload have one to work with.
        me.refresh()
        // Waits, under the label "user", on the value the refresh posts.
        awaitState("user") { me.eventsLiveData.value }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PersonalInfosFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val picture = fragment.requireView().findViewById<ImageView>(R.id.settings_personal_infos_picture)

        // An 8 by 8 bitmap compressed to PNG, giving the bytes the picked picture is read from.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.parse("content://media/external/images/media/42")
        // Registers the bytes with Robolectric's content resolver, so opening this URI returns
        // them.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, ByteArrayInputStream(png.toByteArray()))
        // Passes the URI to the view model directly, in place of a picker result.
        fragment.viewModel.updatePicture(uri)
        // Passes once the picture view has a drawable. The label names the step if the wait runs
        // out.
        awaitState("picture shown") { picture.drawable }
    }
}

/*
 * Opens the messages screen on a WhatsApp conversation that the rule seeds with the status
 * Inactive. For that conversation the test expects a template button to be shown. Pressing the
 * button opens ChooseNumberTemplateBottomSheet. The test takes the sheet's first row, checks its
 * text, clicks it, and then polls the server's messages for the conversation until the template
 * text appears. The user is loaded through MeViewModel before the screen is built.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import com.rennotor.appcore.network.StubServerRule
import com.rennotor.ringover.awaitState
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.MainApplication
import com.rennotor.ringover.business.MeViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A WhatsApp conversation whose 24 h window closed: the template button lists the number's templates, and one is sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class WhatsAppTemplateTest {
    /**
     * The seed gets conversation w-2, Inactive and not archived, with an internal and an external
     * number. The test expects this state to bring up the template button instead of free typing.
     */
    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false) { with(it) {
        getAsJsonArray("whatsapp/conversations").add(JsonParser.parseString("""{"uu_id": "w-2", "status": "Inactive", "archived": false,
            "creation_date": "2026-12-11T08:00:00Z", "internal_number": {"number": 33100000001}, "external_number": {"number": 33600000012}}"""))
    } }


    @Test
    fun aTemplateIsPickedFromTheListAndSent() {
        val me = GlobalContext.get().get<MeViewModel>()
        me.refresh()
        awaitState("the user") { me.eventsLiveData.value }
        // createMessageIntent takes the channel name in upper case and the conversation uuid.
        val screen = Robolectric.buildActivity(ChannelConversationMessagesActivity::class.java,
            ChannelConversationMessagesActivity.createMessageIntent("WHATSAPP", "w-2")).setup().visible().get()
        // isShown is true only when the button and all its ancestors are visible and attached, so
        // the wait also covers the screen finishing its state update.
        awaitState("the template button") { screen.binding.channelTemplateButton.isShown }
        screen.binding.channelTemplateButton.performClick()

        val sheet = awaitState("the template list") {
            screen.supportFragmentManager.fragments.filterIsInstance<ChooseNumberTemplateBottomSheet>().firstOrNull()?.view
        }
        val list = sheet.findViewById<RecyclerView>(com.rennotor.ringover.R.id.recycler)
        // Takes the first row without matching any text; the next assertion then requires exactly
        // one view in it that carries the template text.
        val row = awaitState("the template's row") { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull() }
        assertEquals(listOf("Hello, thanks for reaching Northwind."),
            ArrayList<View>().also { row.findViewsWithText(it, "Northwind", View.FIND_VIEWS_WITH_TEXT) }.map { (it as TextView).text.toString() })
        // In this screen the row click alone sends the template; no validate button is pressed
        // before waiting for the message.
        row.performClick()

        // Polls the server rather than the screen, so the wait ends only when the message has
        // actually been posted.
        awaitState("the template sent") {
            ringoverApi(ServerUrls.api).getChannelConversationMessages("whatsapp", "w-2").blockingFirst().messages
                .any { it.data == "Hello, thanks for reaching Northwind." }
        }
    }
}

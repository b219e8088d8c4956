/*
 * Drives the new-conversation screen end to end under Robolectric, against the server run by
 * StubServerRule. The rule's seed gets one extra WhatsApp number, so the sender sheet has a real
 * choice. The user is loaded through MeViewModel before the activity is built. sheetRow waits for
 * a bottom sheet of a given type and then for a row holding some text; the test uses it to pick a
 * sender and a template, and sets the recipient through ConversationActionListener. After sending,
 * it reads the server back through ringoverApi and checks the created conversation, its first
 * message and the screen that was started.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.MainApplication
import com.rennotor.ringover.R
import com.rennotor.ringover.awaitState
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

/** A new WhatsApp conversation: one of two numbers, a dialled customer and a template; sending creates it and opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class NewChannelConversationActivityTest {
    /**
     * The block edits the seed JSON: it appends a second entry to the whatsapp/numbers array, so
     * the sender sheet lists two numbers and the chosen one must win.
     */
    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false) { with(it) {
        getAsJsonArray("whatsapp/numbers").add(JsonParser.parseString("""{"number": 33100000002}"""))
    } }

    /**
     * There are two waits: first for a fragment of type T to have a view, then for a row whose
     * subtree has a view whose text contains the given text (findViewsWithText ignores case). The
     * template sheet's list has the id recycler, and every other sheet type is looked up by
     * recycler_out_numbers. Only rows that currently exist as children of the list are searched.
     */
    private inline fun <reified T : DialogFragment> sheetRow(screen: NewChannelConversationActivity, text: String): View {
        val sheet = awaitState("the ${T::class.simpleName}") { screen.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view }
        val list = sheet.findViewById<RecyclerView>(if (T::class == ChooseNumberTemplateBottomSheet::class) R.id.recycler else R.id.recycler_out_numbers)
        return awaitState("the row '$text'") {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
                ArrayList<View>().also { row.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
            }
        }
    }

    @Test
    fun aTemplateIsSentToADialledNumberAndTheNewConversationOpens() {
        // MeViewModel comes from the app's Koin graph. Refreshing it and waiting until
        // eventsLiveData holds a value means the user is loaded before the screen starts.
        val me = GlobalContext.get().get<MeViewModel>()
        me.refresh()
        awaitState("the user") { me.eventsLiveData.value }
        // setup() runs the activity to resumed, and visible() attaches its window so clicks and
        // list layout behave as on a device.
        val screen = Robolectric.buildActivity(NewChannelConversationActivity::class.java).setup().visible().get()
        val send = screen.findViewById<View>(R.id.new_channel_conversation_send)

        screen.findViewById<View>(R.id.new_channel_conversation_from).performClick()
        sheetRow<ChooseChannelInternalNumberBottomSheet>(screen, "+33100000001").performClick()
        // What the dialer sheet hands on when a number is typed there.
        ConversationActionListener(screen, 0).accept("0612345678")
        // Choosing a row in the template sheet only selects it; the assertion below shows that
        // send stays off until the sheet's validate button is pressed.
        screen.findViewById<View>(R.id.new_channel_conversation_template).performClick()
        sheetRow<ChooseNumberTemplateBottomSheet>(screen, "Northwind").performClick()
        assertEquals(false, send.isEnabled)
        // single() fails if the template sheet was added more than once.
        screen.supportFragmentManager.fragments.filterIsInstance<ChooseNumberTemplateBottomSheet>().single()
            .view!!.findViewById<View>(R.id.validate_btn).performClick()
        // Validating fills the template data field, and with a sender and a recipient already set,
        // send becomes enabled.
        awaitState("the form filled in") { send.isEnabled }
        assertEquals("Hello, thanks for reaching Northwind.",
            screen.findViewById<TextView>(R.id.new_channel_conversation_template_data).text.toString())
        send.performClick()

        // nextStartedActivity pops the recorded intent, so it is read once and kept in opened.
        val opened = awaitState("the new conversation opened") { shadowOf(screen).nextStartedActivity }
        val api = ringoverApi(ServerUrls.api)
        // The typed 0612345678 is matched on the server as 33612345678, so the created
        // conversation must store the recipient in international form. single() fails on zero or
        // several matches.
        val created = api.getChannelConversations("whatsapp", hashMapOf()).blockingGet().conversations
            .single { it.externalNumber?.number == 33612345678L }
        // The conversation must carry the sender picked in the sheet, not the extra number the
        // rule added.
        assertEquals(33100000001L, created.internalNumber?.number)
        assertEquals(ChannelConversationMessagesActivity::class.java.name, opened.component?.className)
        // The started screen learns which conversation to show from the CONVERSATION_UUID extra,
        // which must equal the created uuid.
        assertEquals(created.uuId, opened.getStringExtra("CONVERSATION_UUID"))
        assertEquals(listOf("Hello, thanks for reaching Northwind."),
            api.getChannelConversationMessages("whatsapp", created.uuId!!).blockingFirst().messages.map { it.data })
    }
}

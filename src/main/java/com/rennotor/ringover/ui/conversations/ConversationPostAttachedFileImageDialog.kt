package com.rennotor.ringover.ui.conversations

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.rennotor.ringover.R
import java.io.File

/**
 * Shows the files just uploaded for a message (pairs of file and name) with a field for the text
 * that goes with them; sending hands both to the callback.
 */
class ConversationPostAttachedFileImageDialog(message: String? = null, items: List<*> = emptyList<Any>()) : DialogFragment() {
    init {
        // Kept in the arguments, so a dialog the system rebuilds with none reads them back.
        arguments = Bundle().apply { putString("MESSAGE", message); putSerializable("ITEMS", ArrayList(items)) }
    }

    private val message: String? get() = requireArguments().getString("MESSAGE")
    private val items: List<*> get() = requireArguments().getSerializable("ITEMS") as List<*>

    var callback: ConversationMessagesCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val field = AppCompatEditText(requireContext())
        field.setHint(R.string.conversation_post_message_hint)
        field.setText(message)
        val names = items.map { ((it as Pair<*, *>).second ?: (it.first as File).name).toString() }
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(names.joinToString("\n"))
            .setView(field)
            .setPositiveButton(R.string.conversation_send) { _, _ ->
                // An empty text posts the files alone. A rebuilt dialog has lost its callback and
                // hands the files to the messages screen that shows it.
                (callback ?: ConversationMessagesCallback(requireActivity() as ConversationMessagesActivity)).onPostFiles(field.text?.toString()?.trim()?.ifEmpty { null }, items)
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}

/*
 * Builds the whole binding in the constructor: bind only casts the root, and the constructor looks
 * up every view through find, which throws NullPointerException naming the resource of the first
 * id it cannot find. So a built binding never holds a null view. The two list areas are not views
 * but nested PushSmsViewBinding objects, each bound from its own container view, so the same inner
 * ids are looked up separately under each container.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.binding.PushSmsViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.rennotor.ringover.R;

/**
 * View binding of the SMS conversations page (fragment_conversations_external): the toggle between
 * the two-way SMS list and the one-way (push SMS) list, each list's search bar and the two lists.
 */
public final class FragmentConversationsExternalBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton conversationsExternalBtn;
    public final PushSmsViewBinding conversationsExternalViewLayout;
    public final MaterialButton conversationsPushSmsBtn;
    public final PushSmsViewBinding conversationsPushSmsViewLayout;
    public final MaterialButtonToggleGroup conversationsToggleGroup;
    public final AppCompatTextView edtSearch;
    public final AppCompatEditText edtSearchOneWay;
    public final AppCompatImageButton resetExternalSearch;
    public final AppCompatImageButton resetOneWaySearch;
    public final LinearLayout searchExternalLayout;
    public final LinearLayout searchOneWayLayout;

    private FragmentConversationsExternalBinding(LinearLayout root) {
        this.root = root;
        // Lookups run in this order, so when several ids are missing the message names the
        // earliest one here, starting with conversations_external_btn.
        conversationsExternalBtn = find(root, R.id.conversations_external_btn);
        // find throws before PushSmsViewBinding.bind runs if the container is missing, so bind
        // never receives null.
        conversationsExternalViewLayout = PushSmsViewBinding.bind(find(root, R.id.conversations_external_view_layout));
        conversationsPushSmsBtn = find(root, R.id.conversations_push_sms_btn);
        conversationsPushSmsViewLayout = PushSmsViewBinding.bind(find(root, R.id.conversations_push_sms_view_layout));
        conversationsToggleGroup = find(root, R.id.conversations_toggle_group);
        edtSearch = find(root, R.id.edt_search);
        edtSearchOneWay = find(root, R.id.edt_search_one_way);
        resetExternalSearch = find(root, R.id.reset_external_search);
        resetOneWaySearch = find(root, R.id.reset_one_way_search);
        searchExternalLayout = find(root, R.id.search_external_layout);
        searchOneWayLayout = find(root, R.id.search_one_way_layout);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentConversationsExternalBinding bind(View root) {
        // Any root that is not a LinearLayout throws ClassCastException here, before a single view
        // is looked up.
        return new FragmentConversationsExternalBinding((LinearLayout) root);
    }

    /** The view of that id under root; throws naming the id when it is missing. */
    private static <T extends View> T find(View root, int id) {
        // View.findViewById matches root itself before its descendants. T is inferred from the
        // field assigned, so a view of another class throws ClassCastException at that assignment
        // in the constructor.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

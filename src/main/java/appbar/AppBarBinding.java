/*
 * Holds one of five view sets behind one root: bind picks an in-call button or an app bar, inflate
 * builds the internal conversations page, and the five-argument constructor maps views found
 * elsewhere by kind. Only the fields of the set that was filled are non-null, and some fields are
 * second names for one view (back and backButton, title and titleView). Every lookup goes through
 * require, so a missing view throws a NullPointerException naming its resource.
 */
package appbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.PushSmsViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding shared by several small layouts. bind takes an app bar (appbar: back, title) or an
 * in-call button (item_incall_button: icon, label, selector, progress bar); inflate the internal
 * conversations page (fragment_conversations_internal: search field and conversations list); the
 * screens that found their views themselves build it with a trailing int saying which: 2 the power
 * dialer notice (its three buttons and separator), 4 the social data page (its list), 6 an
 * onboarding permission row.
 */
public final class AppBarBinding {
    public final View root;
    // appbar
    public View back;
    public View backButton;
    public View title;
    public View titleView;
    // item_incall_button
    public View icon;
    public View label;
    public View selector;
    public View progressbar;
    // fragment_conversations_internal
    public AppCompatEditText edtSearch;
    public AppCompatImageButton resetSearch;
    public PushSmsViewBinding pushSms;
    // 2, 4: the views in the order given
    public View secondView;
    public View thirdView;
    public View fourthView;
    public View fifthView;
    public RecyclerView recyclerView;
    // 6: onboarding permission row
    public View description;
    public View mandatory;
    public View picto;

    private AppBarBinding(View root) {
        this.root = root;
    }

    /**
     * For kinds 2 and 4 the views are stored in the order given, and recyclerView is set only when
     * fifth is a RecyclerView, so a fifth view of any other type leaves it null. Any other kind,
     * for example 5, throws IllegalArgumentException.
     */
    public AppBarBinding(ViewGroup root, View second, View third, View fourth, View fifth, int kind) {
        this(root);
        switch (kind) {
            case 2:
            case 4:
                secondView = second;
                thirdView = third;
                fourthView = fourth;
                fifthView = fifth;
                if (fifth instanceof RecyclerView) {
                    recyclerView = (RecyclerView) fifth;
                }
                break;
            case 6:
                description = second;
                mandatory = third;
                picto = fourth;
                // For kind 6, fifth becomes both title and titleView.
                title = fifth;
                titleView = fifth;
                break;
            default:
                throw new IllegalArgumentException("Unknown binding kind: " + kind);
        }
    }

    /** The root view, as the caller's type. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getRoot() {
        return (T) root;
    }

    public static AppBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the inflated root, not parent, is returned; the
        // addView below attaches it when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_conversations_internal, parent, false);
        if (attachToParent) {
            // The view is attached before its children are looked up, so if a lookup then throws,
            // parent already holds the view.
            parent.addView(root);
        }
        AppBarBinding binding = new AppBarBinding(root);
        binding.edtSearch = require(root, R.id.edt_search);
        binding.resetSearch = require(root, R.id.reset_search);
        // push_sms must exist; the view found is handed to PushSmsViewBinding.bind for its own
        // fields.
        binding.pushSms = PushSmsViewBinding.bind(require(root, R.id.push_sms));
        return binding;
    }

    /**
     * Binds an in-call button (when the view has a label) or else an app bar; throws naming the
     * first view missing.
     */
    public static AppBarBinding bind(View root) {
        AppBarBinding binding = new AppBarBinding(root);
        // label is probed without require: its presence marks an in-call button and its absence an
        // app bar, so a layout with both binds as an in-call button and leaves back and title
        // null.
        binding.label = ViewBindings.findChildViewById(root, R.id.label);
        if (binding.label != null) {
            binding.icon = require(root, R.id.icon);
            binding.selector = require(root, R.id.selector);
            binding.progressbar = require(root, R.id.progressbar);
            return binding;
        }
        // A view with no label and no back throws naming back, not label.
        binding.back = require(root, R.id.back);
        binding.backButton = binding.back;
        binding.title = require(root, R.id.title);
        binding.titleView = binding.title;
        return binding;
    }

    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

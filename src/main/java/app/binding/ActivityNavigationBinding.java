/*
 * Inflates the navigation layout and looks up each required child view once, keeping them in final
 * fields so callers reach them without repeated searches. The private constructor sends every
 * lookup through find, which throws a NullPointerException naming the missing resource. A layout
 * that lacks any of these ids therefore fails at construction instead of leaving a null field. The
 * status banner and the progress bar are included layouts, so each is wrapped in its own binding.
 * inflate is the only public way to build one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rennotor.ringover.R;
import com.rennotor.ringover.databinding.ProgressBarBinding;

/**
 * View binding of the navigation screen (activity_navigation): the tab bar (call logs, contacts,
 * conversations with their unread counter, settings with the user's avatar and status), the dialer
 * button, the connection status banner, the notification card and the tab content.
 */
public final class ActivityNavigationBinding implements ViewBinding {
    /**
     * The inflated layout's root, cast to CoordinatorLayout; a layout with another root type fails
     * with ClassCastException in the constructor.
     */
    public final CoordinatorLayout root;
    /**
     * Another name for the root: the constructor assigns it the same object, so both fields always
     * hold one view.
     */
    public final CoordinatorLayout navigationRoot;
    public final MaterialButton calllogs;
    public final MaterialButton contacts;
    public final FrameLayout conversations;
    public final AppCompatImageView chatsIcon;
    public final AppCompatTextView chatsCounter;
    public final FrameLayout settings;
    public final AppCompatImageView avatar;
    public final AppCompatImageView status;
    public final FloatingActionButton floatingDialerButton;
    public final StatusBinding connexionStatusViewLayout;
    public final CardView cardNotif;
    public final ProgressBarBinding progressBar;

    private ActivityNavigationBinding(View root) {
        this.root = (CoordinatorLayout) root;
        this.navigationRoot = this.root;
        this.calllogs = find(root, R.id.calllogs);
        this.contacts = find(root, R.id.contacts);
        this.conversations = find(root, R.id.conversations);
        this.chatsIcon = find(root, R.id.chats_icon);
        this.chatsCounter = find(root, R.id.chats_counter);
        this.settings = find(root, R.id.settings);
        this.avatar = find(root, R.id.avatar);
        this.status = find(root, R.id.status);
        this.floatingDialerButton = find(root, R.id.floating_dialer_button);
        // The included status banner is found here first, so a missing include throws before
        // StatusBinding.bind runs.
        this.connexionStatusViewLayout = StatusBinding.bind(find(root, R.id.connexion_status_view_layout));
        this.cardNotif = find(root, R.id.card_notif);
        // Same pattern as the banner: the include must be present before ProgressBarBinding.bind
        // receives it.
        this.progressBar = ProgressBarBinding.bind(find(root, R.id.progress_bar));
        // The content view is not kept in a field; this call still throws if the layout lacks it.
        find(root, R.id.content);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ActivityNavigationBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the root comes back detached, and the caller places
        // it on screen itself.
        return new ActivityNavigationBinding(inflater.inflate(R.layout.activity_navigation, null, false));
    }

    /** The view of the id under root; throws naming it when it is missing. */
    private static <T extends View> T find(View root, int id) {
        // findChildViewById searches root's descendants and returns null when no view has the id,
        // which is what the check below relies on.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/name form, so the message
            // names the view that is missing.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * Packs up to ten arguments from one of six unrelated constructor shapes into generic Object
 * fields and records the shape in layoutVariant. Variants 0 to 3 hold the views and child bindings
 * of a screen. Variant 6 holds providers, which get() resolves into a new m1_2. Variant 7 builds a
 * RealtimeClient around a new listener set and keeps both for startIfListening. None of the
 * methods checks layoutVariant before casting, except getLayout, and all of its branches cast the
 * same way.
 */
package app.binding;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.assetpacks.b1_2;
import com.google.android.play.core.assetpacks.m1_2;
import com.google.android.play.core.assetpacks.q0_2;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import appbar.AppBarBinding;
import core.AppHandle;
import di.LazyValue;
import di.LazyValues;
import di.ValueProvider;
import identity.InstallationIds;
import com.rennotor.ringover.databinding.ProgressBarBinding;
import packs.PackService;
import packsupport.PackExecutor;
import panel.PanelBinding;
import realtime.CacheClient;
import realtime.FetchHandler;
import realtime.MetadataClient;
import realtime.RealtimeClient;

public final class MultiLayoutBinding implements ValueProvider {

    /**
     * The six constructors set this to 0, 1, 2, 3, 6 or 7.
     */
    public final int layoutVariant;

    public final Object rootLayout;

    public final Object appBarLayout;

    public final Object navButton;

    public final Object recyclerView;

    public final Object titleView;

    public final Object contentView;

    public final Object footerView;

    public final Object actionButton;

    public final Object statusView;

    public final Object progressView;

    /**
     * In variant 0 the ConstraintLayout root goes to appBarLayout and the first LinearLayout to
     * rootLayout, so getLayout returns that inner LinearLayout rather than the root. The
     * CallItemBinding is kept in statusView.
     */
    public MultiLayoutBinding(ConstraintLayout fab_wechat, LinearLayout Viewline, LinearLayout Viewline1, FrameLayout recyclerView, FloatingActionButton fab_skype, MaterialButton fab_call, CallItemBinding message_container, AppCompatTextView statusView, FloatingActionButton fab_line, FloatingActionButton fab_google) {
        this.layoutVariant = 0;
        this.appBarLayout = fab_wechat;
        this.rootLayout = Viewline;
        this.navButton = Viewline1;
        this.recyclerView = recyclerView;
        this.titleView = fab_skype;
        this.actionButton = fab_call;
        this.contentView = fab_line;
        this.progressView = statusView;
        this.statusView = message_container;
        this.footerView = fab_google;
    }

    /**
     * Variant 1 stores the root LinearLayout in rootLayout and the other LinearLayouts in
     * navButton and statusView. The MaterialButtons go to actionButton, recyclerView and
     * titleView, and the text views fill the remaining fields.
     */
    public MultiLayoutBinding(LinearLayout fab_wechat, MaterialButton fab_call, LinearLayout fab_line, AppCompatTextView fab_google, AppCompatTextView fab_skype, MaterialButton fab_pixelmonkey, MaterialButton fab_bitcoin, AppCompatTextView fab_zimbabwe, AppCompatTextView fab_email, LinearLayout bottom_action_layout) {
        this.layoutVariant = 1;
        this.rootLayout = fab_wechat;
        this.actionButton = fab_call;
        this.navButton = fab_line;
        this.progressView = fab_google;
        this.appBarLayout = fab_skype;
        this.recyclerView = fab_pixelmonkey;
        this.titleView = fab_bitcoin;
        this.contentView = fab_zimbabwe;
        this.footerView = fab_email;
        this.statusView = bottom_action_layout;
    }

    /**
     * Variant 2 stores the root LinearLayout, a ProgressBarBinding in appBarLayout and an
     * AppBarBinding in navButton. The text input and its layout go to recyclerView and titleView,
     * and five text views fill the remaining fields.
     */
    public MultiLayoutBinding(LinearLayout fab_wechat, ProgressBarBinding message_loader, AppBarBinding history_divider, TextInputEditText msgEditView, TextInputLayout msgInputLayout, AppCompatTextView messageCount, AppCompatTextView textCharLimit, AppCompatTextView textError, AppCompatTextView fileContainer, AppCompatTextView fileMessage) {
        this.layoutVariant = 2;
        this.rootLayout = fab_wechat;
        this.appBarLayout = message_loader;
        this.navButton = history_divider;
        this.recyclerView = msgEditView;
        this.titleView = msgInputLayout;
        this.progressView = messageCount;
        this.contentView = textCharLimit;
        this.footerView = textError;
        this.actionButton = fileContainer;
        this.statusView = fileMessage;
    }

    /**
     * Variant 3 is the only constructor whose parameter names match the fields, and each argument
     * is stored under its own name.
     */
    public MultiLayoutBinding(LinearLayout rootLayout, AppBarLayout appBarLayout, AppCompatImageButton navButton, AppCompatImageButton recyclerView, RecyclerView titleView, ProgressBarBinding contentView, NestedScrollView footerView, SectionBinding actionButton, PanelBinding statusView, FooterBinding progressView) {
        this.layoutVariant = 3;
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.navButton = navButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.contentView = contentView;
        this.footerView = footerView;
        this.actionButton = actionButton;
        this.statusView = statusView;
        this.progressView = progressView;
    }

    /**
     * Variant 6 is the shape get() works on, where each field holds a provider. The two z_2
     * arguments go to rootLayout and navButton, and get() casts both of them to ValueProvider.
     */
    public MultiLayoutBinding(ValueProvider fab_wechat, com.google.android.play.core.assetpacks.z_2 fab_line, com.google.android.play.core.assetpacks.z_2 fab_google, ValueProvider fab_skype, ValueProvider fab_call, ValueProvider message_container, ValueProvider textInputEnvelope, ValueProvider statusView, ValueProvider fab_line2, ValueProvider fab_google2) {
        this.layoutVariant = 6;
        this.appBarLayout = fab_wechat;
        this.rootLayout = fab_line;
        this.navButton = fab_google;
        this.recyclerView = fab_skype;
        this.titleView = fab_call;
        this.contentView = message_container;
        this.footerView = textInputEnvelope;
        this.actionButton = statusView;
        this.statusView = fab_line2;
        this.progressView = fab_google2;
    }

    /**
     * Variant 7 creates one LinkedHashSet and passes it to the new RealtimeClient. It then stores
     * that same set in appBarLayout and the client in rootLayout, so this object and the client
     * share the set. The other arguments are kept as given.
     */
    public MultiLayoutBinding(AppHandle fab_wechat, InstallationIds fab_line, FetchHandler fab_google, CacheClient fab_skype, Context fab_call, String message_container, MetadataClient statusView, ScheduledExecutorService fab_line2) {
        this.layoutVariant = 7;
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        RealtimeClient realtimeClient = new RealtimeClient(fab_wechat, fab_line, fab_google, fab_skype, fab_call, message_container, linkedHashSet, statusView, fab_line2);
        this.appBarLayout = linkedHashSet;
        this.rootLayout = realtimeClient;
        this.recyclerView = fab_wechat;
        this.navButton = fab_google;
        this.titleView = fab_line;
        this.contentView = fab_skype;
        this.footerView = fab_call;
        this.actionButton = message_container;
        this.statusView = statusView;
        this.progressView = fab_line2;
    }

    // Starts the client only when at least one listener is registered.
    public final synchronized void startIfListening() {
        if (!((Set) this.appBarLayout).isEmpty()) {
            ((RealtimeClient) this.rootLayout).start(0L);
        }
    }

    /**
     * Every branch casts rootLayout to LinearLayout, which matches variants 0 to 3, where a
     * LinearLayout is stored there. Variants 6 and 7 store a z_2 or a RealtimeClient in that field
     * instead.
     */
    public final LinearLayout getLayout() {
        int variant = this.layoutVariant;
        Object rootLayout = this.rootLayout;
        switch (variant) {
            case 0:
            default:
                return (LinearLayout) rootLayout;
            case 1:
                return (LinearLayout) rootLayout;
            case 2:
                return (LinearLayout) rootLayout;
        }
    }

    /**
     * Builds a new m1_2 on each call from four inputs: the first provider's value, the second
     * provider wrapped by LazyValues.of, the third provider's value and the eighth provider
     * wrapped the same way. get() is not called on those two wrapped providers here. The method
     * works on the variant 6 layout, where every field is a provider.
     */
    @Override
    public final Object get() {
        // Every provider is resolved in order; the casts check the resolved types.
        Object packSource = ((ValueProvider) this.appBarLayout).get();
        LazyValue lazySource = LazyValues.of((ValueProvider) this.rootLayout);
        Object packLoader = ((ValueProvider) this.navButton).get();
        PackService packService = (PackService) ((ValueProvider) this.recyclerView).get();
        Object queue = ((ValueProvider) this.titleView).get();
        Object store = ((ValueProvider) this.contentView).get();
        Object extractor = ((ValueProvider) this.footerView).get();
        LazyValue lazyAction = LazyValues.of((ValueProvider) this.actionButton);
        PackExecutor packExecutor = (PackExecutor) ((ValueProvider) this.statusView).get();
        Object sessions = ((ValueProvider) this.progressView).get();
        Object sharedInstance = m1_2.e;
        com.google.android.play.core.assetpacks.o_2 source = (com.google.android.play.core.assetpacks.o_2) packSource;
        com.google.android.play.core.assetpacks.l_2 loader = (com.google.android.play.core.assetpacks.l_2) packLoader;
        q0_2 queueValue = (q0_2) queue;
        com.google.android.play.core.assetpacks.h0_2 storeValue = (com.google.android.play.core.assetpacks.h0_2) store;
        com.google.android.play.core.assetpacks.y_2 extractorValue = (com.google.android.play.core.assetpacks.y_2) extractor;
        b1_2 sessionsValue = (b1_2) sessions;
        return new m1_2(source, lazySource, loader, lazyAction);
    }
}

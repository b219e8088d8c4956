/*
 * Binds the blacklist settings screen. bind checks that eight required children exist under a
 * LinearLayout root, then wraps the root, the empty-state container, the add-block button, the
 * number input, the list and the swipe-refresh layout. A missing child aborts with a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.components.ColoredSwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class SettingsBlacklistBinding {

	public final ConstraintLayout emptyStateContainer;

	public final AppCompatImageButton addBlockButton;

	public final AppCompatEditText blockNumberInput;

	public final RecyclerView blacklistRecyclerView;

	public final ColoredSwipeRefreshLayout swipeRefresh;

	public final LinearLayout root;

	public SettingsBlacklistBinding(LinearLayout fab_wechat, ConstraintLayout Viewline, AppCompatImageButton Viewline1, AppCompatEditText textInputEnvelope, RecyclerView statusView, ColoredSwipeRefreshLayout fab_line) {
		this.root = fab_wechat;
		this.emptyStateContainer = Viewline;
		this.addBlockButton = Viewline1;
		this.blockNumberInput = textInputEnvelope;
		this.blacklistRecyclerView = statusView;
		this.swipeRefresh = fab_line;
	}

	/**
	 * Lookups run in a fixed order, and each runs only after the previous child was found.
	 * resourceId is advanced before every lookup, so a layout lacking only the swipe-refresh view
	 * reports settings_blacklist_swipe_refresh. The root is cast to LinearLayout last, after all
	 * eight children are found.
	 */
	public static SettingsBlacklistBinding bind(View Viewline1) {
		int resourceId = R.id.empty_state_container;
		// Each found view is cast to its expected widget type, so a child with the right ID but
		// another class throws ClassCastException rather than the missing-view error.
		ConstraintLayout emptyStateContainer = (ConstraintLayout) ViewBindings.findChildViewById(Viewline1, R.id.empty_state_container);
		if (emptyStateContainer != null) {
			resourceId = R.id.settings_blacklist_add_block_btn;
			AppCompatImageButton addBlockButton = (AppCompatImageButton) ViewBindings.findChildViewById(Viewline1, R.id.settings_blacklist_add_block_btn);
			if (addBlockButton != null) {
				resourceId = R.id.settings_blacklist_add_block_number;
				AppCompatEditText _blockNumberInput = (AppCompatEditText) ViewBindings.findChildViewById(Viewline1, R.id.settings_blacklist_add_block_number);
				if (_blockNumberInput != null) {
					resourceId = R.id.settings_blacklist_add_block_title;
					AppCompatTextView blockTextView = (AppCompatTextView) ViewBindings.findChildViewById(Viewline1, R.id.settings_blacklist_add_block_title);
					if (blockTextView != null) {
						resourceId = R.id.settings_blacklist_number_container;
						ConstraintLayout numberContainer = (ConstraintLayout) ViewBindings.findChildViewById(Viewline1, R.id.settings_blacklist_number_container);
						if (numberContainer != null) {
							resourceId = R.id.settings_blacklist_number_header;
							LinearLayout numberHeader = (LinearLayout) ViewBindings.findChildViewById(Viewline1, R.id.settings_blacklist_number_header);
							if (numberHeader != null) {
								resourceId = R.id.settings_blacklist_recyclerview;
								RecyclerView _blacklistRecyclerView = (RecyclerView) ViewBindings.findChildViewById(Viewline1, R.id.settings_blacklist_recyclerview);
								if (_blacklistRecyclerView != null) {
									resourceId = R.id.settings_blacklist_swipe_refresh;
									ColoredSwipeRefreshLayout swipeRefreshLayout = (ColoredSwipeRefreshLayout) ViewBindings.findChildViewById(Viewline1, R.id.settings_blacklist_swipe_refresh);
									if (swipeRefreshLayout != null) {
										return new SettingsBlacklistBinding((LinearLayout) Viewline1, emptyStateContainer, addBlockButton, _blockNumberInput, _blacklistRecyclerView, swipeRefreshLayout);
									}
								}
							}
						}
					}

				}
			}
		}

		// Reached whenever a lookup returned null. The message ends with the full resource name of
		// that ID.
		String resId = Viewline1.getResources().getResourceName(resourceId);
		throw new NullPointerException("Missing required view with ID: ".concat(resId));
	}

}

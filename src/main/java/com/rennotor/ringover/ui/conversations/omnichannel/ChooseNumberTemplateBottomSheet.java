/*
 * Lets the user pick a message template in a bottom sheet and reports the choice to a
 * NumberTemplateListener. The constructor takes the templates, a preselected uuId and flags for
 * the send and validate buttons. onCreateView finds the recycler and both buttons or throws a
 * NullPointerException naming the missing id. onViewCreated tints and wires the buttons, sets
 * their enabled state and builds the list adapter. handleButtonClick matches a uuId to a template,
 * passes that template's uuId and data to listener, and dismisses the sheet.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.c_2;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennotor.ringover.ui.dialogs.BaseBottomSheet;
import b5.f_2;
import compat.ContextColorResolver;
import compat.ColorResources;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.account.settings.workinghours.DialogShowListener;
import com.rennotor.uicore.AdapterItemDefinition;
import com.rennotor.uicore.BindableAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.play.core.assetpacks.l0_2;
import layouts.ChooseNumberTemplateBinding;
import app.logging.Loggers;

import java.util.Iterator;
import java.util.List;

public final class ChooseNumberTemplateBottomSheet extends BaseBottomSheet {

	public static final int $stable = 0;

	public ChooseNumberTemplateBinding binding;
	public NumberTemplateListener listener;
	public final List<RingoverApiResponse.ChannelConversationNumberTemplateResponse> templates;
	public final String uuId;
	public final boolean showSend;
	public final boolean showValidate;
	/**
	 * Copied from uuId each time onViewCreated runs.
	 */
	public String selectedUuId;

	/**
	 * The mask bits are 1 for templates, 2 for uuId, 4 for showValidate and 8 for showSend. For
	 * example, mask 6 keeps templates and showSend but forces uuId to null and showValidate to
	 * false.
	 */
	public ChooseNumberTemplateBottomSheet(int defaultsMask, String uuId, List<RingoverApiResponse.ChannelConversationNumberTemplateResponse> templates, boolean showValidate, boolean showSend) {
		// each set bit of defaultsMask replaces the matching argument with its default
		this.templates = (defaultsMask & 1) != 0 ? null : templates;
		this.uuId = (defaultsMask & 2) != 0 ? null : uuId;
		this.showValidate = (defaultsMask & 4) != 0 ? false : showValidate;
		this.showSend = (defaultsMask & 8) != 0 ? false : showSend;
	}

	public ChooseNumberTemplateBottomSheet() {
		// Mask 15 sets all four bits, so the null and false arguments are overridden anyway. The
		// result is no templates, no uuId and both button flags off.
		this(15, null, null, false, false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated without attaching it to container. Children are then checked in the
		// order recycler, send, validate.
		View view = inflater.inflate(R.layout.choose_number_template_bottom_sheet, container, false);
		int id = R.id.recycler;
		RecyclerView recycler = (RecyclerView) e6.b_2.i(id, view);
		if (recycler != null) {
			id = R.id.send_btn;
			MaterialButton send = (MaterialButton) e6.b_2.i(id, view);
			if (send != null) {
				id = R.id.validate_btn;
				MaterialButton validate = (MaterialButton) e6.b_2.i(id, view);
				if (validate != null) {
					// 3 selects this layout's variant in the shared binding class
					binding = new ChooseNumberTemplateBinding((LinearLayout) view, recycler, send, validate, 3);
					return (LinearLayout) binding.root;
				}
			}
		}
		// id still holds the lookup that failed. For example, it is R.id.send_btn when the
		// recycler was found but the send button was not.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Resets the selection to the preselected uuId whenever the view is recreated.
		selectedUuId = this.uuId;

		MaterialButton validateBtn = (MaterialButton) binding.validateBtn;
		Context context = requireContext();
		// touches ColorResources so its static state is set up before resolving colors
		Object colorLock = ColorResources.lock;
		// ColorStateList.valueOf wraps one resolved color for every state, so both buttons get the
		// same tint whatever their pressed or enabled state.
		validateBtn.setBackgroundTintList(ColorStateList.valueOf(ContextColorResolver.getColor(context, R.color.color_states_whatsapp_selector)));
		((MaterialButton) binding.sendBtn).setBackgroundTintList(ColorStateList.valueOf(ContextColorResolver.getColor(requireContext(), R.color.color_states_whatsapp_selector)));

		// Each button is only wired when its flag is true. The handlers are constructed with this
		// sheet.
		if (showValidate) {
			c_2.p((MaterialButton) binding.validateBtn);
			c_2.l((MaterialButton) binding.validateBtn, new ChooseNumberTemplateBottomSheetOnViewCreated1(this));
		}
		if (showSend) {
			c_2.p((MaterialButton) binding.sendBtn);
			c_2.l((MaterialButton) binding.sendBtn, new ChooseNumberTemplateBottomSheetOnViewCreated2(this));
		}

		// If either button is shown, both are enabled only when a uuId was preselected. When
		// neither flag is set, the enabled state is left as the layout defines it.
		if (showSend || showValidate) {
			if (uuId != null) {
				((MaterialButton) binding.sendBtn).setEnabled(true);
				((MaterialButton) binding.validateBtn).setEnabled(true);
			} else {
				((MaterialButton) binding.sendBtn).setEnabled(false);
				((MaterialButton) binding.validateBtn).setEnabled(false);
			}
		}

		RecyclerView recycler = (RecyclerView) binding.recycler;
		recycler.setNestedScrollingEnabled(false);
		recycler.setHasFixedSize(true);
		// fails early if the sheet is not attached to a context
		requireContext();
		recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
		// One definition using the row_text layout, with two callbacks each constructed with this
		// sheet.
		List items = l0_2.t(
				new AdapterItemDefinition(R.layout.row_text,
						new ChooseNumberTemplateBottomSheetOnViewCreated51(this),
						new ChooseNumberTemplateBottomSheetOnViewCreated52(this))
		);
		recycler.setAdapter(new BindableAdapter(items));
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		f_2 d = (f_2) super.onCreateDialog(savedInstanceState);
		// This sheet passes code 3 to DialogShowListener, where the internal number sheet passes
		// 2.
		d.setOnShowListener(new DialogShowListener(d, 3));
		return d;
	}

	/**
	 * Static, and takes the sheet as an argument. The log line uses concat, which throws a
	 * NullPointerException when uuId is null. The search keeps the first template for which
	 * e7.t0_2.b(template.getUuId(), uuId) is true.
	 */
	public static void handleButtonClick(ChooseNumberTemplateBottomSheet sheet, String uuId) {
		Loggers.multiLogger.info("clickOnBtn => uuId: ".concat(uuId));
		RingoverApiResponse.ChannelConversationNumberTemplateResponse selected = null;
		if (sheet.templates != null) {
			Iterator<RingoverApiResponse.ChannelConversationNumberTemplateResponse> iterator = sheet.templates.iterator();
			while (iterator.hasNext()) {
				RingoverApiResponse.ChannelConversationNumberTemplateResponse template = iterator.next();
				if (e7.t0_2.b(template.getUuId(), uuId)) {
					selected = template;
					break;
				}
			}
		}

		// If templates is null or nothing matches, nothing is reported and the sheet stays open. A
		// match dismisses the sheet even when no listener is set.
		if (selected != null) {
			if (sheet.listener != null) {
				String data = selected.getData();
				// Null data is sent as an empty string, so the listener never receives null for
				// data.
				if (data == null) data = "";
				sheet.listener.onMessageAction(uuId, data);
			}
			sheet.dismiss();
		}
	}

}

/*
 * Bottom sheet that lists brands in a RecyclerView and offers a validate button, built from a
 * brand list and an optional preselected brand id. onCreateView inflates the layout, binds the
 * error text, recycler and button by hand, and stores the binding. onViewCreated then reads that
 * binding, so it must run after onCreateView. It tints and wires the button, enables it only when
 * a preselected id was given, and installs a single-row-type adapter whose callbacks hold this
 * sheet.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennotor.ringover.databinding.ChooseFromBrandBottomSheetBinding;

import com.rennotor.ringover.ui.dialogs.BaseBottomSheet;

import compat.ContextColorResolver;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.account.settings.workinghours.DialogShowListener;
import com.rennotor.uicore.AdapterItemDefinition;
import com.rennotor.uicore.BindableAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.play.core.assetpacks.AssetPackUtils;

import compat.ColorResources;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class ChooseFromBrandBottomSheet extends BaseBottomSheet {

  public static final int NONE = 0;

  public ChooseFromBrandBottomSheetBinding binding;

  public final java.util.List brands;

  public final java.lang.Long brandId;

  public ActivityRef host;

  public java.lang.Long selectedBrandId;

  /**
   * Both id fields start from the same argument; brandId stays fixed and decides the button's
   * initial enabled state.
   */
  public ChooseFromBrandBottomSheet(java.util.List brands, java.lang.Long selectedBrandId) {
    this.brands = brands;
    this.brandId = selectedBrandId;
    this.selectedBrandId = selectedBrandId;
  }

  @Override()
  public final android.app.Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
    android.app.Dialog dialog = super.onCreateDialog(savedInstanceState);
    // The listener is set before the dialog is returned, so it is in place for the first show.
    dialog.setOnShowListener(new DialogShowListener(dialog, 5));
    return dialog;
  }

  @Override()
  public final android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = inflater.inflate(R.layout.choose_from_brand_bottom_sheet, container, false);
    // id always holds the view being looked up, so a failure names the first missing view; if the
    // recycler is absent, id is R.id.recycler when the throw runs.
    int id = R.id.error_state;
    AppCompatTextView errorState = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.error_state);
    if (errorState != null) {
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
      if (recycler != null) {
        id = R.id.validate_btn;
        MaterialButton validateBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.validate_btn);
        if (validateBtn != null) {
          // The binding is built only when all three views were found, and stored for
          // onViewCreated.
          ChooseFromBrandBottomSheetBinding holder = new ChooseFromBrandBottomSheetBinding((LinearLayout) view, errorState, recycler, validateBtn);
          binding = holder;
          LinearLayout root;
          switch (3) {
            case 3:
              root = (LinearLayout) holder.root;
              break;
            default:
              root = (LinearLayout) holder.root;
              break;
          }
          Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
          return root;
        }
      }
    }
    // Reached only when one of the three lookups returned null.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override()
  public final void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    ChooseFromBrandBottomSheetBinding binding = this.binding;
    // A null binding means onCreateView has not stored one; the helper throws, so the following
    // throw is never reached.
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    MaterialButton validateButton = (MaterialButton) binding.validateButton;
    Context context = requireContext();
    Object lock = ColorResources.lock;
    // The background tint is a single-color list made from the color resolved for this resource in
    // the current context.
    validateButton.setBackgroundTintList(ColorStateList.valueOf(ContextColorResolver.getColor(context, R.color.color_states_brand_selector)));
    ChooseFromBrandBottomSheetBinding clickBinding = this.binding;
    if (clickBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    MaterialButton validateBtn = (MaterialButton) clickBinding.validateButton;
    Intrinsics.checkNotNullExpressionValue(validateBtn, "validateBtn");
    // The click handler holds this sheet, so it can act on its fields when the button is pressed.
    android.view.c_2.l(validateBtn, new ChooseFromBrandBottomSheetOnViewCreated1(this));
    Number currentBrandId = this.brandId;
    Unit enabledResult;
    // enabledResult records which branch ran: Unit when a brand id exists, null otherwise. With an
    // id of 42 the button is enabled; with the no-argument constructor it stays disabled.
    if (currentBrandId != null) {
      currentBrandId.longValue();
      ChooseFromBrandBottomSheetBinding enableBinding = this.binding;
      if (enableBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      ((MaterialButton) enableBinding.validateButton).setEnabled(true);
      enabledResult = Unit.INSTANCE;
    } else {
      enabledResult = null;
    }
    // No brand selected yet: the validate button stays disabled
    if (enabledResult == null) {
      ChooseFromBrandBottomSheetBinding disableBinding = this.binding;
      if (disableBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      ((MaterialButton) disableBinding.validateButton).setEnabled(false);
    }
    ChooseFromBrandBottomSheetBinding listBinding = this.binding;
    if (listBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    RecyclerView recycler = (RecyclerView) listBinding.recycler;
    // Nested scrolling is off, so the list does not pass its scrolling on to the sheet, and a
    // fixed size lets the recycler skip re-measuring when its items change.
    recycler.setNestedScrollingEnabled(false);
    recycler.setHasFixedSize(true);
    requireContext();
    // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the items in normal order.
    recycler.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
    ChooseFromBrandBottomSheetOnViewCreated4Lambda1 bindRow = new ChooseFromBrandBottomSheetOnViewCreated4Lambda1(this);
    ChooseFromBrandBottomSheetOnViewCreated4Lambda2 rowCallback = new ChooseFromBrandBottomSheetOnViewCreated4Lambda2(this);
    // The adapter gets one item definition: the row_brand layout plus a bind lambda and a
    // callback, each holding this sheet.
    List items = AssetPackUtils.listOf(new AdapterItemDefinition(R.layout.row_brand, bindRow, rowCallback));
    recycler.setAdapter(new BindableAdapter(items));
  }

  /**
   * Android recreates fragments through a no-argument constructor; here brands and the id are both
   * null, so the button starts disabled.
   */
  public ChooseFromBrandBottomSheet() {
    this(null, null);
  }
}

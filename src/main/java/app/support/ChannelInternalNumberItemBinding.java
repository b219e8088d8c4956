/*
 * Holds one of three view sets behind the same root, and only the fields of the set that was bound
 * are non-null. bind tells the number row from the contact row by probing for output_number first
 * and then avatar; the public constructor fills the time zone sheet and accepts only kind 3.
 * require and missing give every lookup the same failure: a NullPointerException naming the id's
 * resource.
 */
package app.support;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.rennotor.ringover.R;

/**
 * View binding shared by a number row (row_output_dialer_number_dropdown), a compact contact row
 * (avatar and title), both bound with bind, and the time zone sheet, built from the views it found
 * (kind 3).
 */
public final class ChannelInternalNumberItemBinding {
    public final View root;
    // row_output_dialer_number_dropdown
    public AppCompatImageView outputNumberCountry;
    public AppCompatTextView outputNumber;
    public AppCompatTextView outputNumberText;
    public AppCompatTextView outputNumberStandard;
    // compact contact row
    public AppCompatImageView avatar;
    public AppCompatTextView title;
    // 3: the time zone sheet
    public LinearLayout emptyStateTimezoneContainer;
    public RecyclerView recyclerView;
    public SearchBarBinding timeZoneSearchBar;
    public SearchBarBinding searchBar;

    private ChannelInternalNumberItemBinding(View root) {
        this.root = root;
    }

    /**
     * this(root) runs before the kind check, but when the check throws the object is discarded, so
     * a caller never receives a half-filled binding.
     */
    public ChannelInternalNumberItemBinding(LinearLayout root, LinearLayout emptyStateTimezoneContainer, RecyclerView recyclerView, SearchBarBinding timeZoneSearchBar, int kind) {
        this(root);
        if (kind != 3) {
            throw new IllegalArgumentException("Unknown binding kind: " + kind);
        }
        this.emptyStateTimezoneContainer = emptyStateTimezoneContainer;
        this.recyclerView = recyclerView;
        this.timeZoneSearchBar = timeZoneSearchBar;
        // searchBar and timeZoneSearchBar refer to the same instance, so either name reaches the
        // sheet's search bar.
        this.searchBar = timeZoneSearchBar;
    }

    /** The root view, as the caller's type. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getRoot() {
        // The cast is unchecked: asking for the wrong subtype fails with ClassCastException at the
        // caller's assignment, not here.
        return (T) root;
    }

    /**
     * Binds a number row (output_number_country, output_number, output_number_standard) or, when
     * the view has no number, a compact contact row (avatar, title); throws naming the first view
     * missing.
     */
    public static ChannelInternalNumberItemBinding bind(View root) {
        ChannelInternalNumberItemBinding binding = new ChannelInternalNumberItemBinding(root);
        binding.outputNumber = ViewBindings.findChildViewById(root, R.id.output_number);
        // Probing output_number first means a layout containing both output_number and avatar
        // binds as a number row, leaving avatar and title null.
        if (binding.outputNumber != null) {
            binding.outputNumberText = binding.outputNumber;
            binding.outputNumberCountry = require(root, R.id.output_number_country);
            binding.outputNumberStandard = require(root, R.id.output_number_standard);
            return binding;
        }
        // A view with neither output_number nor avatar is reported as missing output_number, the
        // first view the number row needs.
        if (ViewBindings.findChildViewById(root, R.id.avatar) == null) {
            throw missing(root, R.id.output_number);
        }
        binding.avatar = require(root, R.id.avatar);
        binding.title = require(root, R.id.title);
        return binding;
    }

    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw missing(root, id);
        }
        return view;
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}

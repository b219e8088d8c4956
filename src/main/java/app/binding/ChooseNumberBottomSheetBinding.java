/*
 * Inflates the choose-number bottom sheet and wraps its root LinearLayout and its recycler of
 * outgoing numbers. Required children are checked before the binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.rennotor.ringover.R;

import androidx.viewbinding.ViewBindings;

public final class ChooseNumberBottomSheetBinding {

    public final RecyclerView recyclerOutNumbers;

    public final LinearLayout root;

    public ChooseNumberBottomSheetBinding(LinearLayout fab_wechat, RecyclerView recyclerView) {
        this.root = fab_wechat;
        this.recyclerOutNumbers = recyclerView;
    }


    /**
     * Inflates with attachToRoot false, so the new view is not added to the given parent, which
     * only supplies layout parameters. The error_state view and the recycler must both exist,
     * checked in that order.
     */
    public static ChooseNumberBottomSheetBinding inflate(LayoutInflater Viewline1, ViewGroup inflater) {
        View root = Viewline1.inflate(R.layout.choose_from_number_bottom_sheet, inflater, false);
        // i always holds the ID being checked. If only the recycler is missing, the thrown message
        // names recycler_out_numbers.
        int i = R.id.error_state;
        AppCompatTextView recyclerOutNumbers = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.error_state);
        if (recyclerOutNumbers != null) {
            i = R.id.recycler_out_numbers;
            RecyclerView couponRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_out_numbers);
            if (couponRecyclerView != null) {
                return new ChooseNumberBottomSheetBinding((LinearLayout) root, couponRecyclerView);
            }

        }

        String typeId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(typeId));
    }

    public ChooseNumberBottomSheetBinding(LinearLayout fab_wechat, RecyclerView recyclerView, int variant) {
        this.root = fab_wechat;
        this.recyclerOutNumbers = recyclerView;
    }

}

/*
 * Inflates the pick-list sheet and binds its four views in two passes: first each id is checked,
 * then each is looked up again to build the binding. The check pass throws NullPointerException
 * naming the first missing id in array order, so the second pass never sees null. The class does
 * not implement ViewBinding; getRoot only returns the root.
 */
package dialogbindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.rennotor.ringover.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding of the searchable pick-list sheet (choose_ivrs_dialog) that the tags and IVRs
 * dialogs share: a title, a search field with its close button, and the list.
 */
public final class ChooseIvrsDialogBinding {
    public final LinearLayout root;
    public final AppCompatTextView title;
    public final AppCompatEditText edtSearch;
    public final AppCompatImageButton closeSearch;
    public final RecyclerView recyclerView;

    public ChooseIvrsDialogBinding(LinearLayout root, AppCompatTextView title, AppCompatEditText edtSearch,
            AppCompatImageButton closeSearch, RecyclerView recyclerView) {
        this.root = root;
        this.title = title;
        this.edtSearch = edtSearch;
        this.closeSearch = closeSearch;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ChooseIvrsDialogBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.choose_ivrs_dialog, container, false);
        // The check order decides the message: if edt_search and recycler_view are both missing,
        // it names edt_search.
        int[] ids = {R.id.title, R.id.edt_search, R.id.close_search, R.id.recycler_view};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(root, id) == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
            }
        }
        // Each parameter's type is inferred from the constructor, so a view of another class
        // throws ClassCastException here. A root that is not a LinearLayout throws here too.
        return new ChooseIvrsDialogBinding((LinearLayout) root, ViewBindings.findChildViewById(root, R.id.title),
                ViewBindings.findChildViewById(root, R.id.edt_search), ViewBindings.findChildViewById(root, R.id.close_search),
                ViewBindings.findChildViewById(root, R.id.recycler_view));
    }
}

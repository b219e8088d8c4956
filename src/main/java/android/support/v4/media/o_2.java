/*
 * Holds the views of one of several layouts in eight untyped slots plus a variant number, filled
 * by the static bind and inflate methods. Each factory looks up its required ids through find,
 * which throws on the first missing one, so every slot a factory fills is non-null. Callers know
 * the variant from the factory they used and cast slots to match. c() reads the root back.
 */
package android.support.v4.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.rennotor.ringover.R;
import com.rennotor.ringover.databinding.ProgressBarBinding;

/**
 * Shrinker output: the view bindings of several layouts merged into one class with slots b to i;
 * the root is always in b. The trailing int of the constructor says which layout filled it:
 * 1 the contact search (fragment_search_contact: search field c, empty text d, progress e, list f,
 * reset button g), 2 the contact tabs sheet (bottom_sheet_contact_tabs: tabs f, pager i), 3 a row of
 * my numbers (row_my_number: loader d, selected mark f, icon g, number h, label i), 5 a row of output
 * numbers (country flag c, selected mark d, label e, title f, type icon g, separator h and its
 * container i). Readers cast each slot to the view its layout put there.
 */
public final class o_2 {
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    /**
     * Recorded only; nothing in this class branches on it.
     */
    public final int variant;

    public o_2(Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, int variant) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.variant = variant;
    }

    /** The root view. */
    public final View c() {
        return (View) b;
    }

    /** Binds a row of my numbers (row_my_number). */
    public static o_2 a(View root) {
        View[] views = find(root, R.id.my_number_loader, R.id.my_number_selected, R.id.my_number_icon,
                R.id.my_number_number, R.id.my_number_label);
        // Binds an existing row view without inflating; slots c and e stay null.
        return new o_2(root, null, views[0], null, views[1], views[2], views[3], views[4], 3);
    }

    /** Inflates the contact tabs sheet (bottom_sheet_contact_tabs). */
    public static o_2 d(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, adding the root to parent is left to the caller.
        View root = inflater.inflate(R.layout.bottom_sheet_contact_tabs, parent, false);
        View[] views = find(root, R.id.contact_tabs, R.id.contact_pager);
        return new o_2(root, null, null, null, views[0], null, null, views[1], 2);
    }

    /** Inflates the contact search (fragment_search_contact). */
    public static o_2 e(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_search_contact, parent, false);
        View[] views = find(root, R.id.edt_search, R.id.empty_text, R.id.progress, R.id.recycler_view, R.id.reset_search);
        // Slot e holds a ProgressBarBinding rather than a View, so readers cast it to that
        // binding.
        return new o_2(root, views[0], views[1], ProgressBarBinding.bind(views[2]), views[3], views[4], null, null, 1);
    }

    /** The views of the ids under root, in order; throws naming the first one missing. */
    private static View[] find(View root, int... ids) {
        // Ids are checked in the given order, so with two missing ids the error names the first.
        View[] views = new View[ids.length];
        for (int n = 0; n < ids.length; n++) {
            views[n] = ViewBindings.findChildViewById(root, ids[n]);
            if (views[n] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[n]));
            }
        }
        return views;
    }
}

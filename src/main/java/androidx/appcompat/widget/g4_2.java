/*
 * Holds seven untyped references that callers read by slot and cast. The static g is the only
 * builder here: it looks up the avatars view's children in a fixed order and throws on the first
 * missing id, so every slot it fills holds a found view.
 */
package androidx.appcompat.widget;

import android.view.View;

import com.rennotor.ringover.R;

import androidx.viewbinding.ViewBindings;

/**
 * Shrinker output: several seven-slot holders merged into one class. The slots c, e, k, l, m, n, o
 * take the constructor's arguments in order: the contacts screen's views (root, add button, app
 * bar, tabs, search field, reset button, pager), a component's seven adapters, or the crash
 * reporter's user metadata (its background worker in e, the user id reference in o). Readers cast
 * each slot to the type that its constructor put there.
 */
public final class g4_2 {
    public final Object c;
    public final Object e;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;

    public g4_2(Object c, Object e, Object k, Object l, Object m, Object n, Object o) {
        this.c = c;
        this.e = e;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }

    /**
     * Binds a call's avatars view: root in c, the two avatar images in e and k, their cards in l
     * and m, the contact details icon in n (o stays empty). A missing view throws like a
     * generated binding.
     */
    public static g4_2 g(View root) {
        int[] ids = {R.id.avatar1, R.id.avatar2, R.id.avatar_layout, R.id.avatar_layout2, R.id.detail_contact_icon};
        View[] views = new View[ids.length];
        // The loop stops at the first missing id, so later ids are never looked up.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the numeric id into its full resource name, so the message
                // points at the layout entry that is absent.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The order of ids fixes the slot each view lands in, so reordering the array moves views
        // between slots.
        return new g4_2(root, views[0], views[1], views[2], views[3], views[4], null);
    }
}

/*
 * Adapts ViewObjectWrapper rows for a RecyclerView, using each row's layout id as its view type so
 * that onCreateViewHolder can inflate that id directly. rows() picks the source on every call: if
 * items holds a Function0 it is invoked, otherwise items is taken as the list itself, and null
 * becomes an empty list. The first constructor keeps a provider and has no click handler; the
 * second starts empty with a click handler and waits for submitList.
 */
package com.rennotor.uicore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Shows rows of {@link ViewObjectWrapper}; each row is inflated from its wrapper's layout and bound
 * by its wrapper's definition. The rows are either read from a provider on every count and bind, or
 * set as a list in {@link #items} by a caller that gave a click callback instead; either way a
 * change is shown after refresh.
 */
public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.Holder> {
    /** A provider (Function0) of the rows, or the list of rows itself. */
    public Object items;
    /** Called with a row's view object when the row is clicked, unless its binder sets its own. */
    public final OnItemClick onItemClick;
    public final List<? extends LayoutDefinition> definitions;

    public ContactListAdapter(Function0<?> items, List<? extends LayoutDefinition> definitions) {
        this.items = items;
        this.onItemClick = null;
        this.definitions = definitions;
    }

    public ContactListAdapter(OnItemClick onItemClick, List<? extends LayoutDefinition> definitions) {
        this.items = Collections.emptyList();
        this.onItemClick = onItemClick;
        this.definitions = definitions;
    }

    @SuppressWarnings("unchecked")
    private List<ViewObjectWrapper> rows() {
        Object rows = items instanceof Function0 ? ((Function0<?>) items).invoke() : items;
        return rows == null ? Collections.<ViewObjectWrapper>emptyList() : (List<ViewObjectWrapper>) rows;
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    /** The view type is the row's layout id. */
    @Override
    public int getItemViewType(int position) {
        // Two definitions with the same layout id share a view type and so share recycled holders;
        // this works because the binder is taken from the row, not from the view type.
        return rows().get(position).definition.layoutId;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ViewObjectWrapper row = rows().get(position);
        if (onItemClick != null) {
            // Only the click-callback constructor sets a listener, and it is set again on every
            // bind, so a recycled view reports the row it now shows.
            holder.itemView.setOnClickListener(view -> onItemClick.onItemClick(row.viewObject));
        }
        // Binding after the listener is set lets the definition's binder replace that listener
        // with its own.
        row.definition.bindView(holder.itemView, row.viewObject);
    }

    /** Redraws every row from the provider's current list. */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void refreshItems() {
        refresh();
    }

    /** Shows the rows given from now on, in place of the provider or list held so far. */
    public void submitList(List<?> rows) {
        items = rows;
        refresh();
    }

    /**
     * A row click; an interface rather than a function type so that a Kotlin lambda without
     * parameters still means the rows' provider.
     */
    public interface OnItemClick {
        void onItemClick(Object item);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}

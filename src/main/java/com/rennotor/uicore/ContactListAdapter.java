package com.rennotor.uicore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Shows the rows that the provider returns, a list of {@link ViewObjectWrapper}; each row is
 * inflated from its wrapper's layout and bound by its wrapper's definition. The provider is read on
 * every count and bind, so a caller replaces the list it returns and then calls refresh.
 */
public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.Holder> {
    public final Function0<?> items;
    public final List<? extends LayoutDefinition> definitions;

    public ContactListAdapter(Function0<?> items, List<? extends LayoutDefinition> definitions) {
        this.items = items;
        this.definitions = definitions;
    }

    @SuppressWarnings("unchecked")
    private List<ViewObjectWrapper> rows() {
        Object rows = items.invoke();
        return rows == null ? Collections.<ViewObjectWrapper>emptyList() : (List<ViewObjectWrapper>) rows;
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    /** The view type is the row's layout id. */
    @Override
    public int getItemViewType(int position) {
        return rows().get(position).definition.layoutId;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ViewObjectWrapper row = rows().get(position);
        row.definition.bindView(holder.itemView, row.viewObject);
    }

    /** Redraws every row from the provider's current list. */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void refreshItems() {
        refresh();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}

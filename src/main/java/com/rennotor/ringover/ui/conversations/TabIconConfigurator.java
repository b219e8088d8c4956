/*
 * Configures each tab that a TabLayoutMediator creates. It inflates the conversation_tab layout as
 * the tab's custom view, gives that view a fresh id and sets the icon for the tab's position. The
 * icons object is cast to ArrayList on every call. It must therefore hold Drawables in tab order,
 * with at least as many entries as there are tabs.
 */
package com.rennotor.ringover.ui.conversations;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.rennotor.ringover.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.Serializable;
import java.util.ArrayList;

public final class TabIconConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object icons;

    public TabIconConfigurator(Serializable serializable) {
        this.icons = serializable;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // A non-ArrayList icons value throws ClassCastException here, on the first tab configured.
        ArrayList arrayList = (ArrayList) this.icons;
        // Reads tab.view before its null check below, so a null tab.view throws here.
        tab.setCustomView(LayoutInflater.from(tab.view.getContext()).inflate(R.layout.conversation_tab, tab.view, false));
        View view = tab.getCustomView();
        if (view != null) {
            // generateViewId gives each tab's custom view its own id, even though every tab
            // inflates the same layout.
            view.setId(View.generateViewId());
        }
        View view2 = tab.getCustomView();
        if (view2 != null) {
            ImageView imageView = (ImageView) view2.findViewById(R.id.conversation_tab_icon);
            if (imageView != null) {
                // get throws IndexOutOfBoundsException when position is past the last icon. An
                // element that is not a Drawable throws ClassCastException.
                imageView.setImageDrawable((Drawable) arrayList.get(position));
            }
        }
    }
}

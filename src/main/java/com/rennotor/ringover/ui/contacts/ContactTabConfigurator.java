/*
 * Gives each tab a title as TabLayoutMediator lays out tabs, taking the label at the tab's
 * position from a list supplied at construction.
 */
package com.rennotor.ringover.ui.contacts;

import java.util.ArrayList;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class ContactTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Every branch, the default included, does the same thing, so type has no effect on the text a
     * tab gets.
     */
    public final int type;
    public final ArrayList labels;

    /**
     * labels must hold an entry for each tab position, or onConfigureTab throws.
     */
    public ContactTabConfigurator(ArrayList labels, int type) {
        this.type = type;
        this.labels = labels;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        int type = this.type;
        ArrayList labels = this.labels;
        switch (type) {
            case 0:
                // labels is a raw list, so an element that is not a CharSequence fails here with
                // ClassCastException.
                tab.setText((CharSequence) labels.get(position));
                return;
            case 1:
                tab.setText((CharSequence) labels.get(position));
                return;
            case 2:
                tab.setText((CharSequence) labels.get(position));
                return;
            case 3:
                tab.setText((CharSequence) labels.get(position));
                return;
            default:
                tab.setText((CharSequence) labels.get(position));
        }
    }
}

package com.rennotor.ringover.ui.contacts;

import java.util.ArrayList;

import tabs.TabConfigurator;

/**
 * Sets each tab's text from labels at the tab position. Every type handles the tab the same way.
 */
public final class ContactTabConfigurator implements TabConfigurator {
    public final int type;
    public final ArrayList labels;

    /**
     * labels must hold an entry for each tab position, or configureTab throws.
     */
    public ContactTabConfigurator(ArrayList labels, int type) {
        this.type = type;
        this.labels = labels;
    }

    @Override
    public final void configureTab(com.google.android.material.tabs.b_2 tab, int position) {
        int type = this.type;
        ArrayList labels = this.labels;
        switch (type) {
            case 0:
                tab.a((CharSequence) labels.get(position));
                return;
            case 1:
                tab.a((CharSequence) labels.get(position));
                return;
            case 2:
                tab.a((CharSequence) labels.get(position));
                return;
            case 3:
                tab.a((CharSequence) labels.get(position));
                return;
            default:
                tab.a((CharSequence) labels.get(position));
        }
    }
}

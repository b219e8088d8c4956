/*
 * Uses one stored object two ways. onConfigureTab reads it as an ArrayList of tab titles, while a
 * reads it as a qa.s_2 and casts its five-argument result to ExtendedContactsResult.
 */
package com.rennotor.ringover.ui.incall;

import java.io.Serializable;
import java.util.ArrayList;

public final class InCallFunctionAdapter implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, r9.f_2 {
    public final Object function;

    public InCallFunctionAdapter(Serializable function) {
        this.function = function;
    }

    @Override
    public final Object a(Object p1, Object p2, Object p3, Object p4, Object p5) {
        qa.s_2 function = (qa.s_2) this.function;
        e7.t0_2.l(function, "$tmp0");
        return (ExtendedContactsResult) function.g(p1, p2, p3, p4, p5);
    }

    @Override
    public final void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        ArrayList labels = (ArrayList) this.function;
        int defaultIndex = InCallActionsFragment.DEFAULT_INDEX;
        e7.t0_2.l(labels, "$labels");
        // position indexes the title list, so the list needs one title per tab.
        tab.setText((CharSequence) labels.get(position));
    }
}

/*
 * Shares one untyped target among four callback roles and casts it to the type each role needs.
 * Method a needs a three-argument function, onConfigureTab a list of tab labels, onRefresh a call
 * logs fragment, and g a two-argument function. A delegate built for one role throws
 * ClassCastException if another role's method is called on it.
 */
package com.rennotor.ringover.ui.calllogs;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class CallLogsDelegate implements OnRefreshListener, r9.b_2, r9.d_2, TabLayoutMediator.TabConfigurationStrategy {

    public final Object target;

    public CallLogsDelegate(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3) {
        kotlin.jvm.functions.Function3 function = (kotlin.jvm.functions.Function3) this.target;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (CallLogsData) function.invoke(obj, obj2, obj3);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        ArrayList labels = (ArrayList) this.target;
        int requestCode = CallLogDetailActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(labels, "$labels");
        tab.setText((CharSequence) labels.get(position));
    }

    @Override
    public final void onRefresh() {
        CallLogsFragment fragment = (CallLogsFragment) this.target;
        int initialPage = CallLogsFragment.INITIAL_PAGE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A refresh reloads from page 0 with the fragment's current searchQuery. It does nothing
        // when the fragment is not added.
        if (fragment.isAdded()) {
            fragment.getCallLogsViewModel().getCallLogs(0, fragment.searchQuery);
        }
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        Function2 function = (Function2) this.target;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return function.invoke(obj, obj2);
    }
}

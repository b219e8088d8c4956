package com.rennotor.ringover.ui.calllogs;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import refresh.OnRefreshListener;
import tabs.TabLabelProvider;

/**
 * One class serves four callback roles; each method casts target to the type its role needs, so a
 * wrong target type fails with ClassCastException.
 */
public final class CallLogsDelegate implements OnRefreshListener, r9.b_2, r9.d_2, TabLabelProvider {

    public final Object target;

    public CallLogsDelegate(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3) {
        qa.q_2 function = (qa.q_2) this.target;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (CallLogTripleResult) function.f(obj, obj2, obj3);
    }

    @Override
    public final void configureTab(com.google.android.material.tabs.b_2 tab, int position) {
        // position must be a valid index into labels, or get throws.
        ArrayList labels = (ArrayList) this.target;
        int requestCode = CallLogDetailActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(labels, "$labels");
        tab.a((CharSequence) labels.get(position));
    }

    @Override
    public final void onRefresh() {
        CallLogsFragment fragment = (CallLogsFragment) this.target;
        int initialPage = CallLogsFragment.INITIAL_PAGE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Skips the reload when the fragment is detached, and always restarts from page 0 with the
        // current search query.
        if (fragment.isAdded()) {
            fragment.getViewModel().loadPage(0, fragment.searchQuery);
        }
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        Function2 function = (Function2) this.target;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (CallLogPairResult) function.invoke(obj, obj2);
    }
}

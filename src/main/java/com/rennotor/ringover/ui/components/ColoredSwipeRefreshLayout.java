/*
 * Swipe-to-refresh layout whose progress spinner, from either constructor, uses three blue colors
 * resolved from app resources.
 */
package com.rennotor.ringover.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rennotor.ringover.R;

import compat.ContextColorResolver;

@Deprecated
public class ColoredSwipeRefreshLayout extends SwipeRefreshLayout {
    public ColoredSwipeRefreshLayout(Context context) {
        super(context);
        applyColorScheme();
    }

    public ColoredSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyColorScheme();
    }

    public final void applyColorScheme() {
        // The colors are resolved from the view's context at call time, and the spinner cycles
        // through them in the order given.
        setColorSchemeColors(
                ContextColorResolver.getColor(getContext(), R.color.blue),
                ContextColorResolver.getColor(getContext(), R.color.blue2),
                ContextColorResolver.getColor(getContext(), R.color.blue4)
        );
    }
}

package com.marvel999.acr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the arc-shaped progress view (com.marvel999.acr), which no registry here serves: a plain view
 * that layouts can hold and view bindings can look up. It draws nothing; the app's code calls no
 * member of it.
 */
public class ArcProgress extends View {
    public ArcProgress(Context context) {
        super(context);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

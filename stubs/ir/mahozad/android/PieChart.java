package ir.mahozad.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the pie chart view (ir.mahozad.android), which no registry here serves: a plain view
 * that layouts can hold and view bindings can look up. It draws nothing; the app's code calls no
 * member of it.
 */
public class PieChart extends View {
    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

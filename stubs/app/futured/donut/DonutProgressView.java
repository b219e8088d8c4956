package app.futured.donut;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the donut-shaped progress view (app.futured.donut), which no registry here serves: a plain view
 * that layouts can hold and view bindings can look up. It draws nothing; the app's code calls no
 * member of it.
 */
public class DonutProgressView extends View {
    public DonutProgressView(Context context) {
        super(context);
    }

    public DonutProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for androidx.databinding.DataBinderMapper (data binding runtime, not served here): maps a
// layout id and its inflated root to the generated binding, or null when the layout is not its own.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding for a root view inflated from layoutId, or null. */
    public abstract ViewDataBinding b(View view, int layoutId);

    /** Mappers of the libraries this one depends on, tried after it. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}

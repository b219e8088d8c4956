// Stand-in for androidx.viewbinding.ViewBinding (viewbinding library, not served here): the
// interface every generated view binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

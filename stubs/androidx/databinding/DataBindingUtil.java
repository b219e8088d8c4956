// Stand-in for androidx.databinding.DataBindingUtil (data binding runtime, not served here):
// inflates a layout and asks the app's generated mapper, then its dependencies, for its binding.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class DataBindingUtil {
    /** The app's generated mapper, loaded by name as the real runtime's merged mapper does. */
    private static final String APP_MAPPER = "com.rennotor.ringover.DataBinderMapperImpl";

    private static List<DataBinderMapper> sMappers;

    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent && parent != null) {
            // When the layout's root is a merge tag that adds several children, only the last of
            // them is bound here. The library's inflate counts the children added and binds them
            // all together.
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return (T) bind(root, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.b(root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    private static synchronized List<DataBinderMapper> mappers() {
        if (sMappers == null) {
            List<DataBinderMapper> mappers = new ArrayList<>();
            try {
                DataBinderMapper app = (DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance();
                mappers.add(app);
                mappers.addAll(app.collectDependencies());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No data binding mapper: " + APP_MAPPER, e);
            }
            sMappers = mappers;
        }
        return sMappers;
    }
}

/*
 * Bundles static view lookups for bindings with permission helpers for screens. All view finders
 * lead to findChildViewById, which searches each direct child's subtree in turn. The permission
 * helpers check with ContextCompat and request through the activity or fragment. They then split
 * the answer arrays into granted and denied lists for a PermissionCallbacks receiver.
 * markAsViewModel flags a Koin definition through Koin's viewmodel module extension.
 */
package views;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import permissionhandling.PermissionCallbacks;

/**
 * What the hand-written view bindings look up: a view by id among the children of a root (the root
 * itself is not matched, as with androidx ViewBindings), and the runtime permissions a screen checks
 * and requests.
 */
public class ViewBindings {

    protected ViewBindings() {
    }

    /** The first view with this id under one of the root's children, or null. */
    public static View findChildViewById(int id, View rootView) {
        // A root that is not a ViewGroup has no children, so it yields null even when the root's
        // own id matches.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootGroup = (ViewGroup) rootView;
        int childCount = rootGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // findViewById checks the child itself and then its descendants, so the earliest child
            // whose subtree holds the id wins. For example, with the id under the second and
            // fourth children, the second child's view is returned.
            View view = rootGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The child of that id, typed as the caller's variable. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildView(int id, View rootView) {
        // The cast is unchecked. A view of another type fails with ClassCastException where the
        // caller uses it.
        return (T) findChildViewById(id, rootView);
    }

    public static View findChild(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static View find(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    /** findChildViewById */
    public static View i(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permissions; the activity's onRequestPermissionsResult gets the answer under requestCode. */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** Asks for the permissions from a fragment; its onRequestPermissionsResult gets the answer under requestCode. */
    public static void requestPermissions(Fragment fragment, String rationale, int requestCode, String... permissions) {
        fragment.requestPermissions(permissions, requestCode);
    }

    /** Splits a request's answer into the granted and the refused permissions and tells the receiver when it listens. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        // Pairs permissions[i] with grantResults[i]. For example, [CAMERA, RECORD_AUDIO] with
        // [GRANTED, DENIED] gives granted [CAMERA] and denied [RECORD_AUDIO]. Empty arrays leave
        // both lists empty.
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (receiver instanceof PermissionCallbacks) {
            PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
            // Each list is reported only when non-empty, granted before denied. A receiver that is
            // not a PermissionCallbacks gets nothing.
            if (!granted.isEmpty()) {
                callbacks.onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                callbacks.onPermissionsDenied(requestCode, denied);
            }
        }
    }

    /** Tags the Koin definition as a view model, so the view model lookups find it. */
    public static void markAsViewModel(org.koin.core.definition.BeanDefinition<?> definition) {
        org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(definition);
    }
}

/*
 * Two callbacks keyed by one request code. Granted permissions arrive as an ArrayList and denied
 * ones as a List, so implementers must match each signature exactly.
 */
package permissionhandling;

import java.util.ArrayList;
import java.util.List;

/**
 * Told which permissions of a runtime request were granted and which were refused; the screen that
 * asked passes itself to ViewBindings.onRequestPermissionsResult.
 */
public interface PermissionCallbacks {
    void onPermissionsGranted(int requestCode, ArrayList<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
}

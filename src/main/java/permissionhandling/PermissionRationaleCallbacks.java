package permissionhandling;

/** Marks a screen that asks for permissions with a rationale text (ViewBindings.requestPermissions). */
public interface PermissionRationaleCallbacks {
}

/*
 * Stores a layout's root and three of its views as untyped slots, set once in the constructor and
 * final afterwards.
 */
package app.binding;

/**
 * The view-holder form of app.support.ResourceHolder, whose other forms need what this app lacks:
 * a layout's root, then three of its views in registry, executor and thread, in the order of the
 * constructor. The trailing int says which layout filled it (4 the not-allowed page: app bar,
 * description, title). Readers cast each slot to the view its layout put there.
 */
public final class ViewHolderBinding {
    /**
     * Typed Object, so every read needs a cast, and a wrong cast fails with ClassCastException at
     * the reader, not here.
     */
    public final Object root;
    public final Object registry;
    public final Object executor;
    public final Object thread;

    public ViewHolderBinding(Object root, Object registry, Object executor, Object thread, int kind) {
        this.root = root;
        this.registry = registry;
        this.executor = executor;
        this.thread = thread;
    }
}

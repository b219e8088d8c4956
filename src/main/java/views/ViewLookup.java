package views;

/** The same child-view lookup as ViewBindings, under the name some bindings call. */
public final class ViewLookup extends ViewBindings {

    private ViewLookup() {
    }
}

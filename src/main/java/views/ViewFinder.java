package views;

/** The same child-view lookup as ViewBindings, under the name some bindings call. */
public final class ViewFinder extends ViewBindings {

    private ViewFinder() {
    }
}

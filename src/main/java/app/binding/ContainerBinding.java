/*
 * Holds a ConstraintLayout root and its AppCompatImageView child in final fields that the
 * constructor assigns once.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerBinding {

    public final ConstraintLayout root;

    public final AppCompatImageView imageView;

    public ContainerBinding(ConstraintLayout view, AppCompatImageView imageView, int variant) {
        this.root = view;
        this.imageView = imageView;
    }
}

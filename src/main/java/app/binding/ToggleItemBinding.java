/*
 * Wraps a toggle row's root view; no children are bound, so readers look them up from root.
 */
package app.binding;

import android.view.View;

/** Binding of a toggle row, held nested in {@link RedirectItemBinding} (toggle, secondary, chooser). */
public final class ToggleItemBinding {
  public final View root;

  public ToggleItemBinding(View root) {
    this.root = root;
  }
}

package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for layouts with a single {@link LinearLayout} root.
 */
public final class LinearRootBinding implements ViewBinding {
  private final LinearLayout root;

  private LinearRootBinding(final LinearLayout root) {
    this.root = root;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Binds given view to the linear root binding.
   *
   * @param rootView View with only a single {@link LinearLayout} as its view.
   * @return Bound view.
   */
  public static LinearRootBinding bind(final View rootView) {
    // Fails fast with the argument name instead of casting null into a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LinearRootBinding((LinearLayout) rootView);
  }
}

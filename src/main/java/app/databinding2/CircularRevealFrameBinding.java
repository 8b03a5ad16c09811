package app.databinding2;

import android.view.View;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for layouts with a single {@link CircularRevealFrameLayout} root.
 */
public final class CircularRevealFrameBinding implements ViewBinding {
  private final CircularRevealFrameLayout root;

  private CircularRevealFrameBinding(final CircularRevealFrameLayout root) {
    this.root = root;
  }

  @Override
  public CircularRevealFrameLayout getRoot() {
    return root;
  }

  /**
   * Binds given view to the circular-reveal frame root binding.
   *
   * @param rootView View with only a single {@link CircularRevealFrameLayout} as its view.
   * @return Bound view.
   */
  public static CircularRevealFrameBinding bind(final View rootView) {
    // Rejects null so getRoot never returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view must itself be a CircularRevealFrameLayout, not a parent of one, or the cast throws
    // ClassCastException.
    return new CircularRevealFrameBinding((CircularRevealFrameLayout) rootView);
  }
}

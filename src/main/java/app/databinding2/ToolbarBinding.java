/*
 * Wraps an existing root view as a ViewBinding. from rejects null with a NullPointerException
 * whose message is rootView, and getRoot returns the same view it was given.
 */
package app.databinding2;

import android.view.View;

public final class ToolbarBinding implements androidx.viewbinding.ViewBinding {
  private final View rootView;

  private ToolbarBinding(View rootView) {
    this.rootView = rootView;
  }

  public static ToolbarBinding from(View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    return new ToolbarBinding(view);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

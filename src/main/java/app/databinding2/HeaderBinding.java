package app.databinding2;

import android.view.View;

/**
 * View binding of the header layout that fragment_send_select_indexed_order_details includes
 * (slot 30 of FormBinding); the include has no bound views, so only its root is kept.
 */
public final class HeaderBinding implements androidx.viewbinding.ViewBinding {
  private final View rootView;

  private HeaderBinding(View rootView) {
    this.rootView = rootView;
  }

  public static HeaderBinding bind(View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    return new HeaderBinding(view);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the summary header that fragment_bill_details includes without data binding
 * (id summaryHeader); FareDetailsBindingImpl wraps that view with bind and reads nothing inside it.
 */
public final class SummaryHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SummaryHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SummaryHeaderBinding(rootView);
  }
}

package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of a bank or card option row included in the payment methods layout; it binds no variables of its own.
 */
public abstract class PaymentOptionView extends ViewDataBinding {

  /** The row's help link (text set and click handled by the screen, e.g. RideStartedFragment). */
  @NonNull
  public final TextView helpLink;

  protected PaymentOptionView(Object _bindingComponent, View _root, int _localFieldCount, TextView helpLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpLink = helpLink;
  }
}

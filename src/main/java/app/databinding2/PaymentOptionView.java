package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of a bank or card option row included in the payment methods layout; it binds no variables of its own.
 */
public abstract class PaymentOptionView extends ViewDataBinding {

  protected PaymentOptionView(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

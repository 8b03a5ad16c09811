package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the mobile money option included in the payment methods and payment card layouts; it binds no variables of its own.
 */
public abstract class PaymentMobileView extends ViewDataBinding {

  protected PaymentMobileView(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

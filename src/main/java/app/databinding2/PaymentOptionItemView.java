package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of one payment option row (wallet, cash, card or mobile money) of the payment methods layout; it binds no variables of its own.
 */
public abstract class PaymentOptionItemView extends ViewDataBinding {

  protected PaymentOptionItemView(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the header layout included in the loading layout (LoadingBinding.headerView); it
 * binds no variables of its own.
 */
public abstract class HeaderBinding extends ViewDataBinding {

  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

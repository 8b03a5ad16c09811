/*
 * Holds a single MaterialButton for a layout binding; subclasses supply the root and the button
 * through the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class HeaderInfoBinding extends ViewDataBinding {

  public final MaterialButton button;

  protected HeaderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

}

/*
 * Data-binding base for a layout with a LinearLayout root and one Button, exposed as final fields
 * that a subclass supplies through the constructor. Callers use the three-argument inflate, which
 * forwards to the deprecated four-argument form with the default binding component. That form
 * inflates ResourceIds.button_layout and returns the binding that ViewDataBinding.inflateInternal
 * builds.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.br.ResourceIds;

public abstract class ButtonLayoutBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final Button actionButton;

  protected ButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
  }

  public static ButtonLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.button_layout, root, attachToRoot, component);
  }
}

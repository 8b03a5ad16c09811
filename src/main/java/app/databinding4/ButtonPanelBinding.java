/*
 * Exposes four views of the mobile_money_deposit_success_dialog layout as final fields and
 * inflates that layout into a binding of this type. inflate supplies the default binding component
 * from DataBindingUtil and passes the parent and attach flag unchanged to inflateWithComponent,
 * which delegates to ViewDataBinding.inflateInternal.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.R;

public abstract class ButtonPanelBinding extends ViewDataBinding {
  public final ImageView icon;

  public final LinearLayout container;

  public final Button actionButton;

  public final TextView title;

  protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, Button actionButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.actionButton = actionButton;
    this.title = title;
  }

  public static ButtonPanelBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonPanelBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, a non-null
    // root only supplies layout params. The cast to ButtonPanelBinding relies on this layout's
    // binding class extending it.
    return (ButtonPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mobile_money_deposit_success_dialog, root, attachToRoot, _bindingComponent);
  }
}

/*
 * Holds direct references to four views of a single layout resource (an ImageView, a Button, a
 * LinearLayout and a TextView) and inflates that layout into a binding of this type. Callers use
 * inflate, which passes DataBindingUtil's default binding component to inflateWithComponent, which
 * in turn hands the layout id to ViewDataBinding.inflateInternal.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.R;

public abstract class ActionPanelBinding extends ViewDataBinding {
  public final ImageView logo;

  public final Button actionButton;

  public final LinearLayout buttons;

  public final TextView caption;

  protected ActionPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, Button actionButton, LinearLayout buttons, TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.actionButton = actionButton;
    this.buttons = buttons;
    this.caption = caption;
  }

  public static ActionPanelBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionPanelBinding inflateWithComponent(LayoutInflater inflater,
      Object _bindingComponent) {
    // The layout is inflated with no parent and with attachToRoot false, so the root view comes
    // back detached and without a parent's layout params. The caller must add it to a view
    // hierarchy.
    return (ActionPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.f, null, false, _bindingComponent);
  }
}

/*
 * Exposes four views of one layout (an ImageView, a Button, a LinearLayout and a TextView) and
 * inflates that layout with no parent into a binding of this type. The call path runs from inflate
 * to inflateWithComponent to ViewDataBinding.inflateInternal.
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

public abstract class ScrollLayoutBinding extends ViewDataBinding {
  public final ImageView logo;

  public final Button submitButton;

  public final LinearLayout form;

  public final TextView footer;

  protected ScrollLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, Button submitButton, LinearLayout form, TextView footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.submitButton = submitButton;
    this.form = form;
    this.footer = footer;
  }

  public static ScrollLayoutBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScrollLayoutBinding inflateWithComponent(LayoutInflater inflater,
      Object _bindingComponent) {
    // The root is returned detached. The cast succeeds only if the layout's binding extends
    // ScrollLayoutBinding.
    return (ScrollLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.e, null, false, _bindingComponent);
  }
}

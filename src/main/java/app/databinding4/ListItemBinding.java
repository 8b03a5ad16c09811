/*
 * Exposes an ImageView, a LinearLayout, two TextViews and an embedded RootViewBinding from the
 * fragment_confirmation_dialog layout. It inflates that layout without a parent into a binding of
 * this type. inflate supplies the default binding component and delegates to inflateWithComponent
 * and then to ViewDataBinding.inflateInternal.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.binding3.RootViewBinding;
import app.R;

public abstract class ListItemBinding extends ViewDataBinding {
  public final ImageView avatar;

  public final LinearLayout content;

  /**
   * Binding for an embedded layout. It is null when the inflated tree lacks the view it wraps.
   */
  public final RootViewBinding embedded;

  public final TextView primaryText;

  public final TextView secondaryText;

  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, LinearLayout content, RootViewBinding embedded, TextView primaryText,
      TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.content = content;
    this.embedded = embedded;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public static ListItemBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBinding inflateWithComponent(LayoutInflater inflater,
      Object _bindingComponent) {
    // No parent is passed and attachToRoot is false, so the caller must attach the returned root
    // itself.
    return (ListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_confirmation_dialog, null, false, _bindingComponent);
  }
}

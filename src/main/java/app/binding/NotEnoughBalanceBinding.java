/*
 * Declares the abstract binding for the not-enough-balance bottom dialog layout, which exposes the
 * close image and the dismiss button. The inflate overloads without a component look up the
 * default one and forward. The overloads that take a component call inflateInternal with
 * fragment_not_enough_balance_bottom_dialog, and bind attaches to a view already inflated from
 * that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.R;

/**
 * Binding for fragment_not_enough_balance_bottom_dialog: the close and dismiss buttons of the not-enough-balance notice.
 */
public abstract class NotEnoughBalanceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button dismissButton;

  /**
   * The subclass finds both views before this runs and passes 0 for the local field count, since
   * it observes nothing.
   */
  protected NotEnoughBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, Button dismissButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.dismissButton = dismissButton;
  }

  @NonNull
  public static NotEnoughBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, a non-null root is used only to build the inflated view's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotEnoughBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths that carry a component end here, with the dialog's layout id.
    return ViewDataBinding.<NotEnoughBalanceBinding>inflateInternal(inflater, R.layout.fragment_not_enough_balance_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static NotEnoughBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // This path inflates without a parent, so root layout parameters from the XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotEnoughBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NotEnoughBalanceBinding>inflateInternal(inflater, R.layout.fragment_not_enough_balance_bottom_dialog, null, false, component);
  }

  public static NotEnoughBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotEnoughBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind gives the general binding type; the cast narrows it to this class.
    return (NotEnoughBalanceBinding)bind(component, view, R.layout.fragment_not_enough_balance_bottom_dialog);
  }
}

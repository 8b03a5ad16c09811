/*
 * Declares the abstract binding for the limit-exceeded bottom dialog layout: two public views, the
 * close image and the message text, plus static factories. Each inflate overload either fills in
 * the default binding component or passes one through, and ends in inflateInternal with the layout
 * fragment_limit_exceeded_bottom_dialog. The bind overloads wrap a view that is already inflated
 * instead of inflating a new one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.R;

/**
 * Binding for fragment_limit_exceeded_bottom_dialog: the message of the limit that was exceeded and the close button.
 */
public abstract class LimitExceededBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView messageText;

  /**
   * Takes views the subclass has already found; the local field count goes to the base class, and
   * the subclass here passes 0 because it observes no fields.
   */
  protected LimitExceededBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.messageText = messageText;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters to the inflated view
   * and does not receive it as a child.
   */
  @NonNull
  public static LimitExceededBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LimitExceededBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The returned binding is typed by the generic argument, so callers get this abstract type
    // whatever subclass is built.
    return ViewDataBinding.<LimitExceededBottomDialogBinding>inflateInternal(inflater, R.layout.fragment_limit_exceeded_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LimitExceededBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LimitExceededBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LimitExceededBottomDialogBinding>inflateInternal(inflater, R.layout.fragment_limit_exceeded_bottom_dialog, null, false, component);
  }

  public static LimitExceededBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LimitExceededBottomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, which this cast narrows to this type.
    return (LimitExceededBottomDialogBinding)bind(component, view, R.layout.fragment_limit_exceeded_bottom_dialog);
  }
}

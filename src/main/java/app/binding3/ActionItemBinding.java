/*
 * Declares the binding class for the action item layout. It holds eight views in public final
 * fields: two image views, one button and five text views. A concrete subclass fills those fields
 * through the protected constructor. Callers get an instance from inflate, and both overloads end
 * in ViewDataBinding.inflateInternal with this layout's binding id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  /**
   * Each view argument is stored once, and the fields are final. The subclass must therefore
   * resolve every view before this constructor returns.
   */
  protected ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, Button actionButton, ImageView badge, TextView titleText,
      TextView subtitleText, TextView detailText, TextView statusText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.actionButton = actionButton;
    this.badge = badge;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  /**
   * Supplies DataBindingUtil's default component, so both overloads reach the same inflateInternal
   * call.
   */
  @NonNull
  public static ActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parent, attach flag and the nullable component are forwarded unchanged, together with the
   * layout's binding id.
   */
  @Deprecated
  @NonNull
  public static ActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActionItemBinding>inflateInternal(inflater, res.BindingIds.action_item, parent, attachToParent, component);
  }
}

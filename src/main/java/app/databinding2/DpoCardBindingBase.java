/*
 * Abstract data-binding base for the fragment_dpo_create_result_dialog layout. It exposes two
 * icons, an action button and a title text, and declares a DpoCardCreationStatus variable that a
 * concrete subclass binds through setStatus. inflate obtains that subclass from the data-binding
 * runtime.
 */
package app.databinding2;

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

import com.gartara.domain.entity.dpo_card.DpoCardCreationStatus;

import app.R;

public abstract class DpoCardBindingBase extends ViewDataBinding {
  /**
   * Holds the status for a subclass to read while binding; it stays null until something assigns
   * it.
   */
  protected DpoCardCreationStatus status;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  /**
   * leftIcon and rightIcon share a type, so swapping those two arguments would swap which view
   * each field refers to.
   */
  protected DpoCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, Button actionButton,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  public abstract void setStatus(@Nullable DpoCardCreationStatus status);

  @NonNull
  public static DpoCardBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DpoCardBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime's binding for fragment_dpo_create_result_dialog is returned, typed as this
    // class.
    return ViewDataBinding.<DpoCardBindingBase>inflateInternal(inflater, app.R.layout.fragment_dpo_create_result_dialog, root, attachToRoot, component);
  }
}

/*
 * Declares the views of fragment_syberel_result plus a bindable DialogMessage and exposes that
 * model through getToolbarModel. Subclasses implement setToolbarModel and decide which views the
 * model drives; the inflate overloads create the binding through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.dialog4.DialogMessage;
import app.R;

public abstract class ToolbarMenuBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton menuButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Set by the subclass setter and returned unchanged by getToolbarModel; null until a model is
   * set.
   */
  @Bindable
  protected DialogMessage mToolbarModel;

  /**
   * Views are stored as given; the first three arguments go straight to ViewDataBinding.
   */
  protected ToolbarMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView titleText, MaterialButton menuButton, ImageView iconView,
      TextView subtitleText, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.menuButton = menuButton;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  public abstract void setToolbarModel(@Nullable DialogMessage toolbarModel);

  @Nullable
  public DialogMessage getToolbarModel() {
    return mToolbarModel;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent(), so both overloads inflate the same
   * layout.
   */
  @NonNull
  public static ToolbarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarMenuBinding>inflateInternal(inflater, R.layout.fragment_syberel_result, root, attachToRoot, component);
  }
}

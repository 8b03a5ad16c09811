/*
 * Abstract data-binding base for the fragment_send_select_location_by_dragging layout. It exposes
 * thirteen views, among them a root ConstraintLayout, four buttons, three text views and several
 * plain Views, and declares eight nullable variables. A concrete subclass stores each variable and
 * binds it to those views through an abstract setter. Callers get an instance from inflate, which
 * asks the data-binding runtime for the binding mapped to that layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.domain.ride.StopType;

public abstract class RideOrderBindingBase extends ViewDataBinding {
  /**
   * The variable fields use boxed types, so each can be null until its setter receives a value.
   */
  protected String title;

  protected Integer iconRes;

  protected Boolean visible;

  /**
   * actionType and mode are separate variables of the same StopType type; each has its own setter.
   */
  protected StopType actionType;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * closeButton and confirmButton are two more Button fields; they are filled from separate
   * constructor arguments.
   */
  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView iconView;

  /**
   * editButton is typed as View, not Button, so only View methods are available through this
   * field.
   */
  @NonNull
  public final View editButton;

  @NonNull
  public final View addressContainer;

  @NonNull
  public final View outOfAreaView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final View retryView;

  protected StopType mode;

  protected Integer stopNumber;

  protected String address;

  protected Boolean showRetry;

  /**
   * Many arguments share a type (four Buttons, three TextViews, four Views), so their order alone
   * decides which view each field refers to.
   */
  protected RideOrderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Button primaryButton, Button secondaryButton,
      TextView titleText, TextView subtitleText, Button closeButton, ImageView iconView,
      View editButton, View addressContainer, View outOfAreaView, Button confirmButton,
      TextView addressText, View retryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.closeButton = closeButton;
    this.iconView = iconView;
    this.editButton = editButton;
    this.addressContainer = addressContainer;
    this.outOfAreaView = outOfAreaView;
    this.confirmButton = confirmButton;
    this.addressText = addressText;
    this.retryView = retryView;
  }

  /**
   * Every setter is abstract; the concrete binding decides which views each variable reaches and
   * when it rebinds.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setIconRes(@Nullable Integer iconRes);

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setActionType(@Nullable StopType actionType);

  public abstract void setMode(@Nullable StopType mode);

  public abstract void setStopNumber(@Nullable Integer stopNumber);

  public abstract void setAddress(@Nullable String address);

  public abstract void setShowRetry(@Nullable Boolean showRetry);

  @NonNull
  public static RideOrderBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideOrderBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime's binding for fragment_send_select_location_by_dragging is returned, typed as
    // this class.
    return ViewDataBinding.<RideOrderBindingBase>inflateInternal(inflater, R.layout.fragment_send_select_location_by_dragging, root, attachToRoot, component);
  }
}

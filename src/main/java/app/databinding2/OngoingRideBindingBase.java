/*
 * Abstract binding for fragment_booking_details that holds twelve views the subclass passes in.
 * They are three buttons, an action card, three layouts, a toolbar, two passenger details views
 * and two text fields. It declares no variables. The constructor only stores each argument in its
 * field. inflate and bind ask the data binding runtime for that layout's binding through the
 * default DataBindingComponent and cast it to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.R;

/**
 * Base of OngoingRideBinding (layout fragment_booking_details): the views its subclass hands in, in the order of its constructor.
 */
public abstract class OngoingRideBindingBase extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so the binding keeps the same view
   * objects for its whole lifetime.
   */
  public final com.gartara.presentation.ui.customview.component.SBCustomButton actionButton;

  public final com.google.android.material.circularreveal.cardview.CircularRevealCardView actionCard;

  public final com.gartara.presentation.ui.customview.component.SBCustomButton cardButton;

  public final com.gartara.presentation.ui.customview.component.SBCustomButton detailsButton;

  public final com.google.android.material.circularreveal.CircularRevealLinearLayout detailsLayout;

  public final com.google.android.material.circularreveal.CircularRevealLinearLayout rideHeaderLayout;

  public final com.google.android.material.appbar.MaterialToolbar rideToolbar;

  public final com.google.android.material.circularreveal.CircularRevealLinearLayout contentLayout;

  /**
   * This field and passengerDetails share a type. Only the constructor's parameter order tells
   * them apart.
   */
  public final com.gartara.presentation.ui.customview.ride_flow.SBOngoingPassengerDetails otherPassengerDetails;

  public final com.gartara.presentation.ui.customview.ride_flow.SBOngoingPassengerDetails passengerDetails;

  /**
   * Held as the custom phone field type, unlike textField, so callers reach its own methods
   * without a cast.
   */
  public final com.gartara.presentation.ui.customview.SBPhoneNumberTextField phoneNumberField;

  public final com.gartara.presentation.ui.customview.SBTextField textField;

  /**
   * Twelve positional view arguments. Three are SBCustomButton and three are
   * CircularRevealLinearLayout, so the compiler cannot catch a swap within either group, and each
   * argument must be passed in this order.
   */
  protected OngoingRideBindingBase(Object _bindingComponent, View _root, int _localFieldCount, com.gartara.presentation.ui.customview.component.SBCustomButton actionButton, com.google.android.material.circularreveal.cardview.CircularRevealCardView actionCard, com.gartara.presentation.ui.customview.component.SBCustomButton cardButton, com.gartara.presentation.ui.customview.component.SBCustomButton detailsButton, com.google.android.material.circularreveal.CircularRevealLinearLayout detailsLayout, com.google.android.material.circularreveal.CircularRevealLinearLayout rideHeaderLayout, com.google.android.material.appbar.MaterialToolbar rideToolbar, com.google.android.material.circularreveal.CircularRevealLinearLayout contentLayout, com.gartara.presentation.ui.customview.ride_flow.SBOngoingPassengerDetails otherPassengerDetails, com.gartara.presentation.ui.customview.ride_flow.SBOngoingPassengerDetails passengerDetails, com.gartara.presentation.ui.customview.SBPhoneNumberTextField phoneNumberField, com.gartara.presentation.ui.customview.SBTextField textField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.actionCard = actionCard;
    this.cardButton = cardButton;
    this.detailsButton = detailsButton;
    this.detailsLayout = detailsLayout;
    this.rideHeaderLayout = rideHeaderLayout;
    this.rideToolbar = rideToolbar;
    this.contentLayout = contentLayout;
    this.otherPassengerDetails = otherPassengerDetails;
    this.passengerDetails = passengerDetails;
    this.phoneNumberField = phoneNumberField;
    this.textField = textField;
  }

  public static OngoingRideBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The runtime picks the concrete binding class for fragment_booking_details, and the cast to
    // this base succeeds only if that class extends it.
    return ViewDataBinding.<OngoingRideBindingBase>inflateInternal(inflater, R.layout.fragment_booking_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static OngoingRideBindingBase bind(View view) {
    // For a view already inflated from fragment_booking_details.
    return (OngoingRideBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_booking_details);
  }
}

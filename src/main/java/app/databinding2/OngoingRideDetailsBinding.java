/*
 * Abstract data-binding base for a ride details screen that exposes twelve views as public final
 * fields. They are three SBCustomButton actions, a card, three reveal layouts, a toolbar, two
 * SBOngoingPassengerDetails views, a phone field and a name field. A concrete subclass passes each
 * view to the protected constructor, which stores them after the ViewDataBinding setup. The
 * three-argument inflate supplies the default binding component, and the four-argument form
 * inflates ResourceIds.ongoing_ride_details through inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.br.ResourceIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.gartara.presentation.ui.customview.SBPhoneNumberTextField;
import com.gartara.presentation.ui.customview.SBTextField;
import com.gartara.presentation.ui.customview.component.SBCustomButton;
import com.gartara.presentation.ui.customview.ride_flow.SBOngoingPassengerDetails;

public abstract class OngoingRideDetailsBinding extends ViewDataBinding {
  public final SBCustomButton buttonPrimary;

  public final CircularRevealCardView cardContainer;

  public final SBCustomButton buttonSecondary;

  public final SBCustomButton buttonTertiary;

  public final CircularRevealLinearLayout layoutOne;

  public final CircularRevealLinearLayout layoutTwo;

  public final MaterialToolbar toolbar;

  public final CircularRevealLinearLayout layoutThree;

  public final SBOngoingPassengerDetails passengerDetailsOne;

  public final SBOngoingPassengerDetails passengerDetailsTwo;

  public final SBPhoneNumberTextField phoneField;

  public final SBTextField nameField;

  /**
   * The view arguments are matched by position only, and several share a type (three buttons,
   * three layouts, two passenger views). A subclass that swaps two of them still compiles but puts
   * the wrong view in the field.
   */
  protected OngoingRideDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SBCustomButton buttonPrimary, CircularRevealCardView cardContainer,
      SBCustomButton buttonSecondary, SBCustomButton buttonTertiary,
      CircularRevealLinearLayout layoutOne, CircularRevealLinearLayout layoutTwo,
      MaterialToolbar toolbar, CircularRevealLinearLayout layoutThree,
      SBOngoingPassengerDetails passengerDetailsOne,
      SBOngoingPassengerDetails passengerDetailsTwo, SBPhoneNumberTextField phoneField,
      SBTextField nameField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.cardContainer = cardContainer;
    this.buttonSecondary = buttonSecondary;
    this.buttonTertiary = buttonTertiary;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.toolbar = toolbar;
    this.layoutThree = layoutThree;
    this.passengerDetailsOne = passengerDetailsOne;
    this.passengerDetailsTwo = passengerDetailsTwo;
    this.phoneField = phoneField;
    this.nameField = nameField;
  }

  public static OngoingRideDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns null unless the app has set a default
    // component, and that value is forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OngoingRideDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.ongoing_ride_details, root, attachToRoot, component);
  }
}

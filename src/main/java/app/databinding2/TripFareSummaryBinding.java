/*
 * Base binding for the trip fare screen, inflated from R.layout.fragment_trip_fare. It exposes
 * nine views as final fields: three buttons, a layout and five fare-related custom views. It also
 * holds one variable of type TripBillViewModel. setTripFare is abstract, so a concrete subclass
 * decides how the bill model reaches the views. Callers get an instance through the static inflate
 * methods and then pass it a model.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.R;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.gartara.presentation.ui.customview.component.SBButton;
import com.gartara.presentation.ui.customview.trip_fare.TripFareDetails;
import com.gartara.presentation.ui.customview.trip_fare.TripFarePendingLastBill;
import com.gartara.presentation.ui.customview.trip_fare.TripFarePromoX;
import com.gartara.presentation.ui.customview.trip_fare.TripFareReport;
import com.gartara.presentation.ui.customview.trip_fare.TripFareReview;
import trip.TripBillViewModel;

public abstract class TripFareSummaryBinding extends ViewDataBinding {
  public final SBButton doneButton;

  public final CircularRevealLinearLayout detailsLayout;

  public final SBButton payButton;

  public final TripFarePendingLastBill pendingBill;

  public final TripFareDetails fareDetails;

  public final TripFarePromoX promoView;

  public final TripFareReport reportView;

  public final TripFareReview reviewView;

  public final SBButton rateButton;

  /**
   * Holds the model last passed through a subclass's setTripFare, and no getter for it is declared
   * here.
   */
  protected TripBillViewModel mTripFare;

  protected TripFareSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SBButton doneButton, CircularRevealLinearLayout detailsLayout, SBButton payButton,
      TripFarePendingLastBill pendingBill, TripFareDetails fareDetails, TripFarePromoX promoView,
      TripFareReport reportView, TripFareReview reviewView, SBButton rateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
    this.detailsLayout = detailsLayout;
    this.payButton = payButton;
    this.pendingBill = pendingBill;
    this.fareDetails = fareDetails;
    this.promoView = promoView;
    this.reportView = reportView;
    this.reviewView = reviewView;
    this.rateButton = rateButton;
  }

  public abstract void setTripFare(TripBillViewModel tripFare);

  public static TripFareSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripFareSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on the binding created for fragment_trip_fare being a
    // TripFareSummaryBinding; any other class makes it throw ClassCastException.
    return ((TripFareSummaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trip_fare, root, attachToRoot, component)
      );
  }
}

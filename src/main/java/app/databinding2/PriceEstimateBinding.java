/*
 * Abstract binding for fragment_ride_summary. It holds the root layout and the price estimation
 * view passed in by the subclass. It declares no variables. inflate and bind get that layout's
 * binding from the data binding runtime with the default DataBindingComponent and cast it to this
 * type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.R;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.gartara.presentation.ui.customview.ride_flow.price_estimate.SBPriceEstimation;

/**
 * Base of FragmentRideSummaryBinding (layout fragment_ride_summary): the views its subclass hands in, in the order of its constructor.
 */
public abstract class PriceEstimateBinding extends ViewDataBinding {
  public final CircularRevealLinearLayout rootLayout;

  public final SBPriceEstimation priceEstimation;

  /**
   * Both views are stored as given, and the subclass must supply them in this order.
   */
  protected PriceEstimateBinding(Object _bindingComponent, View _root, int _localFieldCount, CircularRevealLinearLayout rootLayout, SBPriceEstimation priceEstimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.priceEstimation = priceEstimation;
  }

  public static PriceEstimateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflated view is returned without being added to root.
    return ViewDataBinding.<PriceEstimateBinding>inflateInternal(inflater, R.layout.fragment_ride_summary, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PriceEstimateBinding bind(View view) {
    // For a view already inflated from fragment_ride_summary.
    return (PriceEstimateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ride_summary);
  }
}

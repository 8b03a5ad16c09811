/*
 * An abstract data-binding base for the trip_fare_report layout. It holds the container view, a
 * nested InnerInfoBinding for the content inside it, and a TripBillViewModel variable. The
 * subclass supplies setItem, which stores the model in item. inflate and bind build or attach the
 * binding with the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.R;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import trip.TripBillViewModel;

/**
 * Base of TripFareReportBinding (layout trip_fare_report): the views its subclass hands in, in the order of its constructor, and the variables it stores.
 */
public abstract class DataBindingBase extends ViewDataBinding {
  public final CircularRevealLinearLayout container;

  /**
   * A binding object, not a view; the content's own views are reached through it.
   */
  public final InnerInfoBinding content;

  /**
   * Null until setItem is called.
   */
  protected TripBillViewModel item;

  protected DataBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CircularRevealLinearLayout container, InnerInfoBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.content = content;
  }

  public abstract void setItem(TripBillViewModel item);

  public static DataBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DataBindingBase>inflateInternal(inflater, R.layout.trip_fare_report, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DataBindingBase bind(View view) {
    return (DataBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.trip_fare_report);
  }
}

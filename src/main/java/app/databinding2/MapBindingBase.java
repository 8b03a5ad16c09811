/*
 * Abstract binding for fragment_ride_select_place_drag. It holds four views the subclass passes to
 * the constructor: header and footer layouts, a confirm button and the place-drag view. It
 * declares no variables. The static factories inflate or bind that layout through the default
 * DataBindingComponent and cast the runtime's binding to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.R;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.gartara.presentation.ui.customview.component.SBCustomButton;
import com.gartara.presentation.ui.customview.ride_flow.SBPlaceDrag;

/**
 * Base of FragmentRideSelectPlaceDragBinding (layout fragment_ride_select_place_drag): the views its subclass hands in, in the order of its constructor.
 */
public abstract class MapBindingBase extends ViewDataBinding {
  public final CircularRevealLinearLayout header;

  public final CircularRevealLinearLayout footer;

  public final SBCustomButton confirmButton;

  public final SBPlaceDrag placeDrag;

  /**
   * The arguments are stored as given with no null check. header and footer share a type, so
   * passing them in swapped order would not fail to compile.
   */
  protected MapBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CircularRevealLinearLayout header, CircularRevealLinearLayout footer, SBCustomButton confirmButton, SBPlaceDrag placeDrag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.footer = footer;
    this.confirmButton = confirmButton;
    this.placeDrag = placeDrag;
  }

  public static MapBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The runtime picks the concrete binding class for the layout; with attachToRoot false, the
    // view is not added to root.
    return ViewDataBinding.<MapBindingBase>inflateInternal(inflater, R.layout.fragment_ride_select_place_drag, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MapBindingBase bind(View view) {
    // For a view already inflated from fragment_ride_select_place_drag.
    return (MapBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ride_select_place_drag);
  }
}

/*
 * Abstract data-binding base for a trip details layout. A protected constructor stores ten views
 * passed by a concrete subclass, and inflate builds the binding from
 * R.layout.fragment_share_live_location_trip_details. Six getters hand out some of those same
 * views under role names. They return the field references themselves, so any change made through
 * a returned view changes the bound layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.br.ResourceIds;

public abstract class ShareLiveLocationTripDetailsFragmentBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final View divider;

  public final ImageView iconOne;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final TextView statusView;

  public final ProgressBar progressBar;

  public final CardView cardView;

  /**
   * The ten view arguments are matched by position only, and several share a type (three
   * ImageViews, three TextViews). The getters below depend on which view lands in each field.
   */
  protected ShareLiveLocationTripDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, View divider, ImageView iconOne,
      TextView titleView, TextView subtitleView, ImageView iconTwo, ImageView iconThree,
      TextView statusView, ProgressBar progressBar, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.iconOne = iconOne;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.statusView = statusView;
    this.progressBar = progressBar;
    this.cardView = cardView;
  }

  public static ShareLiveLocationTripDetailsFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareLiveLocationTripDetailsFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // Unlike the other bindings here, the layout id comes from app.R.layout rather than
    // ResourceIds.
    return ViewDataBinding.inflateInternal(inflater, app.R.layout.fragment_share_live_location_trip_details, root, attachToRoot, component);
  }

  /** The contact's phone row (the card holding the call and SMS actions). */
  public View getPhoneGroup() {
    // The CardView is returned typed as View, so CardView methods need a cast.
    return cardView;
  }

  /** The contact's name (titleView). */
  public TextView getNameText() {
    return titleView;
  }

  /** The trip's origin address (subtitleView). */
  public TextView getOriginText() {
    return subtitleView;
  }

  /** The trip's destination address (statusView). */
  public TextView getDestinationText() {
    return statusView;
  }

  /** Calls the contact (iconTwo). */
  public ImageView getCallButton() {
    return iconTwo;
  }

  /** Texts the contact (iconThree). */
  public ImageView getSmsButton() {
    return iconThree;
  }
}

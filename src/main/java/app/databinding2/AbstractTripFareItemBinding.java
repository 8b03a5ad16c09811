package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.gartara.presentation.ui.customview.component.SBButton;

import app.R;
import trip.TripBillViewModel;

/**
 * Base for the trip_fare_item layout. It holds four views plus the view model that subclasses bind
 * from.
 */
public abstract class AbstractTripFareItemBinding extends ViewDataBinding {

  public final SBButton primaryButton;
  public final SBButton secondaryButton;
  public final MaterialTextView titleText;
  public final MaterialTextView amountText;

  protected TripBillViewModel mViewModel;

  protected AbstractTripFareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SBButton primaryButton, SBButton secondaryButton, MaterialTextView titleText,
      MaterialTextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.amountText = amountText;
  }

  public abstract void setViewModel(@Nullable TripBillViewModel viewModel);

  @NonNull
  public static AbstractTripFareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractTripFareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates trip_fare_item and returns its binding. The cast holds only if that layout's
    // binding class extends this one. When attachToRoot is true, the view is added to root.
    return (AbstractTripFareItemBinding) inflateInternal(inflater, R.layout.trip_fare_pending_last_bill, root, attachToRoot,
        bindingComponent);
  }


  /** The bill's label, the fareTitle view (bound here as amountText). */
  public MaterialTextView getLabel() {
    return amountText;
  }

  /** The bill's subtitle, the fareSubtitle view (bound here as titleText). */
  public MaterialTextView getSubtitle() {
    return titleText;
  }

  /** The whole pending-bill card, shown only while a bill is pending. */
  public View getPendingBill() {
    return getRoot();
  }

  /** The button that pays the pending bill (farePrimaryButton). */
  public SBButton getPayForPending() {
    return primaryButton;
  }

  /** The button that pays the pending bill with the trip (fareSecondaryButton). */
  public SBButton getPayForAll() {
    return secondaryButton;
  }
}

/*
 * Declares the bill details screen's views and six variables for layout fragment_bill_details. The
 * variables are four Doubles (amount, tip, discount and tax) and two Strings (label and currency).
 * The view fields are final and set once in the constructor, while the variables are plain
 * protected fields. A subclass passes every view in and implements the six setters, and inflate
 * and bind reach it through the default binding component.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.R;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import app.binding3.SummaryHeaderBinding;

/**
 * Base of FareDetailsBindingImpl (layout fragment_bill_details): the views its subclass hands in, in the order of its constructor, and the variables it stores.
 */
public abstract class SummaryBinding extends ViewDataBinding {
  /**
   * Like the other fields ending in Row, this one is a LinearLayout, so code treats it as a
   * container and not as text.
   */
  public final LinearLayout baseFareRow;

  /**
   * Holds the binding of an included layout. ItemToolbarBinding resolves in this package without
   * an import, as BalanceDetailsBinding and BalanceSummaryBinding do.
   */
  public final ItemToolbarBinding toolbar;

  public final LinearLayout paymentRow;

  public final LinearLayout driverRow;

  public final LinearLayout distanceRow;

  public final MaterialCardView actionsCard;

  /**
   * actionButton and secondaryButton are both Buttons, so their constructor arguments can be
   * swapped without a compile error.
   */
  public final Button actionButton;

  public final Button secondaryButton;

  public final LinearLayout plateRow;

  public final LinearLayout referenceRow;

  public final LinearLayout statusRow;

  public final LinearLayout dropoffRow;

  /**
   * detailsCard and driverCard are CardViews, while actionsCard above is a MaterialCardView.
   */
  public final CardView detailsCard;

  public final CardView driverCard;

  /**
   * Unlike the other nested bindings, this type is imported from app.binding3.
   */
  public final SummaryHeaderBinding summaryHeader;

  /**
   * A Guideline is a ConstraintLayout helper that is never drawn. It is exposed here like any
   * other view, together with startGuideline.
   */
  public final Guideline endGuideline;

  public final LinearLayout riderRow;

  /**
   * Typed BalanceDetailsBinding, a different nested binding type from the BalanceSummaryBinding
   * that taxControls holds.
   */
  public final BalanceDetailsBinding balance;

  public final ImageView image;

  public final ImageView driverImage;

  public final LinearLayout fareRow;

  /**
   * A separate ProgressBar from the progress field below; each can be shown or hidden on its own.
   */
  public final ProgressBar driverProgress;

  public final MaterialTextView fareLabel;

  public final LinearLayout durationRow;

  public final ProgressBar progress;

  public final LinearLayout timeRow;

  public final Guideline startGuideline;

  /**
   * Holds a nested binding, so its own views are reached through this object.
   */
  public final BalanceSummaryBinding taxControls;

  public final MaterialTextView fareSubtitle;

  public final LinearLayout vehicleRow;

  public final LinearLayout detailsLayout;

  public final LinearLayout dateRow;

  /**
   * Value and label text fields are MaterialTextViews. Their names pair them up, as with
   * pickupLabel and pickupValue, but nothing in this class enforces the pairing.
   */
  public final MaterialTextView baseFareValue;

  public final MaterialTextView statusValue;

  public final MaterialTextView paymentValue;

  public final MaterialTextView paymentLabel;

  public final MaterialTextView distanceValue;

  public final MaterialTextView taxText;

  public final MaterialTextView plateValue;

  public final MaterialTextView referenceValue;

  public final MaterialTextView dropoffValue;

  public final MaterialTextView dropoffLabel;

  public final MaterialTextView durationValue;

  public final MaterialTextView timeValue;

  public final MaterialTextView timeLabel;

  public final LinearLayout pickupRow;

  public final MaterialTextView pickupValue;

  public final MaterialTextView pickupLabel;

  public final MaterialTextView fareValue;

  public final MaterialTextView driverPhone;

  public final MaterialTextView driverName;

  public final MaterialTextView tipText;

  public final MaterialTextView detailsTitle;

  public final MaterialTextView dateValue;

  public final MaterialTextView dateLabel;

  /**
   * Boxed, so the value can be null, and unboxing a null value directly throws
   * NullPointerException. mTip, mDiscount and mTax below are boxed the same way.
   */
  protected java.lang.Double mAmount;

  /**
   * mLabel and mCurrency are Strings and start as null, like the Double fields.
   */
  protected java.lang.String mLabel;

  protected java.lang.Double mTip;

  protected java.lang.Double mDiscount;

  protected java.lang.Double mTax;

  protected java.lang.String mCurrency;

  /**
   * The parameter order is the contract with the subclass. The 24 MaterialTextView parameters and
   * the many LinearLayout parameters each share a type, so the compiler accepts two of them
   * swapped, and the wrong view would then be updated.
   */
  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout baseFareRow, ItemToolbarBinding toolbar, LinearLayout paymentRow, LinearLayout driverRow, LinearLayout distanceRow, MaterialCardView actionsCard, Button actionButton, Button secondaryButton, LinearLayout plateRow, LinearLayout referenceRow, LinearLayout statusRow, LinearLayout dropoffRow, CardView detailsCard, CardView driverCard, SummaryHeaderBinding summaryHeader, Guideline endGuideline, LinearLayout riderRow, BalanceDetailsBinding balance, ImageView image, ImageView driverImage, LinearLayout fareRow, ProgressBar driverProgress, MaterialTextView fareLabel, LinearLayout durationRow, ProgressBar progress, LinearLayout timeRow, Guideline startGuideline, BalanceSummaryBinding taxControls, MaterialTextView fareSubtitle, LinearLayout vehicleRow, LinearLayout detailsLayout, LinearLayout dateRow, MaterialTextView baseFareValue, MaterialTextView statusValue, MaterialTextView paymentValue, MaterialTextView paymentLabel, MaterialTextView distanceValue, MaterialTextView taxText, MaterialTextView plateValue, MaterialTextView referenceValue, MaterialTextView dropoffValue, MaterialTextView dropoffLabel, MaterialTextView durationValue, MaterialTextView timeValue, MaterialTextView timeLabel, LinearLayout pickupRow, MaterialTextView pickupValue, MaterialTextView pickupLabel, MaterialTextView fareValue, MaterialTextView driverPhone, MaterialTextView driverName, MaterialTextView tipText, MaterialTextView detailsTitle, MaterialTextView dateValue, MaterialTextView dateLabel) {
    // _localFieldCount comes from the subclass and tells the base class how many observed fields
    // to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseFareRow = baseFareRow;
    // The assignments below do not follow the parameter order. Because every assignment names its
    // field, this order has no effect.
    this.image = image;
    this.paymentRow = paymentRow;
    this.driverRow = driverRow;
    this.distanceRow = distanceRow;
    this.actionsCard = actionsCard;
    this.actionButton = actionButton;
    this.secondaryButton = secondaryButton;
    this.plateRow = plateRow;
    this.referenceRow = referenceRow;
    this.statusRow = statusRow;
    this.dropoffRow = dropoffRow;
    this.detailsCard = detailsCard;
    this.driverCard = driverCard;
    this.summaryHeader = summaryHeader;
    this.endGuideline = endGuideline;
    this.riderRow = riderRow;
    this.tipText = tipText;
    this.taxText = taxText;
    this.driverImage = driverImage;
    this.fareRow = fareRow;
    this.driverProgress = driverProgress;
    this.fareLabel = fareLabel;
    this.durationRow = durationRow;
    this.progress = progress;
    this.timeRow = timeRow;
    this.startGuideline = startGuideline;
    this.toolbar = toolbar;
    this.fareSubtitle = fareSubtitle;
    this.vehicleRow = vehicleRow;
    this.detailsLayout = detailsLayout;
    this.dateRow = dateRow;
    this.baseFareValue = baseFareValue;
    this.statusValue = statusValue;
    this.paymentValue = paymentValue;
    this.paymentLabel = paymentLabel;
    this.distanceValue = distanceValue;
    this.balance = balance;
    this.plateValue = plateValue;
    this.referenceValue = referenceValue;
    this.dropoffValue = dropoffValue;
    this.dropoffLabel = dropoffLabel;
    this.durationValue = durationValue;
    this.timeValue = timeValue;
    this.timeLabel = timeLabel;
    this.pickupRow = pickupRow;
    this.pickupValue = pickupValue;
    this.pickupLabel = pickupLabel;
    this.fareValue = fareValue;
    this.driverPhone = driverPhone;
    this.driverName = driverName;
    this.taxControls = taxControls;
    this.detailsTitle = detailsTitle;
    this.dateValue = dateValue;
    this.dateLabel = dateLabel;
  }

  /**
   * Takes a boxed Double, so null may be passed. The subclass decides what a null amount shows.
   */
  public abstract void setAmount(java.lang.Double amount);

  public abstract void setLabel(java.lang.String label);

  /**
   * Takes a boxed Double, like setAmount, setDiscount and setTax, so null is a valid argument here
   * too.
   */
  public abstract void setTip(java.lang.Double tip);

  public abstract void setDiscount(java.lang.Double discount);

  public abstract void setTax(java.lang.Double tax);

  /**
   * Abstract like the other setters; the subclass decides how the currency String is combined with
   * the amounts.
   */
  public abstract void setCurrency(java.lang.String currency);

  public static SummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Returns the generated binding for fragment_bill_details, typed as this base class.
    return ViewDataBinding.<SummaryBinding>inflateInternal(inflater, R.layout.fragment_bill_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SummaryBinding bind(View view) {
    // The cast relies on the view's binding for this layout id extending SummaryBinding.
    return (SummaryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bill_details);
  }
}

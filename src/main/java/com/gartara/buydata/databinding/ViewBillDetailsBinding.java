/*
 * Declares the typed view references and bound variables of the bill-details layout, plus the
 * factories that inflate or bind that layout and return this type. Callers inflate or bind, then
 * pass cashbackAmount, cashbackPercentage, hasCashback and source through the abstract setters.
 * The implementing subclass stores each value in the protected m-fields below and later writes it
 * into the views. The getters only return those stored values, so they reflect the last setter
 * call even before the views are refreshed.
 */
package com.gartara.buydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.buydata.R;
import com.gartara.buydata.presentation.views.BillDetailsView;

public abstract class ViewBillDetailsBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor from the array the subclass
   * mapped out of the inflated layout.
   */
  public final TextView bundleDescriptionTextView;

  public final TextView bundleNameTextView;

  public final CardView cvDetails;

  public final Guideline end;

  public final ShapeableImageView ivProviderLogo;

  public final Guideline start;

  public final MaterialTextView tvBiller;

  public final MaterialTextView tvCashbackAmount;

  public final MaterialTextView tvCustomerReference;

  public final MaterialTextView tvFreeCharges;

  public final MaterialTextView tvNetAmount;

  public final MaterialTextView tvPaymentDate;

  public final MaterialTextView tvRecipientName;

  public final MaterialTextView tvSBCharges;

  public final MaterialTextView tvTotalAmount;

  public final MaterialTextView tvTransaction;

  public final LinearLayout vgBiller;

  public final LinearLayout vgCashback;

  public final LinearLayout vgCustomerReference;

  public final LinearLayout vgNetAmount;

  public final LinearLayout vgPaymentDate;

  public final LinearLayout vgRecipientName;

  public final LinearLayout vgSBCharges;

  public final LinearLayout vgTotalAmount;

  public final LinearLayout vgTransactionReference;

  /**
   * Hold the last values given to the setters; the subclass writes them and reads them on rebind,
   * and each stays null until its setter runs.
   */
  protected Double mCashbackAmount;

  protected String mCashbackPercentage;

  protected Boolean mHasCashback;

  protected BillDetailsView.BillDetails mSource;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   * Arguments are stored in order, so the subclass must pass views in exactly this sequence.
   */
  protected ViewBillDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bundleDescriptionTextView, TextView bundleNameTextView, CardView cvDetails,
      Guideline end, ShapeableImageView ivProviderLogo, Guideline start, MaterialTextView tvBiller,
      MaterialTextView tvCashbackAmount, MaterialTextView tvCustomerReference,
      MaterialTextView tvFreeCharges, MaterialTextView tvNetAmount, MaterialTextView tvPaymentDate,
      MaterialTextView tvRecipientName, MaterialTextView tvSBCharges,
      MaterialTextView tvTotalAmount, MaterialTextView tvTransaction, LinearLayout vgBiller,
      LinearLayout vgCashback, LinearLayout vgCustomerReference, LinearLayout vgNetAmount,
      LinearLayout vgPaymentDate, LinearLayout vgRecipientName, LinearLayout vgSBCharges,
      LinearLayout vgTotalAmount, LinearLayout vgTransactionReference) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bundleDescriptionTextView = bundleDescriptionTextView;
    this.bundleNameTextView = bundleNameTextView;
    this.cvDetails = cvDetails;
    this.end = end;
    this.ivProviderLogo = ivProviderLogo;
    this.start = start;
    this.tvBiller = tvBiller;
    this.tvCashbackAmount = tvCashbackAmount;
    this.tvCustomerReference = tvCustomerReference;
    this.tvFreeCharges = tvFreeCharges;
    this.tvNetAmount = tvNetAmount;
    this.tvPaymentDate = tvPaymentDate;
    this.tvRecipientName = tvRecipientName;
    this.tvSBCharges = tvSBCharges;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTransaction = tvTransaction;
    this.vgBiller = vgBiller;
    this.vgCashback = vgCashback;
    this.vgCustomerReference = vgCustomerReference;
    this.vgNetAmount = vgNetAmount;
    this.vgPaymentDate = vgPaymentDate;
    this.vgRecipientName = vgRecipientName;
    this.vgSBCharges = vgSBCharges;
    this.vgTotalAmount = vgTotalAmount;
    this.vgTransactionReference = vgTransactionReference;
  }

  /**
   * The subclass stores the value and schedules a rebind instead of touching the views
   * immediately.
   */
  public abstract void setCashbackAmount(Double cashbackAmount);

  /**
   * Returns the stored value, which may be newer than what the views show until the rebind runs.
   */
  public Double getCashbackAmount() {
    return mCashbackAmount;
  }

  public abstract void setCashbackPercentage(String cashbackPercentage);

  public String getCashbackPercentage() {
    return mCashbackPercentage;
  }

  public abstract void setHasCashback(Boolean hasCashback);

  public Boolean getHasCashback() {
    return mHasCashback;
  }

  public abstract void setSource(BillDetailsView.BillDetails source);

  public BillDetailsView.BillDetails getSource() {
    return mSource;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added to
   * root, otherwise root only supplies layout parameters.
   */
  public static ViewBillDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBillDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.view_bill_details and returns the binding created for it.
    return ViewDataBinding.<ViewBillDetailsBinding>inflateInternal(inflater, R.layout.view_bill_details, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root gets no container layout parameters until the caller adds it
   * somewhere.
   */
  public static ViewBillDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBillDetailsBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false, like the parent-less overload, but with an explicit
    // component.
    return ViewDataBinding.<ViewBillDetailsBinding>inflateInternal(inflater, R.layout.view_bill_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_bill_details, using the default component.
   */
  public static ViewBillDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBillDetailsBinding bind(View view, Object component) {
    // Looks up the binding for the view_bill_details layout id and casts it to this type.
    return (ViewBillDetailsBinding)bind(component, view, R.layout.view_bill_details);
  }
}

/*
 * Base data binding type for the fragment_data_bill_details layout. It exposes a positive button,
 * a BillDetailsView, the included toolbar binding and a progress bar, plus an isLoading variable.
 * The inflate and bind overloads pass the layout id to ViewDataBinding, which creates the concrete
 * binding; the overloads without a component argument use DataBindingUtil's default component.
 */
package com.gartara.buydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.gartara.buydata.R;
import com.gartara.buydata.presentation.views.BillDetailsView;

public abstract class FragmentDataBillDetailsBinding extends ViewDataBinding {
  public final Button btnPositive;

  public final BillDetailsView layoutBillDetails;

  public final LayoutDataToolbarBinding layoutToolbar;

  public final ProgressBar progressBar;

  /**
   * Last value given to setIsLoading; it stays null until a caller sets it.
   */
  protected Boolean mIsLoading;

  protected FragmentDataBillDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPositive, BillDetailsView layoutBillDetails,
      LayoutDataToolbarBinding layoutToolbar, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPositive = btnPositive;
    this.layoutBillDetails = layoutBillDetails;
    this.layoutToolbar = layoutToolbar;
    this.progressBar = progressBar;
  }

  /**
   * Declared abstract here, so how the flag reaches the progress bar or button is left to the
   * concrete binding class.
   */
  public abstract void setIsLoading(Boolean isLoading);

  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public static FragmentDataBillDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passing the container with attachToRoot false applies its layout params to the root without
    // adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDataBillDetailsBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDataBillDetailsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentDataBillDetailsBinding>inflateInternal(inflater, R.layout.fragment_data_bill_details, null, false, component);
  }

  @Deprecated
  public static FragmentDataBillDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Both deprecated inflate overloads end in inflateInternal, which passes the component on
    // untyped along with the layout id.
    return ViewDataBinding.<FragmentDataBillDetailsBinding>inflateInternal(inflater, R.layout.fragment_data_bill_details, root, attachToRoot, component);
  }

  public static FragmentDataBillDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDataBillDetailsBinding bind(View view,
      Object component) {
    // The cast holds only when the view came from the fragment_data_bill_details layout, because
    // ViewDataBinding chooses the binding class by layout id.
    return (FragmentDataBillDetailsBinding)bind(component, view, R.layout.fragment_data_bill_details);
  }
}

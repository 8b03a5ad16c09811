/*
 * Base data binding type for the fragment_buy_data_result layout. It exposes the included toolbar
 * binding, two text views, two buttons and an image view, plus a nullable Boolean success
 * variable. The static inflate and bind overloads pass the layout id to ViewDataBinding, which
 * creates the concrete binding; the overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.gartara.buydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.gartara.buydata.R;

public abstract class FragmentBuyDataResultBinding extends ViewDataBinding {
  public final LayoutDataToolbarBinding layoutToolbar;

  public final TextView messageTxv;

  public final Button negativeBtn;

  public final Button positiveBtn;

  public final ImageView resultImv;

  public final TextView titleTxv;

  /**
   * Last value given to setSuccess; it is null until set, and the concrete binding reads null as
   * false when it computes margins.
   */
  protected Boolean mSuccess;

  protected FragmentBuyDataResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDataToolbarBinding layoutToolbar, TextView messageTxv, Button negativeBtn,
      Button positiveBtn, ImageView resultImv, TextView titleTxv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.messageTxv = messageTxv;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.resultImv = resultImv;
    this.titleTxv = titleTxv;
  }

  /**
   * Implemented by the concrete binding, which stores the value, marks it changed and requests a
   * rebind, so the margins follow it on the next frame.
   */
  public abstract void setSuccess(Boolean success);

  public Boolean getSuccess() {
    return mSuccess;
  }

  public static FragmentBuyDataResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passing the container with attachToRoot false lets its layout params apply to the root
    // without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBuyDataResultBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBuyDataResultBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentBuyDataResultBinding>inflateInternal(inflater, R.layout.fragment_buy_data_result, null, false, component);
  }

  @Deprecated
  public static FragmentBuyDataResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentBuyDataResultBinding>inflateInternal(inflater, R.layout.fragment_buy_data_result, root, attachToRoot, component);
  }

  public static FragmentBuyDataResultBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBuyDataResultBinding bind(View view, Object component) {
    // The cast holds only when the view was inflated from fragment_buy_data_result, since
    // ViewDataBinding picks the binding class by that layout id.
    return (FragmentBuyDataResultBinding)bind(component, view, R.layout.fragment_buy_data_result);
  }
}

/*
 * Declares the view fields of the summary layout and the static entry points that create its
 * binding, either by inflating R.layout.fragment_summary or by binding a view that is already
 * inflated. The non-deprecated overloads pass DataBindingUtil's default component to the
 * deprecated ones, which do the inflate or bind and cast the result.
 */
package com.gartara.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.kyc.R;

public abstract class FragmentSummaryBinding extends ViewDataBinding {
  public final Button btnProceed;

  public final ImageView ivProcessing;

  public final TextView tvDescription;

  /**
   * Called by the subclass with views it has already located; this class holds no bindable
   * variables.
   */
  protected FragmentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnProceed, ImageView ivProcessing, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.ivProcessing = ivProcessing;
    this.tvDescription = tvDescription;
  }

  public static FragmentSummaryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot works as in LayoutInflater: when true, the inflated view is added to root.
   */
  public static FragmentSummaryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSummaryBinding bind(View view, Object component) {
    // Binds the given view against the fragment_summary layout id and casts the result to this
    // type.
    return (FragmentSummaryBinding)bind(component, view, R.layout.fragment_summary);
  }

  @Deprecated
  public static FragmentSummaryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (FragmentSummaryBinding)inflateInternal(inflater, R.layout.fragment_summary, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentSummaryBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attachToRoot false, so attaching the view is left to the
    // caller.
    return (FragmentSummaryBinding)inflateInternal(inflater, R.layout.fragment_summary, null, false, component);
  }
}

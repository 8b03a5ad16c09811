/*
 * Abstract data binding for the collect-feedback fragment layout. It holds the layout's views as
 * fields along with two bound variables, an isLoading flag and an isValid flag. Concrete
 * subclasses implement the setters and perform the view updates. The inflate and bind overloads
 * without a component fill in DataBindingUtil's default component. All of them end in
 * ViewDataBinding's inflateInternal or bind, keyed to R.layout.fragment_collect_feedback.
 */
package com.gartara.dradavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.dradavel.R;

public abstract class FragmentCollectFeedbackBinding extends ViewDataBinding {
  public final Button btnPositive;

  public final EditText etMessage;

  public final ImageView imvBack;

  public final ProgressBar progressBar;

  public final TextView tvDescription;

  public final TextView tvTitle;

  public final ConstraintLayout vgActionbar;

  /**
   * Last value given to setIsLoading; it stays null until set, and getIsLoading returns it
   * unchanged.
   */
  protected Boolean mIsLoading;

  /**
   * Last value given to setIsValid; it stays null until set, and getIsValid returns it.
   */
  protected Boolean mIsValid;

  protected FragmentCollectFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPositive, EditText etMessage, ImageView imvBack, ProgressBar progressBar,
      TextView tvDescription, TextView tvTitle, ConstraintLayout vgActionbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPositive = btnPositive;
    this.etMessage = etMessage;
    this.imvBack = imvBack;
    this.progressBar = progressBar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vgActionbar = vgActionbar;
  }

  /**
   * Subclasses must store the value and schedule the views to be refreshed.
   */
  public abstract void setIsLoading(Boolean isLoading);

  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsValid(Boolean isValid);

  public Boolean getIsValid() {
    return mIsValid;
  }

  public static FragmentCollectFeedbackBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component and does not attach the view to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCollectFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id is fixed here, so this binding class only works with that layout.
    return ViewDataBinding.<FragmentCollectFeedbackBinding>inflateInternal(inflater, R.layout.fragment_collect_feedback, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentCollectFeedbackBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentCollectFeedbackBinding>inflateInternal(inflater, R.layout.fragment_collect_feedback, null, false, component);
  }

  public static FragmentCollectFeedbackBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectFeedbackBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from this fragment layout; any other view would fail
    // the cast.
    return (FragmentCollectFeedbackBinding)bind(component, view, R.layout.fragment_collect_feedback);
  }
}

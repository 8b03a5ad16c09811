/*
 * Abstract binding for the other-amount bottom dialog. It keeps the ten views a subclass hands to
 * its constructor as public final fields, declares setExpanded for the subclass to implement, and
 * offers static inflate and bind entry points tied to fragment_other_amount_bottom_dialog.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.R;

import app.binding3.RootViewBinding;

/**
 * Base of VisibilityToggleBinding (layout fragment_other_amount_bottom_dialog): the views its subclass hands in, in the order of its constructor, and the variables it stores.
 */
public abstract class BalanceBindingBase extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatEditText inputText;

  public final com.gartara.android_core_ui.presentation.views.BalanceView summaryBox;

  public final android.widget.ImageView envelopeIcon;

  public final android.widget.LinearLayout contentLayout;

  public final android.widget.Button positiveButton;

  public final android.widget.TextView subtitleView;

  /**
   * Holds the nested binding of an included layout rather than a plain view.
   */
  public final RootViewBinding shimmer;

  public final android.widget.TextView detailsBox;

  public final android.widget.ProgressBar actionsBox;

  public final android.widget.TextView testEnvironment;

  /**
   * Written only by subclasses, since the field is protected and setExpanded has no body here.
   */
  protected Boolean mExpanded;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding. The view parameters are stored in the
   * order they arrive, so a subclass must pass them in exactly this order.
   */
  protected BalanceBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatEditText inputText, com.gartara.android_core_ui.presentation.views.BalanceView summaryBox, android.widget.ImageView envelopeIcon, android.widget.LinearLayout contentLayout, android.widget.Button positiveButton, android.widget.TextView subtitleView, RootViewBinding shimmer, android.widget.TextView detailsBox, android.widget.ProgressBar actionsBox, android.widget.TextView testEnvironment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.summaryBox = summaryBox;
    this.envelopeIcon = envelopeIcon;
    this.contentLayout = contentLayout;
    this.positiveButton = positiveButton;
    this.subtitleView = subtitleView;
    this.shimmer = shimmer;
    this.detailsBox = detailsBox;
    this.actionsBox = actionsBox;
    this.testEnvironment = testEnvironment;
  }

  public abstract void setExpanded(Boolean expanded);

  public static BalanceBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, and the type argument fixes the return type.
    return ViewDataBinding.<BalanceBindingBase>inflateInternal(inflater, R.layout.fragment_other_amount_bottom_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BalanceBindingBase bind(View view) {
    // The result is cast to this type, so the view must come from
    // fragment_other_amount_bottom_dialog.
    return (BalanceBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_other_amount_bottom_dialog);
  }
}

/*
 * An abstract data-binding base for airtel_price_estimate_payment_method_view. It holds two
 * containers, a button and a text view, plus six variables: four Booleans for the first, second
 * and third enabled states and for loading, and two Strings for the first and second texts. Each
 * variable has an abstract setter that the subclass implements. inflate and bind use the default
 * binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.R;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base of FareSummaryBindingImpl (layout airtel_price_estimate_payment_method_view): the views its subclass hands in, in the order of its constructor, and the variables it stores.
 */
public abstract class FareSummaryBinding extends ViewDataBinding {
  public final LinearLayout firstContainer;

  public final LinearLayout secondContainer;

  public final Button actionButton;

  public final TextView detailsText;

  /**
   * The six fields from here on are written by the subclass's setters; the base never reads them,
   * and each stays null until its setter runs.
   */
  protected Boolean mIsThirdEnabled;

  protected Boolean mIsLoading;

  protected Boolean mIsFirstEnabled;

  protected String mFirstText;

  protected Boolean mIsSecondEnabled;

  protected String mSecondText;

  /**
   * Only the view references are passed in; the variable fields start null.
   */
  protected FareSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout firstContainer, LinearLayout secondContainer, Button actionButton, TextView detailsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.actionButton = actionButton;
    this.detailsText = detailsText;
  }

  /**
   * There is no third text, only this enabled flag for a third state.
   */
  public abstract void setIsThirdEnabled(Boolean isThirdEnabled);

  public abstract void setIsLoading(Boolean isLoading);

  public abstract void setIsFirstEnabled(Boolean isFirstEnabled);

  public abstract void setFirstText(String firstText);

  public abstract void setIsSecondEnabled(Boolean isSecondEnabled);

  public abstract void setSecondText(String secondText);

  public static FareSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree joins root.
    return ViewDataBinding.<FareSummaryBinding>inflateInternal(inflater, R.layout.airtel_price_estimate_payment_method_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FareSummaryBinding bind(View view) {
    return (FareSummaryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.airtel_price_estimate_payment_method_view);
  }
}

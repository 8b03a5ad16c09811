/*
 * Abstract binding for gartara_new_promo_free_ride. It holds three labels, a promo title and the
 * binding of the included button layout. It also keeps a RideSummaryUIData field for the subclass,
 * with no getter or setter declared here. The static factories inflate or bind the layout through
 * the default DataBindingComponent and cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.R;

import android.widget.TextView;
import app.inject.fragments.RideSummaryUIData;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base of GartaraNewPromoFreeRideBinding (layout gartara_new_promo_free_ride): the views its subclass hands in, in the order of its constructor, and the variables it stores.
 */
public abstract class ModelLabelsBinding extends ViewDataBinding {
  public final TextView labelThree;

  public final TextView labelTwo;

  public final TextView labelZero;

  public final MaterialTextView promoTitle;

  /**
   * Binding of the included gartara_new_button layout. Its button is driven through that binding's
   * own setData or bind call.
   */
  public final InnerInfoBinding binderProxy;

  /**
   * Protected and written only by subclasses; nothing in this class reads it.
   */
  protected RideSummaryUIData viewModel;

  /**
   * The parameter order decides which view lands in which field. labelThree, labelTwo and
   * labelZero share a type, so the compiler cannot catch a swap among them.
   */
  protected ModelLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelThree, TextView labelTwo, TextView labelZero, MaterialTextView promoTitle, InnerInfoBinding binderProxy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.labelZero = labelZero;
    this.promoTitle = promoTitle;
    this.binderProxy = binderProxy;
  }

  public static ModelLabelsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ModelLabelsBinding>inflateInternal(inflater, R.layout.gartara_new_promo_free_ride, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ModelLabelsBinding bind(View view) {
    // For a view already inflated from gartara_new_promo_free_ride; the result is narrowed to this
    // base type.
    return (ModelLabelsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.gartara_new_promo_free_ride);
  }
}

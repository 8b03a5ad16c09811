/*
 * Abstract binding for fragment_home that holds thirteen parts of that layout passed in by the
 * subclass. Among them are a shimmer container, a RecyclerView list, a promo reward layout, a
 * fragment container and the view binding of the included promo layout. It declares no variables,
 * and the constructor only stores each argument. inflate and bind get the layout's binding from
 * the data binding runtime through the default DataBindingComponent and cast it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.R;

/**
 * Base of PromoRewardBinding (layout fragment_home): the views its subclass hands in, in the order of its constructor.
 */
public abstract class PromoRewardBindingBase extends ViewDataBinding {
  public final androidx.constraintlayout.widget.Barrier barrier;

  public final com.facebook.shimmer.ShimmerFrameLayout shimmer;

  public final android.widget.LinearLayout contentList;

  public final android.widget.TextView headerText;

  public final android.widget.FrameLayout headerFrame;

  public final androidx.recyclerview.widget.RecyclerView list;

  public final android.widget.TextView listTitle;

  /**
   * Typed as plain View, so callers get no widget-specific methods without a cast.
   */
  public final android.view.View divider;

  public final com.gartara.presentation.ui.customview.promo.PromoXRewardHomeLayout promoRewardLayout;

  public final android.widget.TextView rewardText;

  /**
   * Named root but distinct from the constructor's _root argument, which goes to ViewDataBinding.
   * This field holds whichever CircularRevealFrameLayout the subclass passes.
   */
  public final com.google.android.material.circularreveal.CircularRevealFrameLayout root;

  /**
   * A view binding rather than a ViewDataBinding, so it takes no part in this binding's passes;
   * only its root view is exposed, through getRoot.
   */
  public final IncludedPromoBinding includedPromo;

  public final androidx.fragment.app.FragmentContainerView fragmentContainer;

  /**
   * Thirteen positional arguments. headerText, listTitle and rewardText are all TextView, so their
   * order must match the subclass's call for each to reach the right field.
   */
  protected PromoRewardBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Barrier barrier, com.facebook.shimmer.ShimmerFrameLayout shimmer, android.widget.LinearLayout contentList, android.widget.TextView headerText, android.widget.FrameLayout headerFrame, androidx.recyclerview.widget.RecyclerView list, android.widget.TextView listTitle, android.view.View divider, com.gartara.presentation.ui.customview.promo.PromoXRewardHomeLayout promoRewardLayout, android.widget.TextView rewardText, com.google.android.material.circularreveal.CircularRevealFrameLayout root, IncludedPromoBinding includedPromo, androidx.fragment.app.FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.shimmer = shimmer;
    this.contentList = contentList;
    this.headerText = headerText;
    this.headerFrame = headerFrame;
    this.list = list;
    this.listTitle = listTitle;
    this.divider = divider;
    this.promoRewardLayout = promoRewardLayout;
    this.rewardText = rewardText;
    this.root = root;
    this.includedPromo = includedPromo;
    this.fragmentContainer = fragmentContainer;
  }

  public static PromoRewardBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The concrete binding class is chosen by the runtime for fragment_home and must extend this
    // base for the cast to succeed.
    return ViewDataBinding.<PromoRewardBindingBase>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PromoRewardBindingBase bind(View view) {
    return (PromoRewardBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home);
  }
}

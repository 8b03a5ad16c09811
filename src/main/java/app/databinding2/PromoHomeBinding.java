/*
 * Abstract data-binding base for a promo home layout that holds thirteen references supplied by a
 * concrete subclass through the protected constructor. They include a constraint Barrier, a
 * ShimmerFrameLayout, a RecyclerView, a PromoXRewardHomeLayout, a FragmentContainerView and a
 * nested IncludedPromoBinding. inflate returns the binding that inflateInternal builds for
 * ResourceIds.promo_home. Every field is final and assigned once, so callers can keep the
 * references for the binding's lifetime.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.br.ResourceIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.gartara.presentation.ui.customview.promo.PromoXRewardHomeLayout;

public abstract class PromoHomeBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final ShimmerFrameLayout shimmerLayout;

  public final LinearLayout linearContainer;

  public final TextView titleText;

  public final FrameLayout frameContainer;

  public final RecyclerView recyclerList;

  public final TextView subtitleText;

  /**
   * This field is typed as plain View, so anything beyond View methods needs a cast.
   */
  public final View dividerView;

  public final PromoXRewardHomeLayout promoRewardLayout;

  public final TextView footerText;

  public final CircularRevealFrameLayout circularFrame;

  /**
   * This field holds a binding object rather than a view, so the included layout's views are
   * reached through it.
   */
  public final IncludedPromoBinding includedLayout;

  public final FragmentContainerView fragmentContainer;

  protected PromoHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ShimmerFrameLayout shimmerLayout, LinearLayout linearContainer,
      TextView titleText, FrameLayout frameContainer, RecyclerView recyclerList,
      TextView subtitleText, View dividerView, PromoXRewardHomeLayout promoRewardLayout,
      TextView footerText, CircularRevealFrameLayout circularFrame,
      IncludedPromoBinding includedLayout, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.shimmerLayout = shimmerLayout;
    this.linearContainer = linearContainer;
    this.titleText = titleText;
    this.frameContainer = frameContainer;
    this.recyclerList = recyclerList;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
    this.promoRewardLayout = promoRewardLayout;
    this.footerText = footerText;
    this.circularFrame = circularFrame;
    this.includedLayout = includedLayout;
    this.fragmentContainer = fragmentContainer;
  }

  public static PromoHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as an Object and forwards it unchanged to inflateInternal.
   */
  @Deprecated
  public static PromoHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.promo_home, root, attachToRoot, component);
  }
}

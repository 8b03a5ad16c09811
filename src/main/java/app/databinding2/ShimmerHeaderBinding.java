/*
 * Declares four view references and a LoadState variable for a layout with a shimmer frame, an
 * image, a LinearLayout and a nested ShimmerPlaceholderBinding. Both inflate overloads end in
 * inflateInternal for a fixed layout. Subclasses implement setViewModel, and getViewModel returns
 * the stored field.
 */
package app.databinding2;

import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gartara.presentation.ui.customview.LoadState;

public abstract class ShimmerHeaderBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a View, so the placeholder's own views are reached through this
   * object.
   */
  public final ShimmerPlaceholderBinding includedHeader;

  public final LinearLayout container;

  public final ShimmerFrameLayout shimmerLayout;

  public final ImageView imageView;

  protected LoadState viewModel;

  protected ShimmerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerPlaceholderBinding includedHeader, LinearLayout container,
      ShimmerFrameLayout shimmerLayout, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedHeader = includedHeader;
    this.container = container;
    this.shimmerLayout = shimmerLayout;
    this.imageView = imageView;
  }

  public static ShimmerHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ShimmerHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated view is added to root. The cast to
    // ShimmerHeaderBinding is unchecked, so the fixed layout must yield one.
    return ViewDataBinding.<ShimmerHeaderBinding>inflateInternal(inflater, app.R.layout.view_frequent_location, root, attachToRoot, component);
  }

  public abstract void setViewModel(LoadState viewModel);

  @Nullable
  public LoadState getViewModel() {
    return viewModel;
  }
}

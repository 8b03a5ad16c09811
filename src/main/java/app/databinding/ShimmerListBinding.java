/*
 * Abstract base for the list-with-shimmer layout. It holds the four public views and the isLoading
 * field that a subclass reads when binding. inflate uses the default binding component, inflates
 * the banks list layout with no parent and unattached, and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding extends ViewDataBinding {
  /**
   * Stays null until setIsLoading runs; the subclass shown treats null as false.
   */
  protected Boolean isLoading;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  public final ImageButton actionButton;

  public final ShimmerFrameLayout shimmerLayout;

  protected ShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleView, ImageButton actionButton,
      ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setIsLoading(Boolean isLoading);

  public static ShimmerListBinding inflate(LayoutInflater inflater) {
    return ShimmerListBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShimmerListBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the returned root is not added to any view group and the caller must
    // attach it.
    return (ShimmerListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_banks_list, null, false, component);
  }
}

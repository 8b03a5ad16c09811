/*
 * Declares the binding class for a list screen. It holds a RecyclerView, back button, empty-state
 * container, shimmer placeholder, SwipeRefreshLayout and two text views in public final fields. It
 * also carries three nullable values for subclasses, a refresh Boolean and two strings, and
 * declares no inflate method or setters of its own.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ListRefreshBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  /**
   * A boxed Boolean, so an unset refresh state stays null instead of defaulting to false.
   */
  @Nullable
  protected Boolean refreshing;

  @Nullable
  protected String headerText;

  @Nullable
  protected String emptyMessage;

  /**
   * The constructor requires all seven views and stores each once in a final field.
   */
  protected ListRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ImageButton backButton, LinearLayout emptyContainer,
      ShimmerFrameLayout shimmerLayout, SwipeRefreshLayout refreshLayout, TextView titleText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.backButton = backButton;
    this.emptyContainer = emptyContainer;
    this.shimmerLayout = shimmerLayout;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.footerText = footerText;
  }
}

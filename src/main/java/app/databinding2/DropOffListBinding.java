/*
 * An abstract data-binding base for drop_off_list, holding the list view, the toggle view and a
 * nullable Boolean variable. The subclass implements setExpanded, while getExpanded reads the
 * stored value back. inflate and bind use the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

/**
 * Binding of drop_off_list, the drop-off list view: the list of drop-offs and the toggle that
 * expands or collapses it; expanded says whether the list shows.
 */
public abstract class DropOffListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View toggle;

  /**
   * Null until setExpanded is first called.
   */
  protected Boolean expanded;

  protected DropOffListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, View toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toggle = toggle;
  }

  public abstract void setExpanded(@Nullable Boolean expanded);

  /**
   * Returns the stored object, which may be null; it is not unboxed here.
   */
  @Nullable
  public Boolean getExpanded() {
    return expanded;
  }

  @NonNull
  public static DropOffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root.
    return ViewDataBinding.<DropOffListBinding>inflateInternal(inflater, R.layout.drop_off_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DropOffListBinding bind(@NonNull View view) {
    return (DropOffListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.drop_off_list);
  }
}

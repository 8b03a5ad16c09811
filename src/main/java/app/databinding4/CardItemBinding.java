/*
 * Declares the five views of the recently_used_number_list_item layout plus a
 * RecentlyUsedNumberDataHolder item variable, and inflates that layout into a binding of this
 * type. Subclasses implement setItem to store the holder and schedule a rebind. The inflate
 * overload passes the default component, the parent and the attach flag to inflateWithComponent.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.R;
import deposit.model.RecentlyUsedNumberDataHolder;

public abstract class CardItemBinding extends ViewDataBinding {
  public final TextView title;

  public final ImageView icon;

  public final TextView subtitle;

  public final ImageView badge;

  public final TextView status;

  /**
   * Last holder passed to setItem. It may be null, which the implementing binding renders as blank
   * texts.
   */
  protected RecentlyUsedNumberDataHolder item;

  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ImageView icon, TextView subtitle, ImageView badge, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
    this.badge = badge;
    this.status = status;
  }

  public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // The cast holds only while recently_used_number_list_item is the layout whose generated binding
    // extends this class.
    return (CardItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recently_used_number_list_item, root, attachToRoot, _bindingComponent);
  }

  /**
   * Implementations must store the holder in item and mark it dirty so that the next binding pass
   * reads its fields.
   */
  public abstract void setItem(RecentlyUsedNumberDataHolder item);
}

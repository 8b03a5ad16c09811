/*
 * Binds a RecentlyUsedNumberDataHolder to a list row. setItem stores the holder and sets a dirty
 * bit, and executeBindings later reads the holder's date, name, phone number and selected flag and
 * pushes them into the views. Two dirty bits are shared between these methods under the object's
 * lock: 0x1 means the item changed and 0x2 means everything must be rebound. The selected flag
 * drives both the divider's visibility and which icon drawable is shown.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import app.R;
import deposit.model.RecentlyUsedNumberDataHolder;
import resources.DrawableLoader;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class CardItemBindingImpl extends CardItemBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Only the badge is located by id. The other row views are found by mapBindings through their
    // binding tags, which the constructor clears afterward.
    viewsWithIds.put(R.id.B, 6);
  }
  /**
   * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2 before any
   * pass runs.
   */
  private long dirtyFlags = -1;
  private final ConstraintLayout root;

  private final View divider;

  public CardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root at 0, the bound views at 1 to 5, and the id-mapped badge at 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private CardItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Field mapping by slot: title 5, icon 2, subtitle 4, badge 6, status 3. The divider at slot 1
    // and the root at slot 0 are kept in private fields below.
    super(_bindingComponent, _root, 0
        , (TextView) _bindings[5]
        , (ImageView) _bindings[2]
        , (TextView) _bindings[4]
        , (ImageView) _bindings[6]
        , (TextView) _bindings[3]
        );
    // Clears the tag on each tag-located view after mapping. The badge is skipped because it was
    // found by id.
    this.title.setTag(null);
    this.icon.setTag(null);
    this.root = (ConstraintLayout) _bindings[0];
    this.root.setTag(null);
    this.divider = (View) _bindings[1];
    this.divider.setTag(null);
    this.subtitle.setTag(null);
    this.status.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only the item variable id is accepted. Any other id leaves state untouched and returns
    // false, so the caller can tell the value was not applied.
    if (BR.item == variableId) {
      setItem((RecentlyUsedNumberDataHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(final RecentlyUsedNumberDataHolder item) {
    this.item = item;
    synchronized(this) {
        // OR-ing keeps a pending 0x2 from invalidateAll, so construction followed by setItem
        // leaves the flags at 0x3.
        dirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged informs any registered property callbacks. requestRebind then
    // schedules executeBindings rather than running it immediately.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setItem that arrives during this pass
    // sets a fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final RecentlyUsedNumberDataHolder item = this.item;
    java.lang.String itemDate = null;
    java.lang.String itemPhoneNumber = null;
    java.lang.String itemName = null;
    int divider_android_visibility_item_selected_visibileGone = 0;
    boolean itemSelected = false;
    android.graphics.drawable.Drawable iconSelectionDrawable = null;
    boolean itemInt0 = false;

    // The mask 0x3 covers both the item-changed bit and the invalidate-all bit, so either one
    // causes every value to be recomputed.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item every string stays null and selected stays false, so the row shows
        // blank texts, a gone divider and the unselected icon.
        if (item != null) {
          // read item.name
          itemName = item.getName();
          // read item.phoneNumber
          itemPhoneNumber = item.getPhoneNumber();
          // read item.selected
          itemSelected = item.isSelected();
          // read item.date
          itemDate = item.getDate();
        }
      // Records in the local copy which branch of item.selected was taken: 0x8 and 0x20 when
      // selected, 0x4 and 0x10 otherwise.
      if((dirtyFlags & 0x3L) != 0) {
        if(itemSelected) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x10L;
        }
      }
        // read item.selected
        itemInt0 = itemSelected;
      // read item.selected ? View.VISIBLE : View.GONE
      divider_android_visibility_item_selected_visibileGone = ((itemInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      // selected and unselected items use different icons
      iconSelectionDrawable = ((itemInt0) ? (DrawableLoader.getDrawable(icon.getContext(), R.drawable.iconSelected)) : (DrawableLoader.getDrawable(icon.getContext(), R.drawable.iconUnselected)));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // The date goes to title, the name to subtitle and the phone number to status.
      TextViewBindingAdapter.setText(this.title, itemDate);
      ImageViewBindingAdapter.setImageDrawable(this.icon, iconSelectionDrawable);
      // Example: a selected holder gives View.VISIBLE here and the iconSelected drawable above. An
      // unselected holder gives View.GONE and iconUnselected.
      this.divider.setVisibility(divider_android_visibility_item_selected_visibileGone);
      TextViewBindingAdapter.setText(this.subtitle, itemName);
      TextViewBindingAdapter.setText(this.status, itemPhoneNumber);
    }
  }
}

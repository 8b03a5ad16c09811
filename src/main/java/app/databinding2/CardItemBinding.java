/*
 * Pushes three values, a selected flag, a title and an image source string, into a card row and
 * refreshes only the views each value affects. Each setter stores its value, ORs one bit into
 * dirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * the bits and applies the matching view updates. invalidateAll sets bit 0x8, which every mask in
 * executeBindings includes, so the constructor's call forces a full first pass.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.BR;
import app.R;
import app.databinding.br.DrawableIds;

public class CardItemBinding extends CardItemBindingBase {
  /**
   * Both lookup tables are null: the layout has no included layouts and no id-only views, so the
   * four-slot view array is filled without either table.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * This field is separate from the superclass cardView. It is the LinearLayout at slot 1,
   * receives the background and supplies the Context for loading drawables.
   */
  private final LinearLayout cardView;
  private final TextView titleText;
  /**
   * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with 0x8.
   */
  private long dirtyFlags = -1;

  public CardItemBinding(DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
  }

  /**
   * Sets bit 0x4; the stored string becomes the source passed to loadRoundedImage on the next
   * pass.
   */
  @Override
  public void setStatus(String value) {
    this.captionString = value;
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.imageUrl);
    super.requestRebind();
  }

  @Override
  public void setLabel(String value) {
    this.captionText = value;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Reading and zeroing the flags in one locked block means a setter running during this pass
    // leaves a fresh bit for the following pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean selected = this.captionBoolean;
    String title = this.captionText;
    String subtitle = this.captionString;

    int selectedColor = 0;
    Drawable background = null;
    boolean selected1 = false;
    // Mask 0x9 means the selected flag changed or a full refresh is pending. safeUnbox turns a
    // null Boolean into false, so null renders as unselected.
    if ((dirtyFlags & 0x9L) != 0) {

      selected1 = ViewDataBinding.safeUnbox(selected);

      if ((dirtyFlags & 0x9L) != 0) {
        if (selected1) {
          dirtyFlags |= 0x20L | 0x80L;
        } else {
          dirtyFlags |= 0x10L | 0x40L;
        }
      }

      background = androidx.appcompat.content.res.AppCompatResources
          .getDrawable(cardView.getContext(), selected1
              ? R.drawable.selected_background
              : R.drawable.unselected_background);
      selectedColor = selected1
          ? ViewDataBinding.getColorFromResource(titleText, R.color.colorSelected)
          : ViewDataBinding.getColorFromResource(titleText, R.color.colorUnselected);
    }
    // Mask 0xC covers a new image string or a full refresh.
    if ((dirtyFlags & 0xCL) != 0) {
      chat.BindingAdapters
          .loadRoundedImage(this.imageView, subtitle);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(cardView, background);
      this.titleText.setTextColor(selectedColor);
    }
    // Example: after only setLabel the flags are 0x2, so 0x9 and 0xC test zero and just the title
    // text is set; background, color and image stay untouched.
    if ((dirtyFlags & 0xAL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
    }
  }

  @Override
  public void setSelected(Boolean value) {
    this.captionBoolean = value;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  /**
   * Assigns 0x8 rather than ORing it, because 0x8 lies inside all three masks and already covers
   * any pending bit.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  /**
   * Returns false because the binding tracks no observable fields; the constructor passes a local
   * field count of 0.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Returns true only for the three known ids. A value of the wrong type for a known id throws
   * ClassCastException from the cast.
   */
  @Override
  public boolean setVariable(int variableId, Object object) {
    switch (variableId) {
      case BR.selected: {
        setSelected((Boolean) object);
        return true;
      }
      case BR.title: {
        setLabel((String) object);
        return true;
      }
      case BR.imageUrl: {
        setStatus((String) object);
        return true;
      }
      default: {
        return false;
      }
    }
  }

  /**
   * bindings[0] and bindings[2] go to the superclass, and slots 1 and 3 stay in this class. Each
   * captured view has its tag cleared, then invalidateAll schedules the first full bind.
   */
  private CardItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (ShapeableImageView) bindings[2]
    );
    super.cardView.setTag(null);
    this.imageView.setTag(null);
    this.cardView = (LinearLayout) bindings[1];
    this.cardView.setTag(null);
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}

/*
 * Binds a step row of two icons and two text views to the enabled and text variables inherited
 * from LabelBinding. Setters store the value, set a dirty bit (0x1 for enabled, 0x2 for text) and
 * request a rebind; invalidateAll sets 0x8 for a full pass. executeBindings takes and clears the
 * bits under the lock, then applies only the groups whose mask matches. Mask 0x9 restyles the
 * label and both icons from enabled, and mask 0xa writes text into label6.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;
import app.databinding.br.DrawableIds;

public class SendSearchStepItemBinding extends LabelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set, so hasPendingBindings is true until the constructor's invalidateAll
   * narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;

  private final LinearLayout container;

  private final ImageView icon;

  private final ImageView iconSecondary;

  private final TextView label6;

  public SendSearchStepItemBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SendSearchStepItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        );
    this.label.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.icon = (ImageView) bindings[1];
    this.icon.setTag(null);
    this.iconSecondary = (ImageView) bindings[2];
    this.iconSecondary.setTag(null);
    this.label6 = (TextView) bindings[4];
    this.label6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setText(String text) {
    this.text = text;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.enabled);
    super.requestRebind();
  }

  @Override
  public void setCount(Integer count) {
    // Only stores the value; unlike the other setters it sets no dirty bit and requests no rebind.
    this.count = count;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs; 0x8 alone is enough because both masks in executeBindings include
      // it.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // A value of the wrong type throws ClassCastException at the cast, and an unknown id returns
    // false and changes nothing.
    if (BR.enabled == variableId) {
      setEnabled((Boolean) variable);
    }
    else if (BR.text == variableId) {
      setText((String) variable);
    }
    else if (BR.count == variableId) {
      setCount((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means a setter called during binding sets a
      // bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean enabled = this.enabled;
    String text = this.text;
    int labelColor = 0;
    int iconVisibility = 0;
    int iconSecondaryColor = 0;
    Drawable iconSecondaryDrawable = null;

    if ((dirtyFlags & 0x9L) != 0) {
      // safeUnbox turns a null enabled into false, so an unset flag styles the row as disabled.
      boolean safeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
      if ((dirtyFlags & 0x9L) != 0) {
        if (safeUnboxEnabled) {
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x80L;
          dirtyFlags |= 0x200L;
          dirtyFlags |= 0x800L;
        }
        else {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x40L;
          dirtyFlags |= 0x100L;
          dirtyFlags |= 0x400L;
        }
      }

      // Enabled gives highlight colours, icon_enabled and a GONE primary icon; disabled or null
      // gives muted colours, icon_disabled and a VISIBLE primary icon.
      labelColor = getColorFromResource(label, safeUnboxEnabled ? R.color.highlight : R.color.muted);
      iconVisibility = safeUnboxEnabled ? View.GONE : View.VISIBLE;
      iconSecondaryColor = getColorFromResource(iconSecondary, safeUnboxEnabled ? R.color.highlight : R.color.muted);
      iconSecondaryDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconSecondary.getContext(), safeUnboxEnabled ? R.drawable.icon_enabled : R.drawable.icon_disabled);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.label.setTextColor(labelColor);
      this.icon.setVisibility(iconVisibility);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconSecondary, iconSecondaryDrawable);
      // setImageTintList needs API 21, so older builds skip tinting and the secondary icon keeps
      // its drawable's own colours.
      if (getBuildSdkInt() >= 21) {
        this.iconSecondary.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(iconSecondaryColor));
      }
    }
    // Example: after only setText the flags are 0x2. Since 0x2 & 0x9 is 0, styling is skipped, and
    // since 0x2 & 0xa is 0x2, label6 gets the text.
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label6, text);
    }
  }
}

/*
 * Writes four plain variables into the limit-exceeded screen: an icon resource into an ImageView,
 * and a title, a description and a button label into text views. Each setter stores its value,
 * sets its own bit (description 0x1, buttonText 0x2, title 0x4, iconRes 0x8) and requests a
 * rebind. invalidateAll sets 0x10, which every test in executeBindings includes, so a full pass
 * refreshes all four views. Nothing is observed, so values only arrive through the setters or
 * setVariable.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;

public class LimitExceededScreenBinding extends TitleButtonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsIdMap = null;

  @NonNull
  private final LinearLayout container;

  @NonNull
  private final ImageView iconView;

  @NonNull
  private final TextView titleView;

  @NonNull
  private final TextView descriptionView;

  public LimitExceededScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the container at index 0, then the icon, title and description views, and at
    // index 4 the action button handed to the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsIdMap));
  }

  private LimitExceededScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local field slots because no variable is observable; the button goes to
    // TitleButtonBinding, which keeps it as the public actionButton.
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        );
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.descriptionView = (TextView) bindings[3];
    this.descriptionView.setTag(null);
    // The superclass assigned actionButton, but its tag is cleared here together with the other
    // views.
    this.actionButton.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the full-refresh bit; it replaces the all-ones initial mask.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public void setDescription(@Nullable String description) {
    this.description = description;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.description);
    super.requestRebind();
  }

  @Override
  public void setButtonText(@Nullable String buttonText) {
    this.buttonText = buttonText;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.buttonText);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setIconRes(@Nullable Integer iconRes) {
    this.iconRes = iconRes;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.iconRes);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields there is nothing to react to, so every change is refused.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
    // The casts throw ClassCastException if a value of the wrong type arrives under a known id.
    if (BR.description == variableId) {
      setDescription((String) value);
    } else if (BR.buttonText == variableId) {
      setButtonText((String) value);
    } else if (BR.title == variableId) {
      setTitle((String) value);
    } else if (BR.iconRes == variableId) {
      setIconRes((Integer) value);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    @Nullable String description = null;
    long dirtyFlags = 0;
    // Stays 0 unless the icon bit or the full bit is set.
    int iconResoo = 0;
    @Nullable String buttonText = null;
    @Nullable Integer iconRes = null;
    @Nullable String title = null;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    description = this.description;
    buttonText = this.buttonText;
    title = this.title;
    iconRes = this.iconRes;

    if ((dirtyFlags & 0x18L) != 0) {
      // safeUnbox turns a null iconRes into 0, so setIconRes(null) followed by a bind passes
      // resource id 0 to setImageResource.
      iconResoo = safeUnbox(iconRes);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.iconView.setImageResource(iconResoo);
    }
    // Example: after setTitle alone the mask is 0x4; 0x14 matches, while 0x11, 0x12 and 0x18 do
    // not, so only the title view is rewritten.
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      TextViewBindingAdapter.setText(this.descriptionView, description);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.actionButton, buttonText);
    }
  }

  // bit mask of the bindings that still have to be executed
  private long dirtyFlags = 0xffffffffffffffffL;
}

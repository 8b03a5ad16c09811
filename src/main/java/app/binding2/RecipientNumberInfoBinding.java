/*
 * Concrete binding for the recipient number info layout, with the variables enabled, isLoading and
 * title feeding a title view and a progress bar. Setters record their value and dirty bit, notify
 * listeners, then request a rebind. executeBindings splits its work by mask: the enabled state and
 * progress visibility are applied on any change, while the text is set only when the title bit or
 * the initial bit is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import app.R;
import ui.binding.VisibilityMapper;

/**
 * Binds layout_recipient_number_info: the title text, enabled into the title, and the progress bar while loading.
 */
public class RecipientNumberInfoBinding extends LoadingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // titleView is mapped to slot 1 and progressBar to slot 2; the root layout is slot 0.
    sViewsWithIds.put(R.id.titleView, 1);
    sViewsWithIds.put(R.id.progressBar, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public RecipientNumberInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The constructor casts three slots, indices 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RecipientNumberInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ProgressBar) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the bit tied to no variable; it makes the first pass apply everything, the title
      // text included.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Casts are unchecked, so a wrong type for an accepted id throws ClassCastException.
    if (BR.enabled == variableId) {
      setEnabled((Boolean) variable);
    }
    else if (BR.isLoading == variableId) {
      setIsLoading((Boolean) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEnabled(@Nullable Boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.enabled);
    super.requestRebind();
  }

  @Override
  public void setIsLoading(@Nullable Boolean IsLoading) {
    // The isLoading property is stored in the field mLoading, which executeBindings reads back.
    this.mLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isLoading);
    super.requestRebind();
  }

  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean enabled = mEnabled;
    Boolean isLoading = mLoading;
    String title = mTitle;
    boolean enabledUnboxed = ViewDataBinding.safeUnbox(enabled);
    // A null Boolean unboxes to false, so an unset isLoading is mapped as false and an unset
    // enabled disables the title.
    boolean isLoadingUnboxed = ViewDataBinding.safeUnbox(isLoading);
    // 0xf matches any bit. For example, setTitle alone (0x4) also reapplies the enabled state and
    // the progress visibility.
    if ((dirtyFlags & 0xfL) != 0) {
      this.progressBar.setVisibility(VisibilityMapper.toVisibility(isLoadingUnboxed));
      this.titleView.setEnabled(enabledUnboxed);
    }
    // 0xc is the title bit 0x4 plus the initial bit 0x8. After only setEnabled, the flags are 0x1
    // and 0x1 & 0xc is 0, so the text is left as it was.
    if ((dirtyFlags & 0xcL) != 0) {
      // The text is set through the binding adapter rather than by calling setText directly.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): enabled
      flag 1 (0x2L): isLoading
      flag 2 (0x4L): title
      flag 3 (0x8L): null
  flag mapping end*/
}

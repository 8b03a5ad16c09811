/*
 * Concrete binding for the toolbar layout, driven by three variables: showBack, showShadow and
 * title. Each setter stores its value, sets its own dirty bit, notifies listeners and requests a
 * rebind. executeBindings then reads the stored values and rewrites the navigation icon, the
 * shadow view's visibility and the toolbar title in one pass. The root, the toolbar and the shadow
 * view are found by their tags rather than by ids.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import app.R;
import ui.binding.VisibilityMapper;

/**
 * Binds layout_w2mm_toolbar (the screens of this package include it as ToolbarLayoutBinding or by this name): the title into the toolbar, the back arrow when showBack is set, and showShadow into the shadow view.
 */
public class ApplicationComponent extends ToolbarLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // There is no id map because every view used is located through its tag, in slots 0 to 2.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.view.View mboundView2;

  public ApplicationComponent(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ApplicationComponent(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 2 is the shadow view under the toolbar, whose visibility follows showShadow.
    this.mboundView2 = (android.view.View) bindings[2];
    this.mboundView2.setTag(null);
    // Clearing the tags used for mapping keeps them from being found again, and the root then
    // carries this binding instead.
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 belongs to no variable, so the first pass runs even if no setter is called.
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
    // The values are cast without checks, so a value of the wrong type for an accepted id throws
    // ClassCastException.
    if (BR.showBack == variableId) {
      setShowBack((Boolean) variable);
    }
    else if (BR.showShadow == variableId) {
      setShowShadow((Boolean) variable);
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
  public void setShowBack(@Nullable Boolean ShowBack) {
    this.mShowBack = ShowBack;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.showBack);
    // Each setter requests its own rebind, but executeBindings runs once and sees every bit that
    // has been set by then.
    super.requestRebind();
  }

  @Override
  public void setShowShadow(@Nullable Boolean ShowShadow) {
    this.mShowShadow = ShowShadow;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.showShadow);
    super.requestRebind();
  }

  @Override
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
    Boolean showBack = mShowBack;
    Boolean showShadow = mShowShadow;
    String title = mTitle;
    // safeUnbox turns a null Boolean into false, so an unset showBack hides the arrow and an unset
    // showShadow is mapped as false.
    boolean showBackUnboxed = ViewDataBinding.safeUnbox(showBack);
    boolean showShadowUnboxed = ViewDataBinding.safeUnbox(showShadow);
    // The 0xf mask covers all four bits, so any change rewrites all three properties. For example,
    // setTitle alone leaves 0x4, and 0x4 & 0xf is 0x4, so the icon and shadow are also reapplied.
    if ((dirtyFlags & 0xfL) != 0) {
      // A null navigation icon removes any arrow set earlier, so turning showBack off takes
      // effect.
      this.toolbar.setNavigationIcon(showBackUnboxed ? AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_arrow_back_black_24dp) : null);
      this.mboundView2.setVisibility(VisibilityMapper.toVisibility(showShadowUnboxed));
      // A null title is passed through as it stands.
      this.toolbar.setTitle(title);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): showBack
      flag 1 (0x2L): showShadow
      flag 2 (0x4L): title
      flag 3 (0x8L): null
  flag mapping end*/
}

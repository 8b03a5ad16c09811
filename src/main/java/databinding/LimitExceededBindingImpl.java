/*
 * Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind; executeBindings
 * later takes and clears the flags and writes only the views whose bits are set. mapBindings fills
 * a five-slot array from the layout's tags and sViewsWithIds, and the constructor hands slots 1 to
 * 4 to the base class. setVariable routes a BR id to the matching setter.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.BR;
import app.R;

/**
 * limit_exceeded: slot 0 is the root, 1 to 3 the tagged image, title and content, 4 the button
 * found by id. Each variable has its own dirty bit; 0x10 is the full rebind.
 */
public class LimitExceededBindingImpl extends LimitExceededBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.positiveButton, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts at -1, all bits set, and the constructor's invalidateAll then replaces it with the
   * full-rebind bit.
   */
  private long mDirtyFlags = -1;

  public LimitExceededBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LimitExceededBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (MaterialButton) bindings[4]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Tags that mapBindings used to locate views are cleared once the views are held; the button,
    // found by id, is not touched.
    this.mboundView0.setTag(null);
    this.imageView.setTag(null);
    this.titleText.setTag(null);
    this.contentText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.imgRes == variableId) {
      setImgRes((Integer) variable);
    } else if (BR.title == variableId) {
      setTitle((String) variable);
    } else if (BR.content == variableId) {
      setContent((String) variable);
    } else if (BR.positiveBtnLabel == variableId) {
      setPositiveBtnLabel((String) variable);
    } else {
      // Unknown ids return false, and a value of the wrong type for a known id throws
      // ClassCastException in the cast.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImgRes(@Nullable Integer imgRes) {
    this.mImgRes = imgRes;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.imgRes);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setContent(@Nullable String content) {
    this.mContent = content;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.content);
    super.requestRebind();
  }

  @Override
  public void setPositiveBtnLabel(@Nullable String positiveBtnLabel) {
    this.mPositiveBtnLabel = positiveBtnLabel;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.positiveBtnLabel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, the local field count being 0, so no field change ever
    // triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reading and clearing in one synchronized block means a setter running during this pass
      // sets a fresh bit that the next pass picks up.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A null image id leaves the image as it is.
    if ((dirtyFlags & 0x11L) != 0 && mImgRes != null) {
      this.imageView.setImageResource(safeUnbox(mImgRes));
    }
    // Example: setTitle then setContent before a pass leave flags 0x6; 0x6 & 0x11 and 0x6 & 0x18
    // are 0, so only title and content are rewritten. After invalidateAll, 0x10 matches every
    // mask, so all three texts are set, to null if never given.
    if ((dirtyFlags & 0x12L) != 0) {
      this.titleText.setText(mTitle);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.contentText.setText(mContent);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.positiveButton.setText(mPositiveBtnLabel);
    }
  }
}

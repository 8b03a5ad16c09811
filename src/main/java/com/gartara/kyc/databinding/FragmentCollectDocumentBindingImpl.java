/*
 * Turns the two bindable variables of the collect-document layout into view state. Each setter
 * stores its value, sets a bit in mDirtyFlags under the object lock, and requests a rebind.
 * executeBindings later snapshots and clears those bits, then touches only the views whose inputs
 * changed. Bit 0x1 marks torchMode, 0x2 marks isCapturing and 0x4 forces both, so the masks 0x5
 * and 0x6 select each variable's work. Torch mode picks the flash toggle icon; the capture flag
 * disables and shrinks the capture button.
 */
package com.gartara.kyc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartara.kyc.BR;
import com.gartara.kyc.R;

public class FragmentCollectDocumentBindingImpl extends FragmentCollectDocumentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for slots 3 to 9. The capture button and
        // flash toggle, in slots 1 and 2, are not listed here; they are the two views whose tags
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.flowActions, 5);
        sViewsWithIds.put(R.id.btnCaptureImageWrapper, 6);
        sViewsWithIds.put(R.id.ivClose, 7);
        sViewsWithIds.put(R.id.vgPreviewView, 8);
        sViewsWithIds.put(R.id.overlay, 9);
    }

    public FragmentCollectDocumentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots: 0 holds the root ConstraintLayout, 1 and 2 the views driven by
        // variables, and 3 to 9 the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCollectDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.gartara.kyc.presentation.collectverification.agents.documents.CameraOverlayView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            );
        // Clears the tags on the two variable-driven views once mapBindings has located them.
        this.btnCaptureImage.setTag(null);
        this.ivToggleFlash.setTag(null);
        // Stores this binding on the root view, then invalidates everything. The first pass
        // therefore applies both variables even if neither was ever set: null gives the flash-on
        // icon and an enabled, full-size button.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone matches both masks, 0x5 and 0x6, so the next
                // pass refreshes every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing. A value of the wrong type throws
        // ClassCastException from the cast.
        if (BR.torchMode == variableId) {
            setTorchMode((java.lang.Integer) variable);
        }
        else if (BR.isCapturing == variableId) {
            setIsCapturing((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTorchMode(@Nullable java.lang.Integer TorchMode) {
        // Calling this repeatedly before a pass just sets the same bit again, so only the last
        // stored value reaches the view.
        this.mTorchMode = TorchMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.torchMode);
        super.requestRebind();
    }
    @Override
    public void setIsCapturing(@Nullable java.lang.Boolean IsCapturing) {
        // Same sequence as setTorchMode, with bit 0x2 and BR.isCapturing.
        this.mIsCapturing = IsCapturing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isCapturing);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so there is no field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock. A setter that runs during this pass then sets a fresh
        // bit and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer torchMode = mTorchMode;
        java.lang.Boolean isCapturing = mIsCapturing;
        android.graphics.drawable.Drawable ivToggleFlashAndroidDrawableIcFlashOffAndroidDrawableIcFlashOn = null;
        boolean ivToggleFlashTorchMode1 = false;
        boolean btnCaptureImageIsCapturingNot = false;
        float isCapturingScaleX = 0.0f;
        boolean return_isCapturing = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // read torchMode == 1
            ivToggleFlashTorchMode1 = androidx.databinding.ViewDataBinding.safeUnbox(torchMode) == (1);
            if((dirtyFlags & 0x5L) != 0) {
                if(ivToggleFlashTorchMode1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read torchMode == 1 ? @drawable/ic_flash_off : @drawable/ic_flash_on
            ivToggleFlashAndroidDrawableIcFlashOffAndroidDrawableIcFlashOn = ivToggleFlashTorchMode1 ? resources.DrawableLoader.getDrawable(ivToggleFlash.getContext(), R.drawable.ic_flash_off) : resources.DrawableLoader.getDrawable(ivToggleFlash.getContext(), R.drawable.ic_flash_on);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read isCapturing
            return_isCapturing = androidx.databinding.ViewDataBinding.safeUnbox(isCapturing);
            if((dirtyFlags & 0x6L) != 0) {
                if(return_isCapturing) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read isCapturing ? 0.88f : 1.0f
            isCapturingScaleX = return_isCapturing ? 0.88f : 1.0f;
            // read !isCapturing
            btnCaptureImageIsCapturingNot = androidx.databinding.ViewDataBinding.safeUnbox(!return_isCapturing);
        }

        if ((dirtyFlags & 0x6L) != 0) {

            this.btnCaptureImage.setClickable(btnCaptureImageIsCapturingNot);
            this.btnCaptureImage.setEnabled(btnCaptureImageIsCapturingNot);
            // The scale setters run only when the build SDK level is at least 11; clickable and
            // enabled are set regardless.
            if(getBuildSdkInt() >= 11) {

                    this.btnCaptureImage.setScaleX(isCapturingScaleX);
                    this.btnCaptureImage.setScaleY(isCapturingScaleX);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Applies the drawable chosen above. It runs only when bit 0x1 or 0x4 was set.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivToggleFlash, ivToggleFlashAndroidDrawableIcFlashOffAndroidDrawableIcFlashOn);
        }
    }
    // dirty flag: 0x1L torchMode, 0x2L isCapturing, 0x4L rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

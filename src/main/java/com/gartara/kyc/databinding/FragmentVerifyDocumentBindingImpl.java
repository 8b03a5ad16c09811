/*
 * Binds five nullable values (upload progress, a verifying flag, a validity flag and two error
 * strings) to the visibility and text of a document-verification screen. Each setter stores its
 * value, sets one dirty bit and schedules a rebind. executeBindings later takes and clears those
 * bits under the instance lock and updates only the views whose inputs changed. A positive
 * progress shows the uploading bar and label. A progress of zero shows the result image and,
 * depending on the flags, the proceed button, the retake button, the verifying spinner or the
 * error texts. Bits above 0x20 are branch markers that live only inside one executeBindings pass.
 */
package com.gartara.kyc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartara.kyc.BR;
import com.gartara.kyc.core.presentation.binding.ConversionsKt;

public class FragmentVerifyDocumentBindingImpl extends FragmentVerifyDocumentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gartara.kyc.R.id.appbarLayout, 9);
        sViewsWithIds.put(com.gartara.kyc.R.id.toolbar, 10);
    }

    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark validationErrorDetails, isValid, validationError,
     * isVerifying and uploadProgress as changed, and 0x20 marks everything. Starting at -1 sets
     * every bit until the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    public FragmentVerifyDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 11 views into an array; slot 0 is the root
        // ConstraintLayout and slots 9 and 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0, so no observable fields are tracked; this matches
        // onFieldChange, which ignores every notification.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Resets the tags that mapBindings read on these views, leaving each tag null.
        this.btnProceed.setTag(null);
        this.btnRetake.setTag(null);
        this.ivResult.setTag(null);
        this.pbarUploading.setTag(null);
        this.pbarVerifying.setTag(null);
        this.tvMeta.setTag(null);
        this.tvMetaDetails.setTag(null);
        this.tvUploading.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so every view gets a state before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 alone is matched by every mask in
                // executeBindings, so all views are refreshed.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.validationErrorDetails == variableId) {
            setValidationErrorDetails((java.lang.String) variable);
        }
        else if (BR.isValid == variableId) {
            setIsValid((java.lang.Boolean) variable);
        }
        else if (BR.validationError == variableId) {
            setValidationError((java.lang.String) variable);
        }
        else if (BR.isVerifying == variableId) {
            setIsVerifying((java.lang.Boolean) variable);
        }
        else if (BR.uploadProgress == variableId) {
            setUploadProgress((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps this order: store the value, set its dirty bit under the lock, notify
     * observers, then schedule a rebind. If the bit were not set before the rebind runs,
     * executeBindings would skip the affected views.
     */
    public void setValidationErrorDetails(@Nullable java.lang.String ValidationErrorDetails) {
        this.mValidationErrorDetails = ValidationErrorDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.validationErrorDetails);
        super.requestRebind();
    }
    public void setIsValid(@Nullable java.lang.Boolean IsValid) {
        this.mIsValid = IsValid;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isValid);
        super.requestRebind();
    }
    public void setValidationError(@Nullable java.lang.String ValidationError) {
        this.mValidationError = ValidationError;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.validationError);
        super.requestRebind();
    }
    public void setIsVerifying(@Nullable java.lang.Boolean IsVerifying) {
        this.mIsVerifying = IsVerifying;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isVerifying);
        super.requestRebind();
    }
    public void setUploadProgress(@Nullable java.lang.Integer UploadProgress) {
        this.mUploadProgress = UploadProgress;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.uploadProgress);
        super.requestRebind();
    }

    /**
     * No observable field is registered, so field notifications never mark anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock. A setter that runs during
        // this pass sets a fresh bit and causes another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String validationErrorDetails = mValidationErrorDetails;
        java.lang.Boolean isValid = mIsValid;
        java.lang.String validationError = mValidationError;
        java.lang.Boolean isVerifying_ = mIsVerifying;
        java.lang.Integer uploadProgress = mUploadProgress;
        boolean btnProceedVisible = false;
        boolean safeUnboxIsValid = false;
        boolean isNotValid = false;
        boolean isVerifying = false;
        boolean isNotVerifying = false;
        int safeUnboxUploadProgress = 0;
        boolean safeUnboxUploadProgressOneInt0 = false;
        boolean safeUnboxUploadProgressOneInt0Uint10 = false;

        // Mask 0x3a covers isValid, isVerifying, uploadProgress and the full-refresh bit, which
        // are all the inputs of the proceed button. safeUnbox turns a null Boolean into false, and
        // 0x200 or 0x100 records whether isValid was true.
        if ((dirtyFlags & 0x3aL) != 0) {
                // read safeUnbox(isValid)
                safeUnboxIsValid = ViewDataBinding.safeUnbox(isValid);
            if((dirtyFlags & 0x3aL) != 0) {
                    if(safeUnboxIsValid) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
            }
            // Mask 0x32 (isValid, uploadProgress, full refresh) holds the inputs of the error
            // texts' visibility. Bit 0x2000 records that isValid is false, which means the
            // progress test is still needed.
            if((dirtyFlags & 0x32L) != 0) {
                // read !safeUnbox(isValid)
                isNotValid = !safeUnboxIsValid;
                if(isNotValid) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Mask 0x38 (isVerifying, uploadProgress, full refresh) drives the retake button and the
        // verifying spinner. Bit 0x80 marks verifying and 0x800 marks not verifying, and either
        // one forces the progress recheck further down.
        if ((dirtyFlags & 0x38L) != 0) {
                // read safeUnbox(isVerifying)
                isVerifying = ViewDataBinding.safeUnbox(isVerifying_);
            if((dirtyFlags & 0x38L) != 0) {
                    if(isVerifying) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
            }
            // read !safeUnbox(isVerifying)
            isNotVerifying = !isVerifying;
            if((dirtyFlags & 0x38L) != 0) {
                if(isNotVerifying) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // Only a progress change or a full refresh recomputes these, and a null progress unboxes
        // to 0. For example, progress 40 gives ==0 false and >0 true, so the upload bar shows; a
        // negative value makes both tests false.
        if ((dirtyFlags & 0x30L) != 0) {
                // read safeUnbox(uploadProgress)
                safeUnboxUploadProgress = ViewDataBinding.safeUnbox(uploadProgress);

                // read safeUnbox(uploadProgress) == 0
                safeUnboxUploadProgressOneInt0 = (safeUnboxUploadProgress) == (0);
                // read safeUnbox(uploadProgress) > 0
                safeUnboxUploadProgressOneInt0Uint10 = (safeUnboxUploadProgress) > (0);
        }

        // When only isValid changed (bit 0x2), the isVerifying block above was skipped. A true
        // isValid (0x200) reads isVerifying here so that isValidAndNotVerifying is correct.
        if((dirtyFlags & 0x200L) != 0) {

                // read safeUnbox(isVerifying)
                isVerifying = ViewDataBinding.safeUnbox(isVerifying_);
            if((dirtyFlags & 0x38L) != 0) {
                    if(isVerifying) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
            }
            isNotVerifying = !isVerifying;
            if((dirtyFlags & 0x38L) != 0) {
                if(isNotVerifying) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // A false isValid needs the progress==0 test even when uploadProgress itself did not
        // change, because metaVisible depends on it.
        if((dirtyFlags & 0x2000L) != 0) {

                // read safeUnbox(uploadProgress) == 0
                safeUnboxUploadProgressOneInt0 = (ViewDataBinding.safeUnbox(uploadProgress)) == (0);
        }
        boolean isValidAndNotVerifying = false;
        // The proceed button requires isValid and not verifying. Bit 0x8000 records that both
        // hold, so the progress test is taken below.
        if((dirtyFlags & 0x3aL) != 0) {

                // read safeUnbox(isValid) ? !safeUnbox(isVerifying) : false
                isValidAndNotVerifying = safeUnboxIsValid ? isNotVerifying : false;

            if((dirtyFlags & 0x3aL) != 0) {
                if(isValidAndNotVerifying) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        boolean metaVisible = false;
        // The error texts show only when isValid is false and progress is 0; otherwise metaVisible
        // stays false.
        if((dirtyFlags & 0x32L) != 0 && isNotValid) {
                metaVisible = safeUnboxUploadProgressOneInt0;
        }
        // Each branch whose result still depends on progress==0 recomputes it here: verifying
        // (0x80), not verifying (0x800), and valid and not verifying (0x8000). This is needed
        // because the progress block above ran only when progress itself was dirty.
        if((dirtyFlags & 0x8880L) != 0) {

                // read safeUnbox(uploadProgress) == 0
                safeUnboxUploadProgressOneInt0 = (ViewDataBinding.safeUnbox(uploadProgress)) == (0);
        }

        boolean pbarVerifyingVisible = false;
        boolean btnRetakeVisible = false;

        if ((dirtyFlags & 0x38L) != 0) {
                // For example, isVerifying true with progress 0 shows the spinner and hides
                // retake. With progress 50 both stay hidden while the upload bar shows.
                pbarVerifyingVisible = isVerifying ? safeUnboxUploadProgressOneInt0 : false;
                btnRetakeVisible = isNotVerifying ? safeUnboxUploadProgressOneInt0 : false;
        }

        if ((dirtyFlags & 0x3aL) != 0 && isValidAndNotVerifying) {
                // Proceed shows only when isValid is true, isVerifying is false and progress is 0;
                // a null isValid hides it.
                btnProceedVisible = safeUnboxUploadProgressOneInt0;
        }

        // Each view is written only when one of its inputs is in dirtyFlags, using the same masks
        // as above. ConversionsKt turns each boolean into the int passed to setVisibility.
        if ((dirtyFlags & 0x3aL) != 0) {
            this.btnProceed.setVisibility(ConversionsKt.convertBooleanToVisibility(btnProceedVisible));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.btnRetake.setVisibility(ConversionsKt.convertBooleanToVisibility(btnRetakeVisible));
            this.pbarVerifying.setVisibility(ConversionsKt.convertBooleanToVisibility(pbarVerifyingVisible));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.ivResult.setVisibility(ConversionsKt.convertBooleanToVisibility(safeUnboxUploadProgressOneInt0));
            // The raw progress value reaches the bar whatever its sign; only visibility depends on
            // the >0 test.
            this.pbarUploading.setProgress(safeUnboxUploadProgress);
            this.pbarUploading.setVisibility(ConversionsKt.convertBooleanToVisibility(safeUnboxUploadProgressOneInt0Uint10));
            this.tvUploading.setVisibility(ConversionsKt.convertBooleanToVisibility(safeUnboxUploadProgressOneInt0Uint10));
        }
        // Masks 0x24 and 0x21 tie each error text to its own variable, so changing one string does
        // not rewrite the other.
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.tvMeta, validationError);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.tvMeta.setVisibility(ConversionsKt.convertBooleanToVisibility(metaVisible));
            this.tvMetaDetails.setVisibility(ConversionsKt.convertBooleanToVisibility(metaVisible));
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.tvMetaDetails, validationErrorDetails);
        }
    }
}

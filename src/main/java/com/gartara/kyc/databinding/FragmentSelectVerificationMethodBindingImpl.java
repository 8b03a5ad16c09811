/*
 * Binds two nullable loading flags to the visibility of three view groups on the
 * verification-method picker screen. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings later snapshots and clears the bits, unboxes each flag with null read as
 * false, and updates only the views whose own bit or the full-rebind bit is set. Country loading
 * drives the shimmer in slot 1. Method loading drives the method list and its loading group, which
 * always receive opposite booleans.
 */
package com.gartara.kyc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gartara.kyc.BR;
import com.gartara.kyc.R;

public class FragmentSelectVerificationMethodBindingImpl extends FragmentSelectVerificationMethodBinding {

    /**
     * With no included layouts, mapBindings resolves views only through the layout's own tags and
     * the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each listed view id to its slot, 7 to 13, in the array that mapBindings fills; the
     * constructor casts those slots back by the same indices.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.tvHeader, 9);
        sViewsWithIds.put(R.id.vgCountryPicker, 10);
        sViewsWithIds.put(R.id.countryPicker, 11);
        sViewsWithIds.put(R.id.tvPickVerificationMethod, 12);
        sViewsWithIds.put(R.id.cardVerificationMethods, 13);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Visibility follows isCountriesLoading.
     */
    private final ShimmerFrameLayout mboundView1;
    private final LinearLayout mboundView4;
    /**
     * Built from the views in slots 5 and 6, and left null when that slot holds no view.
     */
    private final ViewVerificationMethodPlaceholderBinding mboundView41;
    private final ViewVerificationMethodPlaceholderBinding mboundView42;

    // bit 0: isCountriesLoading, bit 1: isMethodsLoading, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public FragmentSelectVerificationMethodBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots cover indices 0 to 13, the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass takes the public views in its own parameter order, so each cast must match
     * its slot: slot 2 is the method list group and slot 3 its loading shimmer.
     */
    private FragmentSelectVerificationMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.hbb20.CountryCodePicker) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (LinearLayout) bindings[2]
            , (ShimmerFrameLayout) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView1 = (ShimmerFrameLayout) bindings[1];
        // Clears the view's tag once the view is held by a field.
        this.mboundView1.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        Object _boundView41 = bindings[5];
        this.mboundView41 = _boundView41 != null ? ViewVerificationMethodPlaceholderBinding.bind((View) _boundView41) : null;
        Object _boundView42 = bindings[6];
        this.mboundView42 = _boundView42 != null ? ViewVerificationMethodPlaceholderBinding.bind((View) _boundView42) : null;
        this.vgVerificationMethods.setTag(null);
        this.vgVerificationMethodsLoading.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the first pass applies both flags even if no setter is
        // called; the still-null flags then unbox to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone makes executeBindings refresh
                // every view and so covers the per-variable bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a pending full rebind, means the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches by generated BR id. A non-Boolean value for a known id throws
        // ClassCastException at the cast, and an unknown id returns false so the caller knows it
        // was not handled.
        if (BR.isCountriesLoading == variableId) {
            setIsCountriesLoading((Boolean) variable);
        }
        else if (BR.isMethodsLoading == variableId) {
            setIsMethodsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCountriesLoading(Boolean IsCountriesLoading) {
        // The value is stored before the bit is set, so the scheduled pass reads the new value.
        this.mIsCountriesLoading = IsCountriesLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(BR.isCountriesLoading);
        super.requestRebind();
    }
    @Override
    public void setIsMethodsLoading(Boolean IsMethodsLoading) {
        this.mIsMethodsLoading = IsMethodsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isMethodsLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable field can trigger a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isCountriesLoading = mIsCountriesLoading;
        java.lang.Boolean isMethodsLoading = mIsMethodsLoading;
        boolean isMethodsLoadingNot = false;
        boolean isCountriesLoadingJavaLangBooleanFalse = false;
        boolean isMethodsLoadingNotJavaLangBooleanFalse = false;

        // 0x5 matches bit 0 or the full-rebind bit 2. After setIsMethodsLoading alone the flags
        // are 0x2, 0x2 & 0x5 is 0, and the shimmer is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read isCountriesLoading
                    isCountriesLoadingJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isCountriesLoading);
        }
        // 0x6 matches bit 1 or bit 2. A null isMethodsLoading unboxes to false, which makes
        // isMethodsLoadingNot true.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read isMethodsLoading
                    isMethodsLoadingNotJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isMethodsLoading);
                    // read !isMethodsLoading
                    isMethodsLoadingNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!isMethodsLoadingNotJavaLangBooleanFalse));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setVisibility(com.gartara.kyc.core.presentation.binding.ConversionsKt.convertBooleanToVisibility(isCountriesLoadingJavaLangBooleanFalse));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With isMethodsLoading true, the method list is converted from false and the loading
            // group from true.
            this.vgVerificationMethods.setVisibility(com.gartara.kyc.core.presentation.binding.ConversionsKt.convertBooleanToVisibility(isMethodsLoadingNot));
            this.vgVerificationMethodsLoading.setVisibility(com.gartara.kyc.core.presentation.binding.ConversionsKt.convertBooleanToVisibility(isMethodsLoadingNotJavaLangBooleanFalse));
        }
    }
}

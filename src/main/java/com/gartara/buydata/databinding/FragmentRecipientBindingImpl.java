/*
 * Fills in the recipient screen binding from four variables (loading flag, number validity,
 * provider and bundle) and an included toolbar binding. Each setter stores its value, ORs its own
 * bit into mDirtyFlags under the lock and requests a rebind. executeBindings takes the bits and
 * clears them, reads only the inputs whose bits are set, and then writes the matching views. The
 * bundle fills the name and description, the provider loads the logo, and the validity flag
 * enables the continue button. The loading flag swaps the continue button for a progress bar. The
 * initial bit 0x20 covers every mask, so invalidateAll refreshes everything, including the
 * toolbar's constant title.
 */
package com.gartara.buydata.databinding;

import android.view.View;

import com.gartara.buydata.BR;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.binding.ImageViewBinder;
import ui.binding.VisibilityMapper;

public class FragmentRecipientBindingImpl extends FragmentRecipientBinding {

    /**
     * There are 13 slots: slot 0 is the root, slots 1 to 5 are the tagged bound views, slot 6 is
     * the toolbar layout and slots 7 to 12 are views found only by id.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            0, new String[] {"layout_data_toolbar"}, new int[] {6}, new int[] {com.gartara.buydata.R.layout.layout_data_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gartara.buydata.R.id.selectedBundleLayout, 7);
        sViewsWithIds.put(com.gartara.buydata.R.id.changeTextView, 8);
        sViewsWithIds.put(com.gartara.buydata.R.id.tvRecipientNumber, 9);
        sViewsWithIds.put(com.gartara.buydata.R.id.recipientNumberEditText, 10);
        sViewsWithIds.put(com.gartara.buydata.R.id.saveAsNewMobileCheckBox, 11);
        sViewsWithIds.put(com.gartara.buydata.R.id.errorTextView, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The progress bar has no public field in the base class, so this class keeps its own
     * reference, taken from slot 5.
     */
    private final android.widget.ProgressBar loadingProgressBar;

    public FragmentRecipientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRecipientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 stands for the toolbar binding, which is observed as local
        // field 0. Every cast depends on the slot layout given by sIncludes and sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (com.gartara.buydata.databinding.LayoutDataToolbarBinding) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.bundleDescriptionTextView.setTag(null);
        this.bundleNameTextView.setTag(null);
        this.continueButton.setTag(null);
        // Links the toolbar as a contained binding, so it rebinds through this binding.
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingProgressBar = (android.widget.ProgressBar) bindings[5];
        this.loadingProgressBar.setTag(null);
        this.providerImageView.setTag(null);
        setRootTag(root);
        // Sets the initial bit so the first pass writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x20. Every mask below (0x22, 0x24, 0x28, 0x30
                // and 0x20) includes 0x20, so the next pass rewrites every view.
                mDirtyFlags = 0x20L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are also pending while the included toolbar has work to do.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (BR.isValidNumber == variableId) {
            setIsValidNumber((java.lang.Boolean) variable);
        }
        else if (BR.provider == variableId) {
            setProvider((com.gartara.buydata_api.domain.DataProvider) variable);
        }
        else if (BR.bundle == variableId) {
            setBundle((com.gartara.buydata_api.domain.DataBundle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(java.lang.Boolean IsLoading) {
        // Bit 0x2 feeds mask 0x22, which controls the visibility of the continue button and the
        // progress bar.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    @Override
    public void setIsValidNumber(java.lang.Boolean IsValidNumber) {
        // Bit 0x4 feeds mask 0x24, which controls only whether the continue button is enabled.
        this.mIsValidNumber = IsValidNumber;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isValidNumber);
        super.requestRebind();
    }
    @Override
    public void setProvider(com.gartara.buydata_api.domain.DataProvider Provider) {
        // Bit 0x8 feeds mask 0x28, which controls only the logo image.
        this.mProvider = Provider;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.provider);
        super.requestRebind();
    }
    @Override
    public void setBundle(com.gartara.buydata_api.domain.DataBundle Bundle) {
        // Bit 0x10 feeds mask 0x30, which controls the bundle name, the description and whether
        // the description is visible.
        this.mBundle = Bundle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.bundle);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.gartara.buydata.databinding.LayoutDataToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.gartara.buydata.databinding.LayoutDataToolbarBinding LayoutToolbar, int fieldId) {
        // Only BR._all sets bit 0x1 and reports a change. Other toolbar field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen together under the lock, so a setter that runs while views
        // are being written sets new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.Boolean isValidNumber = mIsValidNumber;
        com.gartara.buydata_api.domain.DataProvider provider = mProvider;
        com.gartara.buydata_api.domain.DataBundle bundle = mBundle;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsValidNumber = false;
        java.lang.String bundleDescription = null;
        java.lang.String bundleDisplayName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoading = false;
        java.lang.String providerLogoUrl = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoading1 = false;
        boolean bundleHasDescription = false;

        // safeUnbox turns a null flag into false, so with no loading value the button shows and
        // the progress bar is hidden.
        if ((dirtyFlags & 0x22L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading)
                androidxDatabindingViewDataBindingSafeUnboxIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(isLoading)
                androidxDatabindingViewDataBindingSafeUnboxIsLoading1 = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxIsLoading);
        }
        // A null validity flag becomes false, so the continue button stays disabled until a true
        // value is set.
        if ((dirtyFlags & 0x24L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isValidNumber)
                androidxDatabindingViewDataBindingSafeUnboxIsValidNumber = androidx.databinding.ViewDataBinding.safeUnbox(isValidNumber);
        }
        if ((dirtyFlags & 0x28L) != 0) {



                // A null provider leaves providerLogoUrl null, and that null is still passed on to
                // loadImage.
                if (provider != null) {
                    // read provider.logoUrl
                    providerLogoUrl = provider.getLogoUrl();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {



                // A null bundle leaves both texts null and hasDescription false, so the
                // description view is hidden.
                if (bundle != null) {
                    // read bundle.hasDescription
                    bundleHasDescription = bundle.getHasDescription();
                    // read bundle.displayName
                    bundleDisplayName = bundle.getDisplayName();
                    // read bundle.description
                    bundleDescription = bundle.getDescription();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.bundleDescriptionTextView, bundleDescription);
            // The description is shown only when bundle.getHasDescription() is true, whatever text
            // was set.
            this.bundleDescriptionTextView.setVisibility(VisibilityMapper.toVisibility(bundleHasDescription));
            TextViewBindingAdapter.setText(this.bundleNameTextView, bundleDisplayName);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Enabled state and visibility are separate. For example, isValidNumber true with
            // isLoading true leaves the button enabled but hidden behind the progress bar.
            this.continueButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIsValidNumber);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The button and the progress bar get opposite values of the same flag. isLoading
            // false gives the button toVisibility(true) and the progress bar toVisibility(false).
            this.continueButton.setVisibility(VisibilityMapper.toVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoading1));
            this.loadingProgressBar.setVisibility(VisibilityMapper.toVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoading));
        }
        // Runs only on the initial bit, because the shadow and title are constants for this
        // layout.
        if ((dirtyFlags & 0x20L) != 0) {

            this.layoutToolbar.setShowShadow(java.lang.Boolean.TRUE);
            this.layoutToolbar.setTitle(getRoot().getResources().getString(com.gartara.buydata.R.string.buy_data_select_bundle_title));
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Runs when the provider changes or on the initial pass.
            ImageViewBinder.loadImage(this.providerImageView, providerLogoUrl);
        }
        // Executes the toolbar's pending bindings last, so the title and shadow set above are
        // applied in this same pass.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): isLoading
        flag 2 (0x4L): isValidNumber
        flag 3 (0x8L): provider
        flag 4 (0x10L): bundle
        flag 5 (0x20L): null
    flag mapping end*/
}

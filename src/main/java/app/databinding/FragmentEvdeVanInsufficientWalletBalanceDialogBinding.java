/*
 * Binds a TitleDescriptionOption's title and description resource ids to titleText and
 * subtitleText. setIndicatorModel stores the model and marks bit 0x1, invalidateAll marks 0x2, and
 * executeBindings, on either bit, reads both ids and hands them to TextViewKt.setTextFromRes. The
 * other views are only located and exposed through the base class, with the included view at slot
 * 3 wrapped by RootViewBinding.bind when present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.RootViewBinding;
import app.BR;
import app.R;
import app.ui.TextViewKt;
import syberel.confirmation.TitleDescriptionOption;

public class FragmentEvdeVanInsufficientWalletBalanceDialogBinding extends InsufficientWalletBalanceBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes are mapped here; the included view at slot 3 is bound by hand in the
        // constructor instead.
        sIncludes = null;
        // Views found by id take slots 3 to 9; slot 0 is the root and slots 1 and 2, the subtitle
        // and title, are found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.including_layout, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.start_guideline, 5);
        sViewsWithIds.put(R.id.left_icon, 6);
        sViewsWithIds.put(R.id.amount_text, 7);
        sViewsWithIds.put(R.id.right_icon, 8);
        sViewsWithIds.put(R.id.confirm_button, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentEvdeVanInsufficientWalletBalanceDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentEvdeVanInsufficientWalletBalanceDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; slot 3 is passed as null when that view is absent from the layout.
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (bindings[3] != null) ? RootViewBinding.bind((View) bindings[3]) : null
            , (Guideline) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (Guideline) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, which executeBindings treats like a model change, so both texts are
     * reapplied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Only BR.indicatorModel is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.indicatorModel == variableId) {
            setIndicatorModel((TitleDescriptionOption) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is stored before the bit is set, so the pass that requestRebind schedules reads
     * the new value.
     */
    @Override
    public void setIndicatorModel(@Nullable TitleDescriptionOption IndicatorModel) {
        this.mIndicatorModel = IndicatorModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.indicatorModel);
        super.requestRebind();
    }

    /**
     * No observable fields are watched, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both ids default to 0, so a null model passes 0 to each setTextFromRes call.
        int indicatorModelGetTitleResId = 0;
        int indicatorModelGetDescriptionResId = 0;
        TitleDescriptionOption indicatorModel = mIndicatorModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (indicatorModel != null) {
                    // read indicatorModel.getDescriptionResId()
                    indicatorModelGetDescriptionResId = indicatorModel.getDescriptionResId();
                    // read indicatorModel.getTitleResId()
                    indicatorModelGetTitleResId = indicatorModel.getTitleResId();
                }
        }
        // Title and subtitle always update together, since one bit mask guards both.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewKt.setTextFromRes(this.titleText, indicatorModelGetTitleResId);
            TextViewKt.setTextFromRes(this.subtitleText, indicatorModelGetDescriptionResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): indicatorModel
        flag 1 (0x2L): null
    flag mapping end*/
}

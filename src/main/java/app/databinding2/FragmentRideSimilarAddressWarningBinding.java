/*
 * Binds the similar-address warning layout, which declares no variables. The constructor maps
 * seven slots: the root at 0 and the six listed ids at 1 to 6. It hands the views to the
 * ButtonPanelBinding constructor. Nothing is bound to data, so the dirty flags only record whether
 * a pass is pending.
 */
package app.databinding2;

import android.view.View;

public class FragmentRideSimilarAddressWarningBinding extends ButtonPanelBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here index the array mapBindings fills. The 7 passed in the constructor must
     * stay one more than the largest slot, 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(app.R.id.similar_address_content, 1);
        sViewsWithIds.put(app.R.id.similar_address_image, 2);
        sViewsWithIds.put(app.R.id.similar_address_message, 3);
        sViewsWithIds.put(app.R.id.similar_address_first_button, 4);
        sViewsWithIds.put(app.R.id.similar_address_second_button, 5);
        sViewsWithIds.put(app.R.id.similar_address_third_button, 6);
    }
    private long mDirtyFlags = -1L;

    public FragmentRideSimilarAddressWarningBinding(@androidx.annotation.NonNull
    androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull
    View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentRideSimilarAddressWarningBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes the views in its own parameter order, not slot order. The
        // second button (slot 5) comes before the first (slot 4), so reordering these arguments
        // would change which field holds which button.
        super(bindingComponent, root, 0
            , (com.gartara.presentation.ui.customview.component.SBCustomButton) bindings[5]
            , (com.gartara.presentation.ui.customview.component.SBCustomButton) bindings[4]
            , (com.gartara.presentation.ui.customview.component.SBCustomButton) bindings[6]
            , (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[0]
            , (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.topPanel.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial all-ones value with 0x1 and schedules a pass.
        // hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}

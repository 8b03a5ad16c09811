/*
 * Concrete data binding for a layout with a root container, a Lottie animation and a
 * call-to-action button, all passed to AnimatedActionBinding by slot. It binds no variable values
 * and observes no fields (localFieldCount 0), so executeBindings only clears the dirty flag and
 * onFieldChange reports no change. invalidateAll sets bit 0x1 and schedules a rebind, and the
 * constructor calls it once.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.gartara.presentation.ui.customview.component.SBCustomButton;

import app.R;

public class FragmentRematchingAnotherDriverBinding extends AnimatedActionBinding  {

    private long mDirtyFlags = -1L;

    public FragmentRematchingAnotherDriverBinding(
            DataBindingComponent bindingComponent, View view) {
        // The layout has three slots: slot 0 is the root container, found by its binding tag,
        // while slots 1 and 2 come from the ids in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(
                bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private FragmentRematchingAnotherDriverBinding(
            DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (LottieAnimationView) bindings[1]
                , (SBCustomButton) bindings[2]
                , (CircularRevealLinearLayout) bindings[0]
        );
        this.animationViewContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.successAnimation, 1);
        sViewsWithIds.put(R.id.mainCTAButton, 2);
    }

}

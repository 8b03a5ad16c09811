/*
 * Binds a slider screen rooted in a LinearLayout that declares no variables. mapBindings fills
 * seven slots: the root at 0 and the six ids of viewIdMap at 1 to 6. The private constructor
 * passes those six to SliderRippleBinding, keeps the root privately and triggers the first rebind.
 * mDirtyFlags holds one pending bit that invalidateAll sets and executeBindings clears, each under
 * the object's lock.
 */
package app.databinding2;

import android.view.View;

import app.R;

public class SliderRippleBinding2 extends SliderRippleBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.fromSlider, 1);
        viewIdMap.put(R.id.fromSliderCaption, 2);
        viewIdMap.put(R.id.radarView, 3);
        viewIdMap.put(R.id.selectDestination, 4);
        viewIdMap.put(R.id.sliderProgressBar, 5);
        viewIdMap.put(R.id.toSliderCaption, 6);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout root;

    public SliderRippleBinding2(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 7 is one more than the highest slot in viewIdMap, leaving slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    private SliderRippleBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's order, not numeric order: 6 first, then 1,
        // 5, 2, 3, 4. Each cast must match the widget actually at that slot.
        super(bindingComponent, root, 0
            , (com.gartara.android_core_ui.presentation.sliderView.GartaRaSlider) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (com.skyfishjy.library.RippleBackground) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        // Slot 0 is kept as a private field and is not passed to the parent.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Called last, so every view field is set before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it keeps hasPendingBindings true until
                // executeBindings runs.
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
        // Every variable id is accepted and the value discarded.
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
            // Clearing the flag is the entire binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

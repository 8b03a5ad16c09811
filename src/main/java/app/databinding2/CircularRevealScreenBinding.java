/*
 * Binds a screen rooted in a CircularRevealLinearLayout that declares no variables; it only
 * resolves views and tracks one dirty bit. mapBindings walks the inflated root and fills a 26-slot
 * array. Slot 0 holds the root, and slots 1 to 25 come from the ids in viewIdMap. The private
 * constructor casts 25 of those slots to their widget types and passes them to SettingsBinding, in
 * the order that constructor expects. It keeps slot 0 for itself. Rebind state lives in
 * mDirtyFlags, which is read and cleared only under the object's lock.
 */
package app.databinding2;

import android.view.View;

import app.R;

public class CircularRevealScreenBinding extends SettingsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each id gets its own slot from 1 to 25. Adding a view means adding an entry here and raising
     * the 26 passed to mapBindings.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.horizontalLine, 1);
        viewIdMap.put(R.id.subBottomLayout, 2);
        viewIdMap.put(R.id.currencyIcon, 3);
        viewIdMap.put(R.id.currency, 4);
        viewIdMap.put(R.id.iconImageView, 5);
        viewIdMap.put(R.id.progress, 6);
        viewIdMap.put(R.id.circularProgressText, 7);
        viewIdMap.put(R.id.circularCard, 8);
        viewIdMap.put(R.id.circularProgressView, 9);
        viewIdMap.put(R.id.progressBar, 10);
        viewIdMap.put(R.id.subMiddleLayout, 11);
        viewIdMap.put(R.id.startButton, 12);
        viewIdMap.put(R.id.bottomLayout, 13);
        viewIdMap.put(R.id.subtext, 14);
        viewIdMap.put(R.id.midText, 15);
        viewIdMap.put(R.id.nextText, 16);
        viewIdMap.put(R.id.nextIcon, 17);
        viewIdMap.put(R.id.closeImageView, 18);
        viewIdMap.put(R.id.cardButton, 19);
        viewIdMap.put(R.id.longText, 20);
        viewIdMap.put(R.id.verifyButton, 21);
        viewIdMap.put(R.id.verifyText, 22);
        viewIdMap.put(R.id.inSufficientmainLayout, 23);
        viewIdMap.put(R.id.noSufficientCard, 24);
        viewIdMap.put(R.id.toolbar, 25);
    }

    // views
    @androidx.annotation.NonNull
    private final com.google.android.material.circularreveal.CircularRevealLinearLayout rootLayout;

    public CircularRevealScreenBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 26 is one more than the highest slot in viewIdMap, which leaves slot 0 for the root
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includes, viewIdMap));
    }
    private CircularRevealScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the SettingsBinding constructor, not slot order: slot 23 comes
        // first and slot 6 last. Each cast must match the view actually found at that slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[23]
            , (com.gartara.presentation.ui.customview.component.SBCustomButton) bindings[25]
            , (android.view.View) bindings[11]
            , (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[14]
            , (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[13]
            , (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[16]
            , (com.gartara.presentation.ui.customview.component.SBCustomButton) bindings[22]
            , (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[21]
            , (com.google.android.material.circularreveal.cardview.CircularRevealCardView) bindings[19]
            , (com.gartara.presentation.ui.customview.component.SBCustomButton) bindings[18]
            , (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[15]
            , (com.gartara.presentation.ui.customview.component.SBCustomButton) bindings[20]
            , (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[17]
            , (com.gartara.presentation.ui.customview.component.SBCustomButton) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.circularreveal.cardview.CircularRevealCardView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding instance to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind; executeBindings later completes
        // it by clearing the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0 is the only flag, so any earlier state is
                // replaced by a single pending marker.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that executeBindings clears under, so the result reflects
            // the latest invalidateAll or executeBindings call on any thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // No variable ids are declared, so every call returns true and the passed object is not
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observables are registered, so no field change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are set here; resetting to zero is what turns hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

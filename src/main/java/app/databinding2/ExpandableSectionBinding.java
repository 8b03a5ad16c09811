/*
 * Binds a layout whose only variable, loading, switches two views between visible and gone.
 * setLoading stores the value, raises bit 0 of mDirtyFlags and requests a rebind. executeBindings
 * snapshots and clears the flags under the lock. When bit 0 or bit 1 is set, it shows
 * super.rootLayout and hides messageText if loading is true, and does the reverse for false or
 * null. Views come from a five-slot array filled by mapBindings, with slots 3 and 4 found by id.
 */
package app.databinding2;

import android.view.View;

import app.BR;
import app.R;

public class ExpandableSectionBinding extends ImageListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only slots 3 and 4 are found by id; slots 0 to 2 are filled from the layout's binding tags.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.cardTitle, 3);
        viewIdMap.put(R.id.subtitleTitle, 4);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Holds slot 2; it is visible only while loading is false or null.
     */
    @androidx.annotation.NonNull
    private final android.widget.TextView messageText;

    public ExpandableSectionBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private ExpandableSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        super.rootLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (android.widget.TextView) bindings[2];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the catch-all flag. Setting it alone still matches the 0x3 mask in
                // executeBindings, so both visibilities are recomputed.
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

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.loading returns false, telling the caller the variable does not
        // belong here. A value that is not a Boolean throws ClassCastException in the cast.
        if (BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@androidx.annotation.Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // The OR keeps other pending bits, such as the bit 1 from invalidateAll, until
            // executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setLoading that arrives during
            // a pass sets a fresh bit and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mLoading is read outside the lock, so the value used is the one last stored when this
        // line runs.
        java.lang.Boolean loading = mLoading;
        int loadingViewVISIBLELoadingViewGONE = 0;
        int radioViewEntryVISIBLERadioViewEntryGONE = 0;

        // safeUnbox turns null into false, so a null loading behaves like false: super.rootLayout
        // becomes GONE and messageText VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

    // is loading ? View.VISIBLE : View.GONE
        loadingViewVISIBLELoadingViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(loading))) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
    // is loading ? View.GONE : View.VISIBLE
        radioViewEntryVISIBLERadioViewEntryGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(loading))) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            super.rootLayout.setVisibility(loadingViewVISIBLELoadingViewGONE);
            this.messageText.setVisibility(radioViewEntryVISIBLERadioViewEntryGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): null
    flag mapping end*/
}

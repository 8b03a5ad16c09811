/*
 * Implements ToolbarTitleBinding for a layout made of a LinearLayout root and one MaterialToolbar,
 * pushing the two bindable values onto the toolbar. setTitleCentered marks bit 0x1, setTitle marks
 * 0x2 and invalidateAll marks 0x4; executeBindings applies centering for mask 0x5 and the title
 * for 0x6, so a full pass applies both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import app.BR;

public class ToolbarEvdeVanBinding extends ToolbarTitleBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the root and the toolbar are found through binding tags
        // alone, in slots 0 and 1.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ToolbarEvdeVanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToolbarEvdeVanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialToolbar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Ends construction with both toolbar values marked for a first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
     * Accepts BR.titleCentered and BR.title; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleCentered == variableId) {
            setTitleCentered((Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter stores its value, sets its bit under the lock, notifies observers and schedules
     * a rebind; calls before the next pass merge into one.
     */
    @Override
    public void setTitleCentered(@Nullable Boolean TitleCentered) {
        this.mTitleCentered = TitleCentered;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleCentered);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the setters' lock keeps a bit set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean titleCentered = mTitleCentered;
        // A null TitleCentered unboxes to false, so the title is not centered unless true was set.
        boolean titleCenteredSafeUnbox = false;
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0x5L) != 0) {


            // read SafeUnbox(TitleCentered)
            titleCenteredSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(titleCentered);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.toolbar.setTitleCentered(titleCenteredSafeUnbox);
        }
        // Example: calling only setTitle("Pay") leaves bits 0x2, so only this branch runs and
        // centering is not reapplied.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setTitle(title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Toolbar.titleCentered
        flag 1 (0x2L): Toolbar.title
        flag 2 (0x4L): null
    flag mapping end*/
}

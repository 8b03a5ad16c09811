/*
 * Binds a layout that has no variables. It locates twelve views, hands eleven of them to the base
 * class and keeps the root LinearLayout for itself. Eleven views are found by id through
 * sViewsWithIds and the root through its binding tag, and each lands at a fixed slot of the array
 * that mapBindings returns. Because nothing is bound, executeBindings only clears the dirty bits,
 * so a rebind leaves every view as it was.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class HomeScreenBinding2 extends HomeScreenBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the constructor below reads the same
     * slots, so the two must change together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_image, 1);
        sViewsWithIds.put(R.id.card_container, 2);
        sViewsWithIds.put(R.id.card_icon, 3);
        sViewsWithIds.put(R.id.card_title, 4);
        sViewsWithIds.put(R.id.card_subtitle, 5);
        sViewsWithIds.put(R.id.card_image, 6);
        sViewsWithIds.put(R.id.banner_container, 7);
        sViewsWithIds.put(R.id.banner_icon, 8);
        sViewsWithIds.put(R.id.banner_title, 9);
        sViewsWithIds.put(R.id.banner_subtitle, 10);
        sViewsWithIds.put(R.id.banner_image, 11);
    }
    // views
    private final LinearLayout mboundView0;

    public HomeScreenBinding2(DataBindingComponent component, View root) {
        // Twelve slots: slot 0 for the root and slots 1 to 11 from the id table.
        this(component, root, mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    private HomeScreenBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
        , (TextView) bindings[10]
        , (ConstraintLayout) bindings[7]
        , (ImageView) bindings[8]
        , (TextView) bindings[9]
        , (ImageView) bindings[11]
        , (ImageView) bindings[1]
        , (ImageView) bindings[6]
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for everything, since there are no variables to track
                // separately.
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
    public boolean setVariable(int variableId, Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the whole pass, so hasPendingBindings reports false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

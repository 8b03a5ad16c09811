package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

/**
 * Binding for a scroll layout with no bound expressions; it only maps child views by id and
 * resolves them once in the constructor.
 */
public class ScrollLayoutBinding2 extends ActionPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The number stored per id is the index into the bindings array that mapBindings fills;
        // index 0 is left for the root view.
        sViewsWithIds.put(R.id.panelLayout, 1);
        sViewsWithIds.put(R.id.iconImage, 2);
        sViewsWithIds.put(R.id.panelText, 3);
        sViewsWithIds.put(R.id.actionButton, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * This constructor will also find all the child
     * views and set them on this binding.
     *
     * @param root The root view that we'll be binding.
     * @param component The DataBindingComponent.
     */
    public ScrollLayoutBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        // The array size 5 must be one more than the largest index in sViewsWithIds (4), or the
        // lookup for index 4 would fall outside it.
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private ScrollLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked; the casts must match the view types in the layout or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.Button) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                );
        // root view of the layout
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tag on the root keeps the binding tag only where setRootTag puts it.
        this.mboundView0.setTag(null);

        // set root, then invalidate all (so to trigger all pending rebinds)
        this.setRootTag(root);
        // Runs after every view field is assigned, because a rebind may touch them.
        invalidateAll();
    }


    /**
     * This method will execute all the expressions for this layout.
     */
    @Override
    protected void executeBindings() {
        // The layout has no expressions, so a rebind only clears the pending flag.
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

    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit marks the whole layout dirty.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as accepted even though none is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}

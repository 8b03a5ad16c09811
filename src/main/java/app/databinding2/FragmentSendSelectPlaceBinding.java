/*
 * Binds the send flow's select-place layout, which declares no variables. mapBindings fills ten
 * slots. The constructor passes nine views, one of them a wrapped toolbar include, to the
 * FrequentLocationsBinding constructor and keeps the root FrameLayout itself. The dirty flag only
 * marks a pending pass, which executeBindings clears.
 */
package app.databinding2;

import android.view.View;

public class FragmentSendSelectPlaceBinding extends FrequentLocationsBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 9 are found by id. Slot 0 (the root) and slot 1 are not listed, so mapBindings
     * fills them from the views' binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(app.R.id.select_place_toolbar, 2);
        sViewsWithIds.put(app.R.id.select_place_locations_layout, 3);
        sViewsWithIds.put(app.R.id.select_place_results_layout, 4);
        sViewsWithIds.put(app.R.id.select_place_title, 5);
        sViewsWithIds.put(app.R.id.select_place_search_input, 6);
        sViewsWithIds.put(app.R.id.select_place_frequent_locations, 7);
        sViewsWithIds.put(app.R.id.select_place_hint, 8);
        sViewsWithIds.put(app.R.id.select_place_list, 9);
    }
    // views
    private final android.widget.FrameLayout frameLayout;
    private long mDirtyFlags = -1L;

    public FragmentSendSelectPlaceBinding(@androidx.annotation.NonNull
    androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull
    View root) {
        // 10 must cover the largest slot index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentSendSelectPlaceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is an included toolbar layout. It is wrapped with ToolbarBinding.from when
        // present and passed as null otherwise, so code reading that field must allow null.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (bindings[2] != null) ? app.databinding2.ToolbarBinding.from((View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.gartara.presentation.ui.customview.FrequentLocationsView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Binding tags are cleared once mapping is done, so they do not stay on the views.
        this.listLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x1 and schedules the first pass.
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
            // No expressions are bound, so a pass only resets the pending flag.
            mDirtyFlags = 0;
        }
    }
}

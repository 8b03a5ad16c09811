/*
 * Binds the searching screen layout, which has no variables. The constructor collects eleven view
 * slots through mapBindings and passes nine of them to the ActivityHistoryBinding constructor. It
 * keeps the root FrameLayout itself and wraps the view in slot 2 with ToolbarBinding.from. The
 * remaining methods only track a dirty flag, so a binding pass sets no view values and just marks
 * the binding clean.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import app.R;

public class FragmentSendSearchingBinding extends ActivityHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 3 to 10, so together with slots 0 to 2 the array holds 11 entries. Slot 0
        // is the root container, slot 1 the empty container and slot 2 the toolbar view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_layout, 3);
        sViewsWithIds.put(R.id.search_animation, 4);
        sViewsWithIds.put(R.id.search_text, 5);
        sViewsWithIds.put(R.id.search_list, 6);
        sViewsWithIds.put(R.id.search_list_layout, 7);
        sViewsWithIds.put(R.id.search_results, 8);
        sViewsWithIds.put(R.id.search_progress, 9);
        sViewsWithIds.put(R.id.search_button, 10);
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to one bit, so a pass
     * is pending from construction.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout container;
    /**
     * Stays null when mapBindings leaves slot 2 empty.
     */
    @Nullable
    private final ToolbarBinding contentBinding;

    public FragmentSendSearchingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSendSearchingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: for example, the
        // button from slot 10 comes second and the layout from slot 1 third.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[4]
            , (Button) bindings[10]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[6]
            , (LinearLayout) bindings[7]
            , (ProgressBar) bindings[9]
            , (RecyclerView) bindings[8]
            , (MaterialTextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate the empty container and the root
        // container.
        this.emptyContainer.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        // Slot 2 may be empty. The null check keeps ToolbarBinding.from from being called without
        // a view, and leaves contentBinding null instead.
        Object _temp0 = bindings[2];
        this.contentBinding =  (_temp0 != null) ? ToolbarBinding.from( (View) _temp0) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which here only clears the flag.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variable is stored, and every id is reported as set.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; hasPendingBindings returns false afterwards until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

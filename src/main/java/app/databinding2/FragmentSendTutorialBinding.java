/*
 * Binds a layout holding an image, a button and a plain View inside a container, none of which
 * depend on variables. The constructor collects four slots with mapBindings, passes the three
 * id-mapped views to the superclass, keeps the container itself and schedules a first bind.
 * executeBindings only clears the dirty bits, so the binding's only state is whether that pass has
 * happened.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class FragmentSendTutorialBinding extends SendTutorialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each id listed here sends its view to the given slot, so these views need no binding tag to
     * be found.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the button container and slots 1 to 3 are the image, button and back button, so
        // mapBindings is sized 4.
        sViewsWithIds.put(R.id.tutorialImage, 1);
        sViewsWithIds.put(R.id.tutorialButton, 2);
        sViewsWithIds.put(R.id.backButton, 3);
    }

    // views
    @NonNull
    private final LinearLayout buttonContainer;

    /**
     * Starts at -1, so a bind counts as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public FragmentSendTutorialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSendTutorialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-3 view is cast only to View, so any view type at that id is accepted.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (Button) bindings[2]
                , (View) bindings[3]
                );
        this.buttonContainer = (LinearLayout) bindings[0];
        // The container is held in this class rather than passed on, and its tag is cleared once
        // the reference is kept.
        this.buttonContainer.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only resets mDirtyFlags.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any variable id and ignores the value, so callers get true even for ids this
            // layout never uses.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind, so the pass just marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

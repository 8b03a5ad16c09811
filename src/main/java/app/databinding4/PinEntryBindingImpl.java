/*
 * Concrete binding for the OTP dialog. It locates the seven views with ids and the root in one
 * pass and passes them to PinEntryBinding. The layout has no variables or expressions, so
 * invalidateAll only marks work as pending and executeBindings only clears the mark. setVariable
 * returns true for every id without storing anything.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class PinEntryBindingImpl extends PinEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and the ids use slots 1 to 7, so mapBindings builds an 8-entry array.
        // The pin-prefixed ids fill the titleText, subtitleText and progressBar fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconImage, 1);
        sViewsWithIds.put(R.id.pinView, 2);
        sViewsWithIds.put(R.id.pinSubtitleText, 3);
        sViewsWithIds.put(R.id.hintText, 4);
        sViewsWithIds.put(R.id.pinTitleText, 5);
        sViewsWithIds.put(R.id.pinProgressBar, 6);
        sViewsWithIds.put(R.id.actionButton, 7);
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * This constructor will also find all the child
     * views and set them on this binding.
     *
     * @param root The root view that we'll be binding.
     * @param component The DataBindingComponent.
     */
    public PinEntryBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private PinEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, is stored as contentLayout. The title is slot 5, the
        // subtitle slot 3 and the progress bar slot 6.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.Button) bindings[7]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ProgressBar) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (com.gartara.mobile_money_deposit.presentation.custom_views.PinView) bindings[2]
                );
        this.contentLayout.setTag(null);

        // set root, then invalidate all (so to trigger all pending rebinds)
        this.setRootTag(root);
        // Marks work as pending and requests the first pass, which only resets mDirtyFlags to
        // zero.
        invalidateAll();
    }

    /**
     * This method will execute all the expressions for this layout.
     */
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

    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it
                // under the same lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so no change ever requests a rebind.
        return false;
    }
}

/*
 * Binds the far-pickup warning layout, which has no variables. The constructor collects the root
 * and five identified views through mapBindings and hands them to the ChooseAccountBinding
 * constructor. The dirty-flag methods only record whether one empty binding pass is still owed.
 * Nothing is observed, so after the first executeBindings no rebind is requested unless
 * invalidateAll is called again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.gartara.presentation.ui.customview.component.SBCustomButton;

import app.R;

public class FragmentRideFarPickupLocationWarningBinding extends ChooseAccountBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 to 5 and the array needs 6 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.warning_layout, 1);
        sViewsWithIds.put(R.id.warning_image, 2);
        sViewsWithIds.put(R.id.warning_text, 3);
        sViewsWithIds.put(R.id.warning_second_button, 4);
        sViewsWithIds.put(R.id.warning_first_button, 5);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass;
     * invalidateAll then narrows it to a single bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentRideFarPickupLocationWarningBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRideFarPickupLocationWarningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the order the superclass constructor declares, not in slot order:
        // the buttons from slots 5 and 4 come first, then the root layout from slot 0.
        super(bindingComponent, root, 0
            , (SBCustomButton) bindings[5]
            , (SBCustomButton) bindings[4]
            , (CircularRevealLinearLayout) bindings[0]
            , (CircularRevealLinearLayout) bindings[1]
            , (ShapeableImageView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the tag that mapBindings used to find the root layout view.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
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
            // No variable is stored here, and any id and value are reported as accepted.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no view values to apply, so a pass only clears the flag that
        // hasPendingBindings checks.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

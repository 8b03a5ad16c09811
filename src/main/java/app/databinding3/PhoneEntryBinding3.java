/*
 * Implements PhoneFormBinding for the phone entry layout. mapBindings fills seven slots: slot 0 is
 * the root ConstraintLayout, slot 1 the included toolbar, and slots 2 to 6 the form views found by
 * ID. No view here has a binding expression, so the dirty bits only record that a pass is due.
 * Each pass clears them and runs the toolbar's bindings. Invalidation, pending checks and the
 * lifecycle owner are forwarded to the toolbar, so it binds in step with this form.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem;

import app.BR;
import app.R;

public class PhoneEntryBinding3 extends PhoneFormBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 means the toolbar reported a full change; bit 2 means a full invalidation. The
     * constructor sets -1, which invalidateAll then replaces.
     */
    private long dirtyFlags;

    public PhoneEntryBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    private PhoneEntryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the toolbar, which is observed as field 0.
        super(bindingComponent, root, 1, (LinearLayout) bindings[2], (Button) bindings[6], (BodaPhoneNumberEditTextItem) bindings[3], (TextInputEditText) bindings[4], (TextView) bindings[5], (ItemToolbarBinding) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Routes the toolbar's rebind requests through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Invalidates the toolbar too, so both rebind in the next pass.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending toolbar work also counts when this binding's own bits are clear.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the toolbar; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ItemToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onToolbarChanged(ItemToolbarBinding ItemToolbarBinding, int fieldId) {
        // Only a BR._all notification sets bit 1; other field ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the bits under the lock, then executes the toolbar's pending work.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        // Marks slot 1, inside the root at slot 0, as the item_toolbar include.
        includes.setIncludes(0, new String[]{"item_toolbar"}, new int[]{1}, new int[]{R.layout.item_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.form_container, 2);
        viewIdMap.put(R.id.phone_number_input, 3);
        viewIdMap.put(R.id.phone_edit_text, 4);
        viewIdMap.put(R.id.phone_error_text, 5);
        viewIdMap.put(R.id.continue_button, 6);
    }
}

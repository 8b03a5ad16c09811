/*
 * Concrete binding for the country-and-phone input layout, which has no bound variables. It maps
 * the root and eight views with ids into an array, then feeds the eight views to the parent's
 * final fields. A single dirty bit tracks whether a rebind is pending. setVariable accepts every
 * id without storing it, and executeBindings only clears the flags.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class CountryPhoneInputBindingImpl extends CountryPhoneInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots here decide the casts below. For example, phoneEditText is slot 5 and becomes
        // phoneInput, while phone_layout is slot 4 and becomes phoneLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.R.id.hint_text, 1);
        sViewsWithIds.put(app.R.id.countryPicker, 2);
        sViewsWithIds.put(app.R.id.phone_label, 3);
        sViewsWithIds.put(app.R.id.phone_layout, 4);
        sViewsWithIds.put(app.R.id.phoneEditText, 5);
        sViewsWithIds.put(app.R.id.phone_icon, 6);
        sViewsWithIds.put(app.R.id.divider, 7);
        sViewsWithIds.put(app.R.id.error_text, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CountryPhoneInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 for the root ConstraintLayout and indices 1 to 8 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CountryPhoneInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order. So hintText reads slot 1
        // but is the sixth view passed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.hbb20.CountryCodePicker) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use, so invalidation sets it outright, then requests a
                // rebind outside the lock.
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
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set once the initializers run. invalidateAll in the constructor then replaces
     * that with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills three text views with format strings whose single argument reflects one Boolean validity
 * variable. setIsValid ORs 0x1 into mDirtyFlags and requests a rebind, and invalidateAll sets 0x4.
 * On either bit, executeBindings picks the enabled or disabled option string and inserts it into
 * the helper, label and error formats. Slots 4 to 11 come from the id table and the rest from the
 * layout's tags, and all of them except the root are passed to the superclass.
 */
package app.databinding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.gartara.presentation.ui.customview.BodaPhoneNumberEditTextItem;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.R;

public class PhoneNumberBinding extends PhoneFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phoneFormIcon, 4);
        sViewsWithIds.put(R.id.phoneFormNumberInput, 5);
        sViewsWithIds.put(R.id.phoneFormTitle, 6);
        sViewsWithIds.put(R.id.phoneFormCodeContainer, 7);
        sViewsWithIds.put(R.id.phoneFormCodeInput, 8);
        sViewsWithIds.put(R.id.phoneFormTertiaryButton, 9);
        sViewsWithIds.put(R.id.phoneFormSecondaryButton, 10);
        sViewsWithIds.put(R.id.phoneFormPrimaryButton, 11);
    }

    private final ConstraintLayout rootLayout;
    /**
     * 0x1 marks setIsValid and 0x4 a full rebind. The -1 start is replaced when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PhoneNumberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void setIsValid(Boolean isValid) {
        this.valid = isValid;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.valid);
        super.requestRebind();
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneText = phoneNumber;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isValid = this.valid;

        // 0x5 is setIsValid or a full rebind. All three strings are rebuilt and written together
        // under it.
        long validDirty = dirtyFlags & 0x5L;
        java.lang.String title = null;
        java.lang.String title1 = null;
        java.lang.String title2 = null;
        if (validDirty != 0L) {
            // safeUnbox maps null to false, so a null validity shows the disabled option text.
            boolean isIsValid = safeUnbox(isValid);
            if (validDirty != 0L) {
                long validFlags;
                long lastFlag;
                // These bits mark the chosen branch (0x10, 0x40 and 0x100 when valid; 0x8, 0x20
                // and 0x80 otherwise) in the local copy only, and nothing later in this pass reads
                // them.
                if (isIsValid) {
                    validFlags = dirtyFlags | 0x10L | 0x40L;
                    lastFlag = 256L;
                } else {
                    validFlags = dirtyFlags | 8L | 0x20L;
                    lastFlag = 128L;
                }
                dirtyFlags = validFlags | lastFlag;
            }
            // Each format takes the option string as its one argument. A valid number gives
            // phoneHelperFormat with phoneOptionEnabled inserted, and an invalid one gives it with
            // phoneOptionDisabled.
            Resources helperResources = helperText.getResources();
            int helperFormat = R.string.phoneHelperFormat;
            Object[] helperArgs = new Object[1];
            Resources helperArgResources = helperText.getResources();
            if (isIsValid) {
                helperArgs[0] = helperArgResources.getString(R.string.phoneOptionEnabled);
                title = helperResources.getString(helperFormat, helperArgs);
            } else {
                helperArgs[0] = helperArgResources.getString(R.string.phoneOptionDisabled);
                title = helperResources.getString(helperFormat, helperArgs);
            }
            Resources labelResources = labelText.getResources();
            int labelFormat = R.string.phoneLabelFormat;
            Object[] labelArgs = new Object[1];
            Resources labelArgResources = labelText.getResources();
            if (isIsValid) {
                labelArgs[0] = labelArgResources.getString(R.string.phoneOptionEnabled);
                title1 = labelResources.getString(labelFormat, labelArgs);
            } else {
                labelArgs[0] = labelArgResources.getString(R.string.phoneOptionDisabled);
                title1 = labelResources.getString(labelFormat, labelArgs);
            }
            // The error text follows the same pattern with phoneErrorFormat, written as a single
            // conditional.
            title2 = isIsValid
                    ? errorText.getResources().getString(R.string.phoneErrorFormat, errorText.getResources().getString(R.string.phoneOptionEnabled))
                    : errorText.getResources().getString(R.string.phoneErrorFormat, errorText.getResources().getString(R.string.phoneOptionDisabled));
        }
        // Outside a 0x5 pass the strings stay null but are not written, so the views keep their
        // current text.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(helperText, title);
            TextViewBindingAdapter.setText(labelText, title1);
            TextViewBindingAdapter.setText(errorText, title2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from a setIsValid or invalidateAll call until the next executeBindings
        // consumes the bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.valid and BR.phoneNumber are accepted. A wrong-typed value makes the cast throw
        // ClassCastException, and any other id returns false.
        boolean variableSet = true;
        if (BR.valid == variableId) {
            setIsValid((java.lang.Boolean) variable);
        } else if (BR.phoneNumber == variableId) {
            setPhoneNumber((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private PhoneNumberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are the tagged text views and slot 0 is the root layout, which this class
        // keeps.
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (ImageView) bindings[4]
            , (BodaPhoneNumberEditTextItem) bindings[5]
            , (Button) bindings[10]
            , (Button) bindings[9]
            , (TextView) bindings[6]
            , (TextInputEditText) bindings[8]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.helperText.setTag(null);
        this.labelText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

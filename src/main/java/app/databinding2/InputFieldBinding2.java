/*
 * Binds an input field's background, hint and helper text to string and Boolean variables. The
 * setters mark bits in mDirtyFlags (0x1 setText, 0x2 setHint, 0x8 setIsValid) and request a
 * rebind, and invalidateAll sets 0x10. executeBindings takes and clears the bits under the lock,
 * then touches only the views whose masks match. With a null id table, mapBindings fills all three
 * view slots from the layout's tags.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import resources.DrawableLoader;
import app.BR;
import app.R;

public class InputFieldBinding2 extends EditTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public InputFieldBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setHint(String hint) {
        this.hint = hint;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }
    @Override
    public void setText(String text) {
        // The value lands in the error field, which executeBindings reads as its text local and
        // shows in helperText.
        this.error = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.error;
        java.lang.String hint = this.hint;
        java.lang.Boolean isValid = this.valid;

        // 0x18 is setIsValid or a full rebind, and only then is the background reloaded.
        long validDirty = dirtyFlags & 0x18L;
        Drawable background;
        if (validDirty != 0L) {
            // safeUnbox turns a null isValid into false. For example, setIsValid(null) loads
            // inputBackgroundInvalid and ORs in 32.
            boolean isIsValid = safeUnbox(isValid);
            if (validDirty != 0L) {
                // 64 or 32 records the chosen drawable in the local flags only and is never stored
                // back.
                dirtyFlags |= isIsValid ? 64L : 32L;
            }
            Context context;
            int drawableId;
            if (isIsValid) {
                context = inputField.getContext();
                drawableId = R.drawable.inputBackgroundValid;
            } else {
                context = inputField.getContext();
                drawableId = R.drawable.inputBackgroundInvalid;
            }
            background = DrawableLoader.getDrawable(context, drawableId);
        } else {
            background = null;
        }
        // Each view has its own mask: the background uses 0x18, the hint uses 0x12 (setHint or a
        // full rebind), and the helper text uses 0x11 (setText or a full rebind).
        if ((0x18L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(inputField, background);
        }
        if ((0x12L & dirtyFlags) != 0L) {
            inputField.setHint(hint);
        }
        if ((dirtyFlags & 0x11L) != 0) {TextViewBindingAdapter.setText(helperText, text);}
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10, which is part of all three view masks, so the next pass rewrites every
            // view.
            mDirtyFlags = 0x10L;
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
    public void setIsValid(Boolean isValid) {
        this.valid = isValid;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isValid);
        super.requestRebind();
    }
    @Override
    public void setError(String error) {
        this.text = error;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.text == variableId) {
            setText((java.lang.String) variable);
        } else if (BR.hint == variableId) {
            setHint((java.lang.String) variable);
        } else if (BR.error == variableId) {
            setError((java.lang.String) variable);
        } else if (BR.isValid == variableId) {
            setIsValid((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private InputFieldBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the edit field and slot 1 the helper text. Slot 0, the root layout, is kept in
        // this class.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (TextView) bindings[1]
            );
        this.inputField.setTag(null);
        this.helperText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

/*
 * Binds two variables onto an email-entry screen: a title String, written into the errorText view,
 * and an isValid Boolean, which enables or disables cancelButton. Each setter records its own
 * dirty bit (title 0x1, isValid 0x2) and requests a rebind, and invalidateAll sets 0x4.
 * executeBindings takes and clears these bits under the lock. It updates only the views whose bit,
 * or the invalidate bit, is set, so changing the title alone leaves the button untouched.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartara.presentation.ui.customview.custom_inputfield.ValidatedInputField;

import app.BR;
import app.R;

public class FragmentCreateCardEnterEmailBinding extends FooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.header_image, 3);
        viewsWithIds.put(R.id.email_input, 4);
        viewsWithIds.put(R.id.subtitle, 5);
        viewsWithIds.put(R.id.footer, 6);
        viewsWithIds.put(R.id.content_layout, 7);
        viewsWithIds.put(R.id.secondary_button, 8);
        viewsWithIds.put(R.id.progress_bar, 9);
    }

    @NonNull
    private final ConstraintLayout container2;
    /**
     * Starts with every bit set so a binding is pending from construction; the constructor narrows
     * it to 0x4 through invalidateAll.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        String titleText = title;
        Boolean enabledFlag = valid;

        // titleMask keeps bits 0x1 (title) and 0x4 (invalidate); enabledMask keeps 0x2 (isValid)
        // and 0x4. Example: after only setTitle, dirty is 0x1, so titleMask is 0x1, enabledMask is
        // 0, and only errorText is written.
        long titleMask = dirty & 0x5L;
        long enabledMask = dirty & 0x6L;
        boolean continueEnabled = false;
        if (enabledMask != 0L) {
            // A null isValid unboxes to false, so the button stays disabled until a true value is
            // set.
            continueEnabled = ViewDataBinding.safeUnbox(enabledFlag);
        }

        if (enabledMask != 0L) {
            cancelButton.setEnabled(continueEnabled);
        }
        if (titleMask != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(errorText, titleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 is enough because both masks in executeBindings include it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIsValid(@Nullable Boolean valid) {
        this.valid = valid;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isValid);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String titleText) {
        this.title = titleText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // title expects a String and isValid a Boolean; a value of another type throws
        // ClassCastException, and an unknown id returns false.
        if (BR.title == variableId) {
            setTitle((String) value);
        } else if (BR.isValid == variableId) {
            setIsValid((Boolean) value);
        } else {
            handled = false;
        }
        return handled;
    }

    public FragmentCreateCardEnterEmailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: indices 0 to 2 come from layout tags and 3 to 9 from the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private FragmentCreateCardEnterEmailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not by index:
        // content_layout (7), footer (6), secondary_button (8), header_image (3), slot 2,
        // email_input (4), subtitle (5), progress_bar (9), slot 1.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[7],
                (FrameLayout) bindings[6],
                (Button) bindings[8],
                (ImageView) bindings[3],
                (Button) bindings[2],
                (ValidatedInputField) bindings[4],
                (TextView) bindings[5],
                (ProgressBar) bindings[9],
                (TextView) bindings[1]);
        cancelButton.setTag(null);
        container2 = (ConstraintLayout) bindings[0];
        container2.setTag(null);
        errorText.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first pass applies both the title text and the enabled
        // state, even before any setter is called.
        invalidateAll();
    }
}

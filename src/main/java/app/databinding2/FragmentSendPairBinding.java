/*
 * Concrete two-way data binding for a text-entry layout. The text variable fills the
 * AppCompatEditText passUpdateOtp and enables the button only when the text is non-empty, and text
 * the user types flows back through an InverseBindingListener into setText. Bit 0x1 marks a
 * changed text variable and bit 0x2 a full invalidation. executeBindings reads and clears these
 * bits under the instance lock, updates the text and the button for either bit, and attaches the
 * text watcher only on a full invalidation, which the constructor triggers once.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.R;

public class FragmentSendPairBinding extends TextInputBinding {

    // writes the edited text back into the text variable
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // setText then sets bit 0x1 and schedules a rebind. On that rebind,
            // TextViewBindingAdapter.setText leaves the view alone when its content is unchanged,
            // so the edit does not loop back into the field.
            String child9Text = TextViewBindingAdapter.getTextString(passUpdateOtp);
            FragmentSendPairBinding inversImpl = FragmentSendPairBinding.this;
            String activityVarText = inversImpl.text;

            if (inversImpl != null) {
                inversImpl.setText(child9Text);
            }

        }
    };

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputLabel, 3);
        sViewsWithIds.put(R.id.inputContainer, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }

    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.text == variableId) {
            setText((String) value);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String Text = this.text;

        boolean textGreaterThan0 = false;
        // Mask 0x3 covers both a new text value and a full invalidation. For example, "1234" has
        // length 4, so the button is enabled; null or "" gives length 0 and disables it.
        if ((0x3L & dirtyFlags) != 0) {
            // read Text.length()
            int textLength = (Text) != null ? Text.length() : 0;

            // read Text.length() > 0
            textGreaterThan0 = (textLength) > (0);
        }
        if ((0x3L & dirtyFlags) != 0) {
            this.button.setEnabled(textGreaterThan0);
            TextViewBindingAdapter.setText(this.passUpdateOtp, Text);
        }
        if ((0x2L & dirtyFlags) != 0) {
            // The watcher is attached only during a full invalidation, so later text changes,
            // which set bit 0x1 alone, do not attach it again.
            TextViewBindingAdapter.setTextWatcher(this.passUpdateOtp, null, null, null, textWatcher);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public FragmentSendPairBinding(DataBindingComponent bindingComponent, View view) {
        // The layout has six slots: 0 is the root container; the edit text (1) and the button (2)
        // are found by binding tag; inputLabel (3), inputContainer (4) and progressBar (5) are
        // found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSendPairBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (LinearLayout) bindings[0], (Button) bindings[2], (ProgressBar) bindings[5]
                , (TextView) bindings[3], (FrameLayout) bindings[4], (AppCompatEditText) bindings[1]
                );
        // Clears the binding tags on the tagged views once they have been collected.
        this.container.setTag(null);
        this.button.setTag(null);
        this.passUpdateOtp.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

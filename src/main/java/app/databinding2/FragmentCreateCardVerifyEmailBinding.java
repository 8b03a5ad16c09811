/*
 * Concrete binding for the verify-email layout. It maps twelve views into slots, fills resendText
 * from the subtitle variable and timerText from attempts, and leaves the rest as plain references.
 * The subtitle and attempts setters store their value, OR in a dirty bit and request a rebind.
 * executeBindings later takes and clears the bits under the lock and redoes only the text whose
 * bits are set. invalidateAll sets the full-rebind bit, which covers both texts.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.R;

public class FragmentCreateCardVerifyEmailBinding extends CreateCardVerifyEmailBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views found by id go to slots 3 to 11, from backIcon in slot 3 to titleText in slot 11.
     * Slots 0 to 2 (root, resendText, timerText) are found by the tags that mark views with
     * binding expressions.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.backIcon, 3);
        viewsWithIds.put(R.id.helpIcon, 4);
        viewsWithIds.put(R.id.submitText, 5);
        viewsWithIds.put(R.id.pinContainer, 6);
        viewsWithIds.put(R.id.progressBar, 7);
        viewsWithIds.put(R.id.pinInput, 8);
        viewsWithIds.put(R.id.rootLayout, 9);
        viewsWithIds.put(R.id.subtitleText, 10);
        viewsWithIds.put(R.id.titleText, 11);
    }
    @NonNull
    private final android.widget.LinearLayout root;

    // 0x1: subtitle, 0x2: attempts, 0x8: full rebind
    private long dirtyFlags = -1L;
    public FragmentCreateCardVerifyEmailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, one for each index 0 to 11 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private FragmentCreateCardVerifyEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.gartara.presentation.ui.customview.custom_inputfield.CustomPinInputField) bindings[8]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // These two carry expressions, so their mapping tags are cleared like the root's.
        this.resendText.setTag(null);
        this.timerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by BR id to the typed setter. The cast throws ClassCastException on a value of the
     * wrong type, and an unknown id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (BR.attempts == variableId) {
            setAttempts((java.lang.Integer) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setAttempts(@Nullable java.lang.Integer Attempts) {
        this.attempts = Attempts;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.attempts);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step. A setter that runs during this pass
            // then sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        java.lang.Integer attempts = this.attempts;
        java.lang.String androidResourcesResendTextGetStringR2String = null;
        java.lang.String androidResourcesTimerTextGetStringR1Attempts = null;

        // 0x9 is subtitle (0x1) or full rebind (0x8). After invalidateAll the flags are 0x8, so
        // both texts are built. After only setAttempts they are 0x2, which passes 0xa but not 0x9,
        // so only timerText changes.
        if ((dirtyFlags & 0x9L) != 0) {
            androidResourcesResendTextGetStringR2String = resendText.getResources().getString(R.string.resendMessage, subtitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidResourcesTimerTextGetStringR1Attempts = timerText.getResources().getString(R.string.attemptsMessage, attempts);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.resendText, androidResourcesResendTextGetStringR2String);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.timerText, androidResourcesTimerTextGetStringR1Attempts);
        }
    }
}

/*
 * Concrete recipient-screen binding that turns the enabled and isLoading values into the submit
 * button's enabled state and the button and progress bar visibility, and sets up the included
 * toolbar once. Setters store a value, set its dirty bit and request a rebind. executeBindings
 * then snapshots and clears the bits under the lock and updates only the views whose bits were
 * set, before running the two included bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each reach into those included bindings as well.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.BR;
import app.R;

import ui.binding.VisibilityMapper;

import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem;

public class RecipientBinding extends PhoneNumberBinding {

    /**
     * Eight slots: index 0 is the root, 1 the submit button, 2 the progress bar, 3 and 4 the two
     * included layouts, and 5 to 7 views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both includes sit under slot 0 and are placed into slots 3 (toolbar) and 4 (recipient
        // info), which the constructor casts to their binding types.
        sIncludes.setIncludes(0, new String[]{"layout_w2mm_toolbar", "layout_recipient_number_info"},
            new int[]{3, 4},new int[]{ R.layout.layout_w2mm_toolbar, R.layout.layout_recipient_number_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_label, 5);
        sViewsWithIds.put(R.id.phone_input, 6);
        sViewsWithIds.put(R.id.terms_checkBox, 7);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final ProgressBar progressBar;

    public RecipientBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RecipientBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves local fields 0 and 1 for the recipient and toolbar bindings
        // handled in onFieldChange.
        super(bindingComponent, root, 2
        , (Button) bindings[1]
        , (LoadingBinding) bindings[4]
        , (ToolbarLayoutBinding) bindings[3]
        , (BodaPhoneNumberEditTextItem) bindings[6]
        , (AppCompatCheckBox) bindings[7]
        , (TextView) bindings[5]
        );
        this.submitButton.setTag(null);
        // Registering the included bindings makes this binding their container, so a rebind they
        // request is routed through this one.
        setContainedBinding(this.recipientBinding);
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-rebind bit; executeBindings treats it as covering enabled (0x8),
            // isLoading (0x10) and the one-time toolbar setup.
            dirtyFlags = 0x20L;
        }
        // Included bindings are invalidated too, so a full rebind also redraws the toolbar and
        // recipient info.
        toolbarBinding.invalidateAll();
        recipientBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in either included binding counts as pending here as well.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (recipientBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type fails the Boolean cast with
        // ClassCastException.
        if (BR.valid == variableId) {
            setValid((Boolean) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setValid(Boolean Valid) {
        // Only stored: no dirty bit is set and no rebind requested, and executeBindings does not
        // read mValid.
        this.mValid = Valid;
    }
    @Override
    public void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            // e.g. from clean flags 0, setEnabled(true) leaves 0x8, so the next pass updates the
            // button's enabled state but leaves its visibility alone.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }
    public void setIsLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Bit 0x10 makes the next pass recompute both the submit button's and the progress
            // bar's visibility.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings get the same owner, so any LiveData in their expressions is observed
        // with it.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        recipientBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the recipient binding and 1 the toolbar; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onRecipientChanged((LoadingBinding) object, fieldId);
            case 1 :
                return onToolbarChanged((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onRecipientChanged(LoadingBinding Recipient, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; returning true tells the
        // runtime a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means setters called during this pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean enabled = mEnabled;
        Boolean loading = mLoading;
        boolean notLoading = false;
        // 0x28: "enabled" changed or full rebind
        long enabledFlags = 0x28L & dirtyFlags;
        // safeUnbox turns a null Boolean into false, so an unset enabled value disables the
        // button.
        boolean enabledValue = enabledFlags != 0 ? ViewDataBinding.safeUnbox(enabled) : false;
        // 0x30: "isLoading" changed or full rebind
        long loadingFlags = 0x30L & dirtyFlags;
        boolean loadingValue;
        if (loadingFlags != 0) {
            loadingValue = ViewDataBinding.safeUnbox(loading);
            // e.g. after invalidateAll (0x20) with mLoading null: loadingValue is false and
            // notLoading true, so the button gets the visibility VisibilityMapper gives for true
            // and the progress bar the one for false.
            notLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(!loadingValue));
        } else {
            loadingValue = false;
        }
        if (enabledFlags != 0) {
            this.submitButton.setEnabled(enabledValue);
        }
        if (loadingFlags != 0) {
            this.submitButton.setVisibility(VisibilityMapper.toVisibility(notLoading));
            this.progressBar.setVisibility(VisibilityMapper.toVisibility(loadingValue));
        }
        // Runs only on a full rebind, i.e. the first pass after construction and any later
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            this.toolbarBinding.setShowShadow(Boolean.TRUE);
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.add_recipient));
        }
        // Included bindings are executed after this binding's own updates on every pass, whether
        // or not their bits were set.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(recipientBinding);
    }

    /**
     * Replaced by 0x20 in the constructor via invalidateAll; the bits used are 0x1, 0x2, 0x8, 0x10
     * and 0x20.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}

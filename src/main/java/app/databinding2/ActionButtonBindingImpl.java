/*
 * Binds a ComponentData view model to a single MaterialButton inside a CircularRevealFrameLayout
 * root. Setting the model or calling invalidateAll sets bits in dirtyFlags and requests a rebind.
 * executeBindings later takes a copy of those bits, clears them under the object's lock, and
 * pushes text, enabled state and visibility to the button. Clicks go through a
 * ClickPositionListener that calls back into onItemClicked, which reads the current model at click
 * time and runs its onClick function.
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
import app.inject.fragments.ComponentData;
import app.ui.click.ClickPositionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;

public class ActionButtonBindingImpl extends ActionButtonBinding2 implements ClickPositionListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final CircularRevealFrameLayout containerLayout;

    /**
     * Bit 0x1 marks a new view model and 0x2 marks a full invalidation. Starting at -1 makes
     * hasPendingBindings report true even before the constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final View.OnClickListener mCallback0;

    public ActionButtonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // With no id table, the two slots are filled from tagged views. The private constructor
        // casts slot 0 to the root container and slot 1 to the button.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includedLayouts, viewsWithIds));

    }

    private ActionButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
        );
        this.containerLayout = (CircularRevealFrameLayout) bindings[0];
        // Tags are cleared after mapping, so these views no longer carry the binding tags used to
        // find them.
        this.containerLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Created once and reused. executeBindings attaches it only when bit 0x2 is set, so a
        // later model change does not reattach it.
        mCallback0 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClicked(int index, View view) {
        ComponentData viewModel = this.viewModel;
        if (viewModel != null) {
            Function0<Unit> viewModelOnClick = viewModel.getOnClick();
            if (viewModelOnClick != null) {
                viewModelOnClick.invoke();
            }
        }
    }

    public void setViewModel(@Nullable ComponentData viewModel) {
        this.viewModel = viewModel;
        // The bit is OR-ed in, so a pending invalidation bit 0x2 is kept alongside it.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the initial -1 and any pending 0x1 bit. 0x2 still
            // passes the 0x3 mask in executeBindings, so the button is fully refreshed and the
            // click listener reattached.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This layout observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the given {@code variable} to the given {@code value}
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((ComponentData) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Executes the data bindings, mapping the variables in the layout to the corresponding values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so flags set while this pass runs are kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComponentData viewModel = this.viewModel;
        boolean viewModelEnabled = false;
        String viewModelText = null;
        long viewModelDirty = dirtyFlags & 0x3L;
        int viewModelVisibleVisibleGone;

        // Example with a null model: enabled is false, text is null and visibility is GONE, so the
        // button is hidden.
        if (viewModelDirty != 0) {
            boolean viewModelVisible;
            if (viewModel != null) {
                viewModelText = viewModel.getText();
                viewModelVisible = viewModel.isVisible();
                viewModelEnabled = viewModel.isEnabled();
            } else {
                viewModelVisible = false;
            }
            if (viewModelDirty != 0) {
                dirtyFlags |= viewModelVisible ? 0x8L : 0x4L;
            }
            viewModelVisibleVisibleGone = viewModelVisible ? View.VISIBLE : View.GONE;
        } else {
            // This value is never applied, because the block below checks the same 0x3 mask.
            viewModelVisibleVisibleGone = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setEnabled(viewModelEnabled);
            TextViewBindingAdapter.setText(this.actionButton, viewModelText);
            this.actionButton.setVisibility(viewModelVisibleVisibleGone);
        }
        // Example: after setViewModel alone the flags are 0x1, so this step is skipped and the
        // existing listener stays.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback0);
        }
    }

}

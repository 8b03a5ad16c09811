/*
 * Switches a status icon, a status text and an action button's label between online and offline
 * variants, driven by one nullable Boolean variable named enabled. setEnabled sets dirty bit 0x1,
 * and invalidateAll sets bit 0x2. Both then request a rebind. executeBindings copies and clears
 * the flags under the object lock, resolves the strings and drawable once, and writes all three
 * views whenever either bit is set. The constructor first maps the view tree into a five-slot
 * array, then gives two of those views to the superclass and keeps three of them itself.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BR;
import app.databinding.br.DrawableIds;
import app.R;

public class FragmentDriverCanceledBinding extends ToggleBinding  {

    @Nullable
    private static final IncludedLayouts STATUS_INCLUDE =  null;
    /**
     * Looks up views that have no binding expressions by id. Here statusLabel fills slot 4, which
     * the constructor passes to the superclass as an ImageView.
     */
    @Nullable
    private static final SparseIntArray sparseViewIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView statusIcon;
    @NonNull
    private final TextView statusText;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll replaces it with 0x2
     * before any binding runs.
     */
    private long dirtyFlags = -1;
    static {
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.statusLabel, 4);
    }

    public FragmentDriverCanceledBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-entry array. Slots 0 to 3 come from views
        // tagged for binding, and slot 4 comes from the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, STATUS_INCLUDE, sparseViewIds));
    }
    private FragmentDriverCanceledBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (Button) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find each bound view, leaving the view's tag
        // unset afterwards.
        this.rootLayout.setTag(null);
        this.statusIcon = (ImageView) bindings[1];
        this.statusIcon.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.actionButton.setTag(null);

        setRootTag(root);
        // Makes the first executeBindings write every view, even if setEnabled is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags instead of OR-ing them, so a pending 0x1 is overwritten. This
                // loses nothing, because every test in executeBindings masks with 0x3, which
                // covers both bits.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. Only executeBindings resets the flags to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Handles only the enabled id and returns false for any other id, so the caller can tell
        // that the variable was not consumed. A value that is not a Boolean makes the cast throw
        // ClassCastException.
        if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        // The field is written outside the lock, while executeBindings reads it inside the lock
        // together with the flags.
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property observers, then requestRebind schedules executeBindings rather than
        // writing the views straight away.
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String actionButtonText = null;
        Drawable statusIconDrawable = null;
        String statusTextText = null;
        Boolean enabled = null;

        synchronized(this) {
            // Copying and clearing the flags in one locked step means that a setter called during
            // binding sets fresh bits, which cause another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            enabled = this.enabled;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so an unset enabled shows the offline icon, texts
            // and label.
            boolean enabledUnboxed = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x3L) != 0) {
                if (enabledUnboxed) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

            // Example: with enabled TRUE, the button reads onlineLabel, the icon is onlineIcon and
            // the status reads onlineStatus. With FALSE or null, all three use their offline
            // counterparts.
            actionButtonText = actionButton.getResources().getString(enabledUnboxed ? R.string.onlineLabel : R.string.offlineLabel);
            statusIconDrawable = AppCompatResources.getDrawable(statusIcon.getContext(), enabledUnboxed ? R.drawable.onlineIcon : R.drawable.offlineIcon);
            statusTextText = enabledUnboxed ? statusText.getResources().getString(R.string.onlineStatus) : statusText.getResources().getString(R.string.offlineStatus);
        }
        // The three views are always written together, because they share the same trigger mask.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconDrawable);
            TextViewBindingAdapter.setText(this.statusText, statusTextText);
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
        }
    }
}

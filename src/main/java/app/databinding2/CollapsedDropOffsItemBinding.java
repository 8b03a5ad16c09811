/*
 * Binds one collapsible list item: a Boolean expanded flag decides which indicator drawable the
 * label shows and whether the RecyclerView below it is visible. Setting the flag marks a dirty bit
 * and requests a rebind. executeBindings later takes and clears the dirty bits under the object
 * lock, and it touches the views only if the flag bit or the invalidate-all bit was set.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;

public class CollapsedDropOffsItemBinding extends ListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final LinearLayout container;
    /**
     * Dirty bits: 0x1 means isExpanded changed and 0x2 means invalidateAll. Starting at -1 sets
     * every bit, so a binding is pending from construction; the constructor then replaces it with
     * 0x2.
     */
    private long dirtyFlags = -1;

    @Override
    public void setIsExpanded(@Nullable Boolean expanded) {
        isExpanded = expanded;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isExpanded);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and clearing happen under the same lock the setter uses, so a change that
            // arrives while the views are being updated sets a fresh bit and is bound on the next
            // pass.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        Boolean expanded = isExpanded;
        Drawable labelDrawable = null;
        int listVisibility = 0;

        if ((dirty & 0x3L) != 0L) {
            // A null flag unboxes to false, so an item whose flag was never set shows the
            // collapsed indicator with the list GONE; true gives the expanded indicator with the
            // list VISIBLE.
            boolean isExpandedBool = ViewDataBinding.safeUnbox(expanded);
            if ((dirty & 0x3L) != 0L) dirty |= isExpandedBool ? 0x8L | 0x20L : 0x4L | 0x10L;
            labelDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(
                    label.getContext(),
                    isExpandedBool ? R.drawable.expanded_indicator : R.drawable.collapsed_indicator);
            listVisibility = isExpandedBool ? View.VISIBLE : View.GONE;
        }

        if ((dirty & 0x3L) != 0L) {
            app.ui.bindings.ViewBindings.bindDrawable(label, labelDrawable);
            list.setVisibility(listVisibility);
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
            // The value is assigned, not OR-ed, and that is enough: the check in executeBindings
            // masks with 0x3, which includes 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // Only isExpanded is accepted; any other variable id returns false, and a non-Boolean
        // value throws ClassCastException.
        if (BR.isExpanded == variableId) {
            setIsExpanded((Boolean) value);
        } else {
            handled = false;
        }
        return handled;
    }

    public CollapsedDropOffsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root LinearLayout, 1 is the label and 2 is the
        // list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private CollapsedDropOffsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        label.setTag(null);
        list.setTag(null);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first pass applies the collapsed defaults even if
        // setIsExpanded is never called.
        invalidateAll();
    }
}

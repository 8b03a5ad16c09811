/*
 * Binds the label variable to the caption text of a list row, with the nested RecyclerView mapped
 * by ID. setLabel stores the string, sets a dirty bit and requests a rebind. executeBindings
 * clears the bits and writes the label only when the label bit or the full-invalidation bit is
 * set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.R;

public class ListItemBindingImpl extends ListItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    private final LinearLayout rootLayout;
    /**
     * Bit 1 means the label was set; bit 2 means a full invalidation.
     */
    private long dirtyFlags;

    public ListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slot 1 the caption found by binding tag, and slot 2 the list found
        // by ID.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies under BR.category, the same id that setVariable accepts for the label.
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The label is registered under BR.category; any other id returns false, and a non-String
        // value throws ClassCastException.
        if (BR.category != variableId) {
            return false;
        }
        setLabel((String) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String label;
        synchronized (this) {
            // Takes the snapshot and clears under the lock, so a label set during the pass is kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        label = this.label;
        // Mask 3 covers bits 1 and 2, so either setLabel or invalidateAll updates the caption.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.captionText, label);
        }
    }

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.item_list, 2);
    }
}

/*
 * Concrete ToolbarBinding2 that shows a ResultItem. setItem stores the item, marks it dirty and
 * requests a rebind. executeBindings then copies its title, action text resource and message
 * resource into the title, button and message views. The toolbar and icon are only mapped, never
 * written. Dirty bit 0x1 tracks the item and 0x2 a full rebind; either one causes all three views
 * to be rewritten.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import app.BR;
import app.R;
import app.result.ResultItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ResultBinding extends ToolbarBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar and icon are found by id; slots 1 to 3 come from bound views tagged in the
     * layout, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.result_icon, 5);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the action button, 2 the title, 1 the message, 4 the toolbar and 5 the icon.
        super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (TextView) bindings[2]
        , (ImageView) bindings[5]
        , (TextView) bindings[1]
        , (MaterialToolbar) bindings[4]
        );
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        // Tags are cleared on each tagged view: the root, action button, title and message.
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value that is not a ResultItem fails the cast.
        if (BR.item == variableId) {
            setItem((ResultItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ResultItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; a rebind is requested right after.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ResultItem item = mItem;
        // 0x3 covers both the item bit and the full-rebind bit, so a pass after either one
        // rewrites the views.
        long itemFlags = dirtyFlags & 0x3L;
        String itemTitle;
        int itemActionText;
        int itemMessage;
        // With a null item the title falls back to null and both resource ids to 0; e.g.
        // setItem(null) still passes these values to the views, because itemFlags is non-zero.
        if (itemFlags != 0 && item != null) {
            itemTitle = item.getTitle();
            itemActionText = item.getActionTextRes();
            itemMessage = item.getMessageRes();
        } else {
            itemActionText = 0;
            itemTitle = null;
            itemMessage = 0;
        }
        if (itemFlags != 0) {
            this.actionButton.setText(itemActionText);
            // The title goes through TextViewBindingAdapter, which skips the update when the text
            // has not changed; the two resource ids are set directly.
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            this.messageView.setText(itemMessage);
        }
    }

    private  long dirtyFlags = 0xffffffffffffffffL;
}

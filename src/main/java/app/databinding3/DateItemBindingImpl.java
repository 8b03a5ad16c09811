/*
 * Shows a RecentBill as one row. setItem stores the item, sets bit 0 and requests a rebind.
 * executeBindings then reads the item's creation date and customer id and writes them to the date
 * and amount texts. The flags are taken and cleared under a lock, so a change made during a pass
 * carries into the next one. The constructor maps five slots, clears the mapping tags and calls
 * invalidateAll for the first pass. No fields are observed, so onFieldChange always returns false.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.image.ViewBindings;
import customer.RecentBill;
import app.BR;
import app.R;

import java.util.Date;

public class DateItemBindingImpl extends DateItemBinding {

    // includes and views
    @Nullable
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are found by id. The container, amount text and date text fill slots 0 to
        // 2 and are not in this map.
        viewsWithIds.put(R.id.item_end_icon, 3);
        viewsWithIds.put(R.id.item_start_icon, 4);
    }

    // bit 0: item, bit 1: invalidate all
    private long dirtyFlags = -1L;

    public DateItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    public void setItem(@Nullable RecentBill item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // initialize dirty flags
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // attempt to initialize required variables
        final RecentBill item = this.item;
        String recipientId = null;
        Date createdOn = null;
        // Mask 0x3 covers the item bit and the invalidate-all bit. For example, setItem(null)
        // gives flags 1, so both locals stay null.
        if (((dirtyFlags & 0x3L) != 0L) && item != null) {
            recipientId = item.getCustomerId();
            createdOn = item.getCreatedAt();
        }

        // handle view bindings if needed (required variables were initialized)
        if ((dirtyFlags & 0x3L) != 0L) {
            // With a null item, bindDate receives null and the amount text is set to null.
            ViewBindings.bindDate(this.dateText, createdOn);
            // The amount text shows the item's customer id, not a monetary value.
            TextViewBindingAdapter.setText(this.amountText, recipientId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is bit 1, which mask 0x3 includes, so the next pass rebinds both texts from
            // the current item.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only the item id is accepted; any other id returns false and leaves the item unchanged.
        if (BR.item == variableId) {
            setItem((RecentBill) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // private constructor
    private DateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot layout: 0 container, 1 amount text, 2 date text, 3 right icon (item_end_icon), 4
        // left icon (item_start_icon).
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);

        // initialize layouts
        this.container.setTag(null);

        // initialize texts
        this.dateText.setTag(null);
        this.amountText.setTag(null);

        // tie the root tag
        setRootTag(root);
        // Requests the first rebind as soon as construction ends.
        invalidateAll();
    }
}

/*
 * Binds a nullable balance and label into the balance layout and passes binding work on to the
 * included toolbar. Each setter stores its value, sets a bit in dirtyFlags under a lock and
 * requests a rebind. executeBindings later takes the flags and zeroes them under the same lock,
 * updates only the views whose bits were set, then runs the toolbar's bindings. A whole-object
 * change reported by the toolbar sets bit 0 through onFieldChange, and invalidateAll marks this
 * layout and the toolbar dirty. The constructor maps 13 view slots, wires the toolbar as a
 * contained binding and ends with invalidateAll, so the first pass binds everything.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;
import com.gartara.android_core_ui.presentation.views.BalanceView;

import ui.binding.ImageViewBinder;
import ui.binding.VisibilityMapper;
import app.BR;
import app.R;

public class BalanceLayoutBindingImpl extends BalanceLayoutBinding {

    // includes and views
    @Nullable
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new IncludedLayouts(13);
        // The root (index 0) includes item_toolbar, and the binding of that include lands in slot
        // 3 of the mapped bindings array.
        includes.setIncludes(0, new String[]{"item_toolbar"}, new int[]{3}, new int[]{R.layout.item_toolbar});
        // Slots 4 to 12 are found by id. Slots 1 and 2, which the constructor reads as the
        // currency and amount texts, have no entry here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.end_icon, 4);
        viewsWithIds.put(R.id.subtitle, 5);
        viewsWithIds.put(R.id.title, 6);
        viewsWithIds.put(R.id.content_layout, 7);
        viewsWithIds.put(R.id.date, 8);
        viewsWithIds.put(R.id.fee, 9);
        viewsWithIds.put(R.id.balance_view, 10);
        viewsWithIds.put(R.id.action_button, 11);
        viewsWithIds.put(R.id.balance_text, 12);
    }

    // bit 0: toolbar, bit 1: balance, bit 2: label, bit 3: invalidate all
    private long dirtyFlags = -1L;

    // constraint layout
    private final ConstraintLayout rootLayout;

    public BalanceLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 13-element array indexed by the slot numbers set
        // up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    /**
     * Only a whole-object change (BR.all) marks bit 0 and returns true. Any other field id leaves
     * the flags unchanged and returns false.
     */
    private boolean onToolbarChanged(ItemToolbarBinding binding, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBalance(@Nullable Integer balance) {
        this.balance = balance;
        synchronized (this) {
            // Bit 1 (value 2) marks the balance as changed. The rebind request that follows
            // schedules executeBindings instead of running it now.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.balance);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            // Bit 2 (value 4) marks the label as changed. It is covered by mask 0xe, which drives
            // the amount text, but not by mask 0xa, which drives visibility.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // initialize dirty flags
        long dirtyFlags;
        // Copying and clearing the flags in one locked step means a setter call made during this
        // pass sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // initialize variables
        final Integer balance = this.balance;
        final String balanceLabel = this.label;
        // Mask 0xe covers bits 1 to 3 and mask 0xa covers bits 1 and 3. For example, setBalance(5)
        // gives flags 2, which passes both masks, so the flag is true. After setLabel alone the
        // flags are 4, so the flag is false, but the visibility block below is skipped in that
        // pass anyway.
        final boolean isBalancePresent = ((dirtyFlags & 0xeL) != 0L) && ((dirtyFlags & 0xaL) != 0L) && balance != null;

        // handle visibilities
        if ((dirtyFlags & 0xaL) != 0L) {
            this.balanceAmountText.setVisibility(VisibilityMapper.toVisibility(isBalancePresent));
            this.currencyText.setVisibility(VisibilityMapper.toVisibility(isBalancePresent));
        }

        // bind the amount text
        if ((dirtyFlags & 0xeL) != 0L) {
            ImageViewBinder.setAmountText(this.balanceAmountText, balance, balanceLabel);
        }

        // execute bindings
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any local bit remains or if the toolbar itself still has unbound
        // changes.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 8 is bit 3, which both masks 0xa and 0xe include, so the next pass refreshes
            // visibility and the amount text. It replaces the earlier bits rather than adding to
            // them.
            this.dirtyFlags = 8;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the toolbar, the only observed field, matching the localFieldCount of 1
        // passed by the constructor. Any other id returns false.
        switch (localFieldId) {
            case 0: {
                return onToolbarChanged((ItemToolbarBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested toolbar binding is given the same lifecycle owner as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true only for the balance and label ids. A value of the wrong type makes the
        // cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.balance == variableId) {
            setBalance((Integer) value);
        }
        else if (BR.label == variableId) {
            setLabel((String) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // private constructor
    private BalanceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ItemToolbarBinding) bindings[3], (BalanceView) bindings[10], (Button) bindings[11], (MaterialTextView) bindings[12], (ImageView) bindings[4], (LinearLayout) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1], (MaterialTextView) bindings[9], (MaterialTextView) bindings[8]);

        // initialize bindables
        setContainedBinding(this.toolbar);

        // initialize layouts
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapping used to find this view, once the view has been located.
        this.rootLayout.setTag(null);

        // initialize texts
        this.balanceAmountText.setTag(null);
        this.currencyText.setTag(null);

        // tie the root tag
        setRootTag(root);
        // Construction ends by marking everything dirty and requesting the first rebind.
        invalidateAll();
    }
}

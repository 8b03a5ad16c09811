/*
 * Fills the balance details layout by formatting the limit and amount text from the amount, limit
 * and currency variables through ImageViewBinder.setAmountText. Each setter stores its value, sets
 * one bit in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and rewrites only the text views whose inputs changed.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.gartara.android_core_ui.presentation.views.BalanceView;

import app.BR;
import app.R;
import ui.binding.ImageViewBinder;

public class BalanceDetailsBindingImpl extends BalanceDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Gives views without binding expressions slots 3 to 5 in the bindings array. Slots 0 to 2
     * hold the container, limit text and amount text, as the constructor's casts show.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        SparseIntArray sView10 = new SparseIntArray();
        sView10.put(R.id.label_text, 3);
        sView10.put(R.id.balance_title_text, 4);
        sView10.put(R.id.balance_view, 5);
        viewsWithIds = sView10;
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long dirtyFlags = -1L;

    public BalanceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private BalanceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BalanceView) bindings[5]
            , (LinearLayout) bindings[0]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[4]
            );
        this.container.setTag(null);
        this.limitText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of both masks in executeBindings, so both text views are
                // rewritten on the next pass.
                dirtyFlags = 8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.amount == variableId) {
            // An argument of the wrong type throws ClassCastException, and an unknown id leads to
            // a false result.
            setAmount((Double) variable);
        }
        else if (BR.limit == variableId) {
            setLimit((Double) variable);
        }
        else if (BR.currency == variableId) {
            setCurrency((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmount(@Nullable Double Amount) {
        this.amount = Amount;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.amount);
        super.requestRebind();
    }
    public void setLimit(@Nullable Double Limit) {
        this.limit = Limit;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.limit);
        super.requestRebind();
    }
    @Override
    public void setCurrency(@Nullable String Currency) {
        this.currency = Currency;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.currency);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the bits in one locked step means a setter running during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Double amount = this.amount;
        java.lang.Double limit = this.limit;
        java.lang.String currency = this.currency;
        long dirtyFlagsRat13 = dirtyFlags & 0xdL;
        long dirtyFlagsRat11 = dirtyFlags & 0xfL;

        // Mask 0xe covers limit, currency and the full-refresh bit. After setAmount alone (0x1),
        // 0x1 & 0xe is 0, so the limit text is left unchanged.
        if ((dirtyFlags & 0xeL) != 0) {
            ImageViewBinder.setAmountText(this.limitText, limit, currency);
        }
        // Mask 0xd covers amount, currency and the full-refresh bit. After setCurrency (0x4) both
        // masks match, so both views are reformatted with the new currency.
        if ((dirtyFlagsRat13) != 0) {
            ImageViewBinder.setAmountText(this.amountText, amount, currency);
        }
    }
    /* flag mapping
        flag 0 (0x1L): amount
        flag 1 (0x2L): limit
        flag 2 (0x4L): currency
        flag 3 (0x8L): null
    flag mapping end*/
}

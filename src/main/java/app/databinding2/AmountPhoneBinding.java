/*
 * Binds an Amount and a phone number to a card layout. Each setter stores its value in an
 * inherited field, sets one dirty bit and requests a rebind; executeBindings later consumes the
 * bits and updates only the affected text views. The amount is shown as a string built from the
 * currency_amount resource with the currency and the formatted money, and the phone number goes
 * into subtitleText as given. Bit 0x1 marks amount, 0x2 phoneNumber and 0x4 a full invalidation,
 * and every access to dirtyFlags is synchronized on the instance.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;

import com.gartara.domain.entity.wallet.Amount;

public class AmountPhoneBinding extends AirtelDeleteCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that have ids to slots 3 and 4 of the bindings array; slots 0 to 2 are
     * found through layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_title, 3);
        sViewsWithIds.put(R.id.card_button, 4);
    }
    // views
    private final CardView cardView;
    private final TextView amountText;
    private long dirtyFlags = -1L;

    public AmountPhoneBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array, which the private constructor splits between the
        // superclass and this class's own fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AmountPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.cardView.setTag(null);
        this.amountText = (android.widget.TextView) bindings[2];
        this.amountText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x4, replacing the initial -1, so that the first executeBindings
        // writes both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used in executeBindings (0x5 and 0x6), so a full
                // invalidation refreshes the amount text and the phone text.
                dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after any setter or invalidateAll until executeBindings resets the flags
            // to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only amount and phoneNumber are recognised. Any other id leaves the state unchanged and
        // returns false, so the caller can tell that the variable does not belong to this layout.
        if (BR.amount == variableId) {
            setAmount((Amount) variable);
        }
        else if (BR.phoneNumber == variableId) {
            setPhoneNumber((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmount(Amount Amount) {
        this.amount = Amount;
        synchronized(this) {
            // Example: after setAmount alone the flags are 0x1. Because 0x1 & 0x5 is nonzero the
            // amount text updates, while 0x1 & 0x6 is zero, so subtitleText keeps its current
            // value.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.amount);
        super.requestRebind();
    }
    @Override
    public void setPhoneNumber(String PhoneNumber) {
        this.phoneNumber = PhoneNumber;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.phoneNumber);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a handled change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running at the same time
        // sets its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidPluralsPurchaseDescriptionCurrencyAmount = null;
        java.lang.String amountTextCurrency = null;
        com.gartara.domain.entity.wallet.Amount amount = this.amount;
        java.lang.String amountTextAmount = null;
        java.lang.String phoneNumber = this.phoneNumber;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null amount both format arguments stay null, and the string is still
                // built and applied.
                if (amount != null) {
                    // read amount.currency
                    amountTextCurrency = amount.getCurrency();
                    // read amount.moneyFormatted
                    amountTextAmount = amount.moneyFormatted();
                }


                androidPluralsPurchaseDescriptionCurrencyAmount = amountText.getResources().getString(R.string.currency_amount, amountTextCurrency, amountTextAmount);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, androidPluralsPurchaseDescriptionCurrencyAmount);
        }
        // Example: after setPhoneNumber the flags are 0x2. Since 0x2 & 0x6 is nonzero, only
        // subtitleText is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, phoneNumber);
        }
    }
}

/*
 * Binds the fare-summary layout and keeps it in step with six values: amount, label, tip,
 * discount, tax and currency. The constructor sorts the layout's views into a 62-slot array, hands
 * most of them to the SummaryBinding superclass and keeps a few itself. Each setter stores its
 * value and marks a bit in mDirtyFlags. executeBindings later reads and clears those bits and
 * rewrites only the views whose masks match. Three included bindings (toolbar, tax controls,
 * balance) are observed as local fields 0 to 2, and invalidation, pending checks, the lifecycle
 * owner and execution are passed on to each of them.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.image.ViewBindings;
import app.BR;
import app.R;
import app.binding3.SummaryHeaderBinding;
import ui.binding.ImageViewBinder;

public class FareDetailsBindingImpl extends SummaryBinding {

    /**
     * Records which slots hold included layouts: slot 1 hosts item_toolbar bound at slot 11, slot
     * 2 hosts item_tax_controls at slot 12, and slot 9 hosts item_balance at slot 13. The 62 is
     * the size of the bindings array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots 10 and 14 to 61, so mapBindings can place views that
     * are found by id; every slot number must be unique and below 62.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(62);
        sIncludes.setIncludes(1, new String[]{"item_toolbar"}, new int[]{11}, new int[]{R.layout.item_toolbar});
        sIncludes.setIncludes(2, new String[]{"item_tax_controls"}, new int[]{12}, new int[]{R.layout.item_tax_controls});
        sIncludes.setIncludes(9, new String[]{"item_balance"}, new int[]{13}, new int[]{R.layout.item_balance});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.summaryHeader, 10);
        sViewsWithIds.put(R.id.startGuideline, 14);
        sViewsWithIds.put(R.id.endGuideline, 15);
        sViewsWithIds.put(R.id.detailsCard, 16);
        sViewsWithIds.put(R.id.detailsLayout, 17);
        sViewsWithIds.put(R.id.detailsTitle, 18);
        sViewsWithIds.put(R.id.fareLabel, 19);
        sViewsWithIds.put(R.id.fareSubtitle, 20);
        sViewsWithIds.put(R.id.fareRow, 21);
        sViewsWithIds.put(R.id.fareValue, 22);
        sViewsWithIds.put(R.id.distanceRow, 23);
        sViewsWithIds.put(R.id.distanceValue, 24);
        sViewsWithIds.put(R.id.durationRow, 25);
        sViewsWithIds.put(R.id.durationValue, 26);
        sViewsWithIds.put(R.id.baseFareRow, 27);
        sViewsWithIds.put(R.id.baseFareValue, 28);
        sViewsWithIds.put(R.id.pickupRow, 29);
        sViewsWithIds.put(R.id.pickupLabel, 30);
        sViewsWithIds.put(R.id.pickupValue, 31);
        sViewsWithIds.put(R.id.dropoffRow, 32);
        sViewsWithIds.put(R.id.dropoffLabel, 33);
        sViewsWithIds.put(R.id.dropoffValue, 34);
        sViewsWithIds.put(R.id.dateRow, 35);
        sViewsWithIds.put(R.id.dateLabel, 36);
        sViewsWithIds.put(R.id.dateValue, 37);
        sViewsWithIds.put(R.id.timeRow, 38);
        sViewsWithIds.put(R.id.timeLabel, 39);
        sViewsWithIds.put(R.id.timeValue, 40);
        sViewsWithIds.put(R.id.paymentRow, 41);
        sViewsWithIds.put(R.id.paymentLabel, 42);
        sViewsWithIds.put(R.id.paymentValue, 43);
        sViewsWithIds.put(R.id.referenceRow, 44);
        sViewsWithIds.put(R.id.referenceValue, 45);
        sViewsWithIds.put(R.id.statusRow, 46);
        sViewsWithIds.put(R.id.statusValue, 47);
        sViewsWithIds.put(R.id.driverRow, 48);
        sViewsWithIds.put(R.id.riderRow, 49);
        sViewsWithIds.put(R.id.vehicleRow, 50);
        sViewsWithIds.put(R.id.plateRow, 51);
        sViewsWithIds.put(R.id.plateValue, 52);
        sViewsWithIds.put(R.id.driverCard, 53);
        sViewsWithIds.put(R.id.driverImage, 54);
        sViewsWithIds.put(R.id.driverName, 55);
        sViewsWithIds.put(R.id.driverPhone, 56);
        sViewsWithIds.put(R.id.driverProgress, 57);
        sViewsWithIds.put(R.id.actionsCard, 58);
        sViewsWithIds.put(R.id.secondaryButton, 59);
        sViewsWithIds.put(R.id.actionButton, 60);
        sViewsWithIds.put(R.id.progress, 61);
    }

    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): taxControls
        flag 2 (0x4L): balance
        flag 3 (0x8L): amount
        flag 4 (0x10L): label
        flag 5 (0x20L): tip
        flag 6 (0x40L): discount
        flag 7 (0x80L): tax
        flag 8 (0x100L): currency
        flag 9 (0x200L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Views the superclass constructor does not take, each read from a fixed slot of the bindings
     * array. The containers only have their tag cleared here, while amountText and discountText
     * also receive values in executeBindings.
     */
    private final ScrollView scrollView;
    private final LinearLayout toolbarContainer;
    private final LinearLayout taxControlsContainer;
    private final LinearLayout amountsLayout;
    private final MaterialTextView amountText;
    private final MaterialTextView discountText;
    private final LinearLayout balanceContainer;

    /**
     * Fills a 62-entry array from the view tree, using binding tags, the ids in sViewsWithIds and
     * the include slots in sIncludes, then hands that array to the private constructor.
     */
    public FareDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view or binding type in the order the superclass constructor
     * declares. The 3 is the number of observed local fields, matching the three cases of
     * onFieldChange. A slot holding the wrong type fails here with ClassCastException.
     */
    private FareDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[27]
                , (ItemToolbarBinding) bindings[11]
                , (LinearLayout) bindings[41]
                , (LinearLayout) bindings[48]
                , (LinearLayout) bindings[23]
                , (MaterialCardView) bindings[58]
                , (Button) bindings[60]
                , (Button) bindings[59]
                , (LinearLayout) bindings[51]
                , (LinearLayout) bindings[44]
                , (LinearLayout) bindings[46]
                , (LinearLayout) bindings[32]
                , (CardView) bindings[16]
                , (CardView) bindings[53]
                , bindings[10] != null ? SummaryHeaderBinding.bind((View) bindings[10]) : null
                , (Guideline) bindings[15]
                , (LinearLayout) bindings[49]
                , (BalanceDetailsBinding) bindings[13]
                , (ImageView) bindings[3]
                , (ImageView) bindings[54]
                , (LinearLayout) bindings[21]
                , (ProgressBar) bindings[57]
                , (MaterialTextView) bindings[19]
                , (LinearLayout) bindings[25]
                , (ProgressBar) bindings[61]
                , (LinearLayout) bindings[38]
                , (Guideline) bindings[14]
                , (BalanceSummaryBinding) bindings[12]
                , (MaterialTextView) bindings[20]
                , (LinearLayout) bindings[50]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[35]
                , (MaterialTextView) bindings[28]
                , (MaterialTextView) bindings[47]
                , (MaterialTextView) bindings[43]
                , (MaterialTextView) bindings[42]
                , (MaterialTextView) bindings[24]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[52]
                , (MaterialTextView) bindings[45]
                , (MaterialTextView) bindings[34]
                , (MaterialTextView) bindings[33]
                , (MaterialTextView) bindings[26]
                , (MaterialTextView) bindings[40]
                , (MaterialTextView) bindings[39]
                , (LinearLayout) bindings[29]
                , (MaterialTextView) bindings[31]
                , (MaterialTextView) bindings[30]
                , (MaterialTextView) bindings[22]
                , (MaterialTextView) bindings[56]
                , (MaterialTextView) bindings[55]
                , (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[18]
                , (MaterialTextView) bindings[37]
                , (MaterialTextView) bindings[36]
        );
        // Registers the included toolbar binding as a child of this one; the balance and
        // tax-control bindings are registered the same way below, so all three rebind through this
        // binding.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.balance);
        // Clears the tag that mapBindings used to find this view. Every view this class binds gets
        // the same treatment before the first rebind.
        this.image.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.toolbarContainer = (LinearLayout) bindings[1];
        this.toolbarContainer.setTag(null);
        this.taxControlsContainer = (LinearLayout) bindings[2];
        this.taxControlsContainer.setTag(null);
        this.amountsLayout = (LinearLayout) bindings[4];
        this.amountsLayout.setTag(null);
        this.amountText = (MaterialTextView) bindings[5];
        this.amountText.setTag(null);
        this.discountText = (MaterialTextView) bindings[6];
        this.discountText.setTag(null);
        this.balanceContainer = (LinearLayout) bindings[9];
        this.balanceContainer.setTag(null);
        setContainedBinding(this.taxControls);
        this.tipText.setTag(null);
        this.taxText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after all fields are set, so the first executeBindings pass writes every
        // bound view.
        invalidateAll();
    }

    /**
     * Replaces all dirty bits with the invalidate-all bit 0x200. Every mask in executeBindings
     * includes that bit, so the next pass rewrites every view. The three included bindings are
     * invalidated too, and then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        toolbar.invalidateAll();
        taxControls.invalidateAll();
        balance.invalidateAll();
        requestRebind();
    }

    /**
     * Reads this binding's own bits under the lock, then asks the toolbar, tax-control and balance
     * bindings in that order. The first one with pending work makes the result true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (taxControls.hasPendingBindings()) {
            return true;
        }
        if (balance.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the matching typed setter and returns false for ids this
     * layout does not declare. Null passes through to the setter, but an object of the wrong type
     * makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.amount == variableId) {
            setAmount((java.lang.Double) variable);
        }
        else if (BR.label == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (BR.tip == variableId) {
            setTip((java.lang.Double) variable);
        }
        else if (BR.discount == variableId) {
            setDiscount((java.lang.Double) variable);
        }
        else if (BR.tax == variableId) {
            setTax((java.lang.Double) variable);
        }
        else if (BR.currency == variableId) {
            setCurrency((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passes the lifecycle owner on to each included binding, so all of them use the same owner as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        taxControls.setLifecycleOwner(lifecycleOwner);
        balance.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0, 1 and 2 are the toolbar, tax-control and balance bindings, in the order
     * of the flag mapping. A true result tells the base class that the change needs a rebind;
     * unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ItemToolbarBinding) object, fieldId);
            case 1 :
                return onChangeTaxControls((BalanceSummaryBinding) object, fieldId);
            case 2 :
                return onChangeBalance((BalanceDetailsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1; any other field id is ignored. No mask in
     * executeBindings tests 0x1, so the bit only keeps hasPendingBindings true until the next pass
     * clears it.
     */
    private boolean onChangeToolbar(ItemToolbarBinding Toolbar, int fieldId) {
        if (BR._all == fieldId) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeToolbar, using bit 0x2 for the tax-control binding.
     */
    private boolean onChangeTaxControls(BalanceSummaryBinding TaxControls, int fieldId) {
        if (BR._all == fieldId) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule again, using bit 0x4 for the balance binding.
     */
    private boolean onChangeBalance(BalanceDetailsBinding Balance, int fieldId) {
        if (BR._all == fieldId) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every setter follows the same order: store the value, set its dirty bit under the lock,
     * notify property observers, then request a rebind. Null is accepted and is handed unchanged
     * to the view binder. Bit 0x8 is tested only by mask 0x308, which rewrites amountText.
     */
    @Override
    public void setAmount(@Nullable java.lang.Double Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.amount);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10, which only the image mask 0x210 tests. A new label therefore reloads the
     * image and leaves every amount text alone.
     */
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is matched only by mask 0x320, so only tipText is rewritten.
     */
    @Override
    public void setTip(@Nullable java.lang.Double Tip) {
        this.mTip = Tip;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.tip);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is matched only by mask 0x340, which rewrites discountText.
     */
    @Override
    public void setDiscount(@Nullable java.lang.Double Discount) {
        this.mDiscount = Discount;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.discount);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is matched only by mask 0x380, which rewrites taxText.
     */
    @Override
    public void setTax(@Nullable java.lang.Double Tax) {
        this.mTax = Tax;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.tax);
        super.requestRebind();
    }
    /**
     * Sets bit 0x100, which is part of masks 0x300, 0x308, 0x340, 0x320 and 0x380. One currency
     * change therefore rewrites the balance currency and all four amount texts, but not the image.
     */
    @Override
    public void setCurrency(@Nullable java.lang.String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.currency);
        super.requestRebind();
    }

    /**
     * Copies and clears the dirty bits under the lock, so a setter running during this pass marks
     * bits for the next pass instead of losing them. The fields are then read into locals once, so
     * every block uses the same values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double amount = mAmount;
        java.lang.String label = mLabel;
        java.lang.Double tip = mTip;
        java.lang.Double discount = mDiscount;
        java.lang.Double tax = mTax;
        java.lang.String currency = mCurrency;

        // Each block runs when its variable's bit or the invalidate-all bit 0x200 is set. For
        // example, after only setTip the flags are 0x20; of all the masks only 0x320 matches, so
        // only tipText is rewritten.
        if ((dirtyFlags & 0x300L) != 0) {

            // Gives the currency to the balance binding before that binding is executed at the end
            // of this method, so it shows the new value in this same pass.
            this.balance.setCurrency(currency);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            ViewBindings.loadImage(this.image, label);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Amount and currency are passed together, so a change to either one reformats the
            // text.
            ImageViewBinder.setAmountText(this.amountText, amount, currency);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            ImageViewBinder.setAmountText(this.discountText, discount, currency);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            ImageViewBinder.setAmountText(this.tipText, tip, currency);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            ImageViewBinder.setAmountText(this.taxText, tax, currency);
        }
        // Runs the included bindings last, after their inputs above have been set.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(taxControls);
        ViewDataBinding.executeBindingsOn(balance);
    }
}

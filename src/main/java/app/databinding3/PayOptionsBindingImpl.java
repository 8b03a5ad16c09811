/*
 * Binds the pay-options layout. The constructor sorts 18 view and include slots, hands them to the
 * DetailBinding superclass and keeps two containers of its own. Two variables, a label string and
 * a Wallet item, are stored by setters that mark dirty bits. executeBindings then loads the image
 * from the label and passes the wallet's currency to the included balance and pay-option bindings.
 * Four included bindings are observed as local fields 0 to 3, and invalidation, lifecycle owner
 * and execution are passed on to them.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import com.gartara.domain.entity.wallet.Wallet;
import app.image.ViewBindings;
import app.BR;
import app.R;

public class PayOptionsBindingImpl extends DetailBinding {

    /**
     * Slot 0 hosts the toolbar bound at slot 5, slot 2 the account name and balance at slot 7,
     * slot 3 the pay-option view holder at slot 6, and slot 4 the balance at slot 8. The 18 is the
     * size of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id fill slots 9 to 17.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"item_toolbar"}, new int[]{5}, new int[]{R.layout.item_toolbar});
        sIncludes.setIncludes(2, new String[]{"item_account_name_and_balance"}, new int[]{7}, new int[]{R.layout.item_account_name_and_balance});
        sIncludes.setIncludes(3, new String[]{"view_holder_pay_option"}, new int[]{6}, new int[]{R.layout.view_holder_pay_option});
        sIncludes.setIncludes(4, new String[]{"item_balance"}, new int[]{8}, new int[]{R.layout.item_balance});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.subtitleText, 11);
        sViewsWithIds.put(R.id.descriptionText, 12);
        sViewsWithIds.put(R.id.payOptionsRecycler, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.payOptionsCard, 15);
        sViewsWithIds.put(R.id.progress, 16);
        sViewsWithIds.put(R.id.actionButton, 17);
    }

    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): payOption
        flag 3 (0x8L): balance
        flag 4 (0x10L): label
        flag 5 (0x20L): item
        flag 6 (0x40L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Containers not among the superclass fields; the constructor only clears their binding tags.
     */
    private final LinearLayout toolbarContainer;
    private final LinearLayout totalBalanceLayout;

    public PayOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * The 4 is the number of observed local fields (account, toolbar, pay option and balance),
     * matching cases 0 to 3 of onFieldChange. Slot 6, typed as ItemHeaderBinding, becomes
     * payOption.
     */
    private PayOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (AccountNameBalanceBinding) bindings[7]
                , (ItemToolbarBinding) bindings[5]
                , (BalanceDetailsBinding) bindings[8]
                , (Button) bindings[17]
                , (MaterialCardView) bindings[15]
                , (ItemHeaderBinding) bindings[6]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[2]
                , (ProgressBar) bindings[16]
                , (RecyclerView) bindings[13]
                , (ConstraintLayout) bindings[9]
                , (MaterialTextView) bindings[11]
                , (MaterialTextView) bindings[10]
                , (MaterialTextView) bindings[12]
                , (View) bindings[14]
        );
        // Registers each included binding as a child of this one before tags are cleared and the
        // first rebind is requested.
        setContainedBinding(this.account);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.balance);
        setContainedBinding(this.payOption);
        this.image.setTag(null);
        this.payOptions.setTag(null);
        this.toolbarContainer = (LinearLayout) bindings[0];
        this.toolbarContainer.setTag(null);
        this.totalBalanceLayout = (LinearLayout) bindings[4];
        this.totalBalanceLayout.setTag(null);
        this.accountContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x40 is part of both masks in executeBindings, so the next pass rewrites the image and
     * resends the currency. All four children are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        payOption.invalidateAll();
        account.invalidateAll();
        balance.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding's own bits are set or any of its four included bindings has pending
     * work, checked in that order.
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
        if (payOption.hasPendingBindings()) {
            return true;
        }
        if (account.hasPendingBindings()) {
            return true;
        }
        if (balance.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only label and item are variables here; any other id returns false. The item must be a
     * Wallet, or the cast throws.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.label == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (BR.item == variableId) {
            setItem((Wallet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        payOption.setLifecycleOwner(lifecycleOwner);
        account.setLifecycleOwner(lifecycleOwner);
        balance.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Field ids follow the flag mapping, not the order of the handlers below: 2 is the pay option
     * and 3 the balance.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAccount((AccountNameBalanceBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((ItemToolbarBinding) object, fieldId);
            case 2 :
                return onChangePayOption((ItemHeaderBinding) object, fieldId);
            case 3 :
                return onChangeBalance((BalanceDetailsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only for whole-object changes. No mask in executeBindings tests
     * bits 0x1 to 0x8, so they only keep hasPendingBindings true until the next pass.
     */
    private boolean onChangeAccount(AccountNameBalanceBinding Account, int fieldId) {
        if (BR._all == fieldId) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ItemToolbarBinding Toolbar, int fieldId) {
        if (BR._all == fieldId) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBalance(BalanceDetailsBinding Balance, int fieldId) {
        if (BR._all == fieldId) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayOption(ItemHeaderBinding PayOption, int fieldId) {
        if (BR._all == fieldId) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x10, tested only by mask 0x50, so a new label reloads the image and nothing else.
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
     * Sets bit 0x20, which mask 0x60 tests, so a new wallet resends its currency to the balance
     * and pay-option bindings.
     */
    @Override
    public void setItem(@Nullable Wallet Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Takes and clears the dirty bits under the lock before reading the label and item, so a
     * setter running meanwhile is kept for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        Wallet item = mItem;
        java.lang.String itemCurrency = null;

        // A null item leaves itemCurrency null, and that null is still passed to both children
        // below.
        if ((dirtyFlags & 0x60L) != 0) {



                if (item != null) {
                    // read item.currency
                    itemCurrency = item.getCurrency();
                }
        }
        // For example, after setItem alone the flags are 0x20; this block runs and the image block
        // (mask 0x50) does not.
        if ((dirtyFlags & 0x60L) != 0) {

            this.balance.setCurrency(itemCurrency);
            this.payOption.setCurrency(itemCurrency);
        }
        // Runs on a label change (0x10) or on invalidate-all (0x40).
        if ((dirtyFlags & 0x50L) != 0) {

            ViewBindings.loadImage(this.image, label);
        }
        // The children execute after their currency has been set above, so they show it in the
        // same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(payOption);
        ViewDataBinding.executeBindingsOn(account);
        ViewDataBinding.executeBindingsOn(balance);
    }
}

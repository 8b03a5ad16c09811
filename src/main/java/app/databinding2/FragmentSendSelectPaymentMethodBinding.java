/*
 * Binds a wallet selection layout to four variables: name, balance, walletType and address. The
 * setters set dirty bits 0x1, 0x2, 0x4 and 0x8, and invalidateAll sets 0x10. executeBindings
 * copies and clears the flags, then recomputes only the outputs whose inputs changed. The
 * secondary label shows text formatted from address and name and is visible only when name is
 * non-null. The card is visible only for a BUSINESS wallet. The primary label shows the balance
 * and is visible only when the balance is non-empty, while the header text is visible in exactly
 * the opposite case.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.BR;
import app.R;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.gartara.domain.entity.wallet.WalletType;

public class FragmentSendSelectPaymentMethodBinding extends WalletBindingBase  {

    @Nullable
    private static final IncludedLayouts STATUS_INCLUDE =  null;
    @Nullable
    private static final SparseIntArray sparseViewIds;
    @NonNull
    private final TextView headerText;
    @NonNull
    private final TextView primaryLabel;
    @NonNull
    private final LinearLayout walletContainer;
    private long dirtyFlags = -1;
    static {
        sparseViewIds = new SparseIntArray();
        // These seven ids fill slots 5 to 11. Slots 0 to 4 are views that mapBindings finds by
        // their binding tags.
        sparseViewIds.put(R.id.walletHeader, 5);
        sparseViewIds.put(R.id.walletCard, 6);
        sparseViewIds.put(R.id.walletAmount, 7);
        sparseViewIds.put(R.id.walletActionButton, 8);
        sparseViewIds.put(R.id.walletRecycler, 9);
        sparseViewIds.put(R.id.walletFooter, 10);
        sparseViewIds.put(R.id.walletProgress, 11);
    }

    public FragmentSendSelectPaymentMethodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has twelve slots. The superclass receives nine views, and this class keeps
        // slots 0, 2 and 3 for itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, STATUS_INCLUDE, sparseViewIds));
    }
    private FragmentSendSelectPaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (TextView) bindings[4]
            , (CircularRevealCardView) bindings[1]
            , (Button) bindings[10]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[8]
            , (ProgressBar) bindings[11]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[6]
            );
        this.secondaryLabel.setTag(null);
        this.card.setTag(null);
        this.walletContainer = (LinearLayout) bindings[0];
        this.walletContainer.setTag(null);
        this.headerText = (TextView) bindings[2];
        this.headerText.setTag(null);
        this.primaryLabel = (TextView) bindings[3];
        this.primaryLabel.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x19, 0x11, 0x12, 0x14) includes 0x10, so
                // a full invalidate refreshes every bound view.
                dirtyFlags = 0x10L;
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
        // Routes each of the four variable ids to its typed setter and returns false for any other
        // id. A value of the wrong type makes the cast throw ClassCastException.
        if (BR.name == variableId) {
            setName((String) variable);
        }
        else if (BR.balance == variableId) {
            setBalance((String) variable);
        }
        else if (BR.walletType == variableId) {
            setWalletType((WalletType) variable);
        }
        else if (BR.address == variableId) {
            setAddress((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.name = Name;
        synchronized(this) {
            // Each setter owns exactly one bit: name 0x1, balance 0x2, walletType 0x4 and address
            // 0x8. These bits decide which blocks below run.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setBalance(@Nullable String Balance) {
        this.balance = Balance;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.balance);
        super.requestRebind();
    }
    @Override
    public void setWalletType(@Nullable WalletType WalletType) {
        this.walletType = WalletType;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.walletType);
        super.requestRebind();
    }
    @Override
    public void setAddress(@Nullable String Address) {
        this.address = Address;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.address);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The variables are read after the lock is released, so a setter running concurrently may
        // be seen here and also trigger another pass.
        String name = this.name;
        String balance = this.balance;
        WalletType walletType = this.walletType;
        String address = this.address;
        boolean balanceNullOrEmpty = true;
        boolean nameNotNull = false;
        String secondaryLabelText = null;

        // 0x19 covers name, address and a full invalidate, the three triggers for the formatted
        // text.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                nameNotNull = name != null;
                if ((dirtyFlags & 0x11L) != 0) {
                    if (nameNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // The format string receives address as its first argument and name as its second.
            secondaryLabelText = secondaryLabel.getResources().getString(R.string.labelFormat, address, name);
        }

        boolean balanceNull = false;
        int primaryLabelVisibility = 0;
        if ((dirtyFlags & 0x12L) != 0) {
            // A null balance is treated as length 0, so it hides the primary label just as an
            // empty string does.
            int balanceLength = balance != null ? balance.length() : 0;
            balanceNull = balance == null;
            if ((dirtyFlags & 0x12L) != 0) {
                if (balanceNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            boolean balanceLengthGt0 = balanceLength > 0;
            if ((dirtyFlags & 0x12L) != 0) {
                if (balanceLengthGt0) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // Example: a balance of "12.50" makes the label VISIBLE, while "" or null makes it
            // GONE.
            primaryLabelVisibility = balanceLengthGt0 ? View.VISIBLE : View.GONE;
        }

        int cardVisibility = 0;
        if ((dirtyFlags & 0x14L) != 0) {
            // A null walletType is not equal to BUSINESS, so the card is GONE.
            boolean walletTypeBusiness = walletType == WalletType.BUSINESS;
            if ((dirtyFlags & 0x14L) != 0) {
                if (walletTypeBusiness) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            cardVisibility = walletTypeBusiness ? View.VISIBLE : View.GONE;
        }

        // This is evaluated as (bit 0x200 set and balance non-null) ? isEmpty : false. Bit 0x200
        // is set above exactly when balance is non-null, so for a non-null balance the result is
        // balance.isEmpty().
        boolean balanceEmpty = (dirtyFlags & 0x200L) != 0 && balance != null ? balance.isEmpty() : false;
        boolean nameShown;
        if ((dirtyFlags & 0x20L) != 0 && name != null) {
            nameShown = name.isEmpty();
        }
        else {
            nameShown = false;
        }

        int secondaryLabelVisibility = 0;
        if ((dirtyFlags & 0x11L) != 0) {
            // Taken together, the secondary label is VISIBLE whenever name is non-null, including
            // an empty name, and GONE when name is null.
            if (nameNotNull) {
                nameShown = true;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (nameShown) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            secondaryLabelVisibility = nameShown ? View.VISIBLE : View.GONE;
        }

        int headerTextVisibility = 0;
        if ((dirtyFlags & 0x12L) != 0) {
            // balanceNullOrEmpty keeps its initial true for a null balance. Example: null or ""
            // gives a VISIBLE header, and "12.50" gives a GONE header.
            if (!balanceNull) {
                balanceNullOrEmpty = balanceEmpty;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (balanceNullOrEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            headerTextVisibility = balanceNullOrEmpty ? View.VISIBLE : View.GONE;
        }

        // The view writes reuse the same masks as the computations. For example, a call to
        // setWalletType alone touches only the card's visibility.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryLabel, secondaryLabelText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.secondaryLabel.setVisibility(secondaryLabelVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.card.setVisibility(cardVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.headerText.setVisibility(headerTextVisibility);
            // The primary label receives the raw balance string, with no formatting.
            TextViewBindingAdapter.setText(this.primaryLabel, balance);
            this.primaryLabel.setVisibility(primaryLabelVisibility);
        }
    }
}

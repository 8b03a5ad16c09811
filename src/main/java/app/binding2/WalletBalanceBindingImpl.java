/*
 * Binds a layout's views to a balance, a loading flag, a currency string and an enabled flag, plus
 * an included toolbar in slot 6. Each setter stores its value, ORs a bit into dirtyFlags, notifies
 * and requests a rebind. executeBindings takes and clears the flags under the lock, then updates
 * only the views whose mask meets a set bit, and runs the toolbar's bindings last. While loading,
 * the content container and progress bar swap visibility.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;
import ui.binding.ImageViewBinder;

public class WalletBalanceBindingImpl extends WalletBalanceBinding  {
    /**
     * Bits: 0x1 toolbar change, 0x2 balance, 0x4 loading, 0x8 currency, 0x10 enabled, 0x20 full
     * invalidation. -1L sets them all, so the first pass updates every view.
     */
    private long dirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots; the ConstraintLayout at index 1 includes the toolbar layout, whose binding
        // lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[] {"layout_w2mm_toolbar"}, new int[] {6}, new int[]{R.layout.layout_w2mm_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 7 to 13; slots 0 to 5 are tagged views cleared in the
        // constructor.
        sViewsWithIds.put(R.id.footer_text, 7);
        sViewsWithIds.put(R.id.grid_layout, 8);
        sViewsWithIds.put(R.id.card_view, 9);
        sViewsWithIds.put(R.id.title_text, 10);
        sViewsWithIds.put(R.id.subtitle_text, 11);
        sViewsWithIds.put(R.id.balance_view, 12);
        sViewsWithIds.put(R.id.primary_button, 13);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final android.widget.LinearLayout mboundView4;

    public WalletBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WalletBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, id 0, for the toolbar; the slot order must match the base
        // constructor's parameters.
        super(bindingComponent, root, 1
            , (com.gartara.android_core_ui.presentation.views.BalanceView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (ApplicationComponent) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.gridlayout.widget.GridLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.secondaryButton.setTag(null);
        // Registers the toolbar as a child binding so it is executed with this one.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBar.setTag(null);
        this.balanceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only 0x20, which every update mask includes, so a full pass follows; the
                // toolbar keeps its own flags and is invalidated separately.
                dirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if local bits are set or the toolbar still has work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type makes the cast throw; an unknown id returns false and changes
        // nothing.
        if (BR.balance == variableId) {
            setBalance((Double) variable);
        }
        else if (BR.loading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (BR.currency == variableId) {
            setCurrency((String) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBalance(Double Balance) {
        this.balance = Balance;
        synchronized(this) {
            // The view is refreshed on the next pass, not in this call.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.balance);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    @Override
    public void setCurrency(String Currency) {
        this.currency = Currency;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.currency);
        super.requestRebind();
    }
    @Override
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChange((ApplicationComponent) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChange(ApplicationComponent Toolbar, int fieldId) {
        // Only BR._all sets 0x1, and no update block tests it, so it just keeps hasPendingBindings
        // true until the next pass clears the flags.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags together keeps bits set by a setter during the pass for the
        // following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Double balance = this.balance;
        java.lang.Boolean loading = this.loading;
        java.lang.String currency = this.currency;
        java.lang.Boolean enabled = this.enabled;
        boolean viewEnabled = false;
        int contentVisibility;
        int progressVisibility;

        if ((dirtyFlags & 0x24L) != 0) {
            // A null loading flag unboxes to false, so the content shows.
            boolean isLoading = ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0x24L) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x80L | 0x200L;
                } else {
                    dirtyFlags |= 0x40L | 0x100L;
                }
            }
            // while loading, the content is hidden and the progress bar shown
            contentVisibility = isLoading ? View.INVISIBLE : View.VISIBLE;
            progressVisibility = isLoading ? View.VISIBLE : View.INVISIBLE;
        } else {
            contentVisibility = 0;
            progressVisibility = 0;
        }
        // Mask 0x30 is enabled or full invalidation; a null enabled unboxes to false, which
        // disables the button.
        if ((dirtyFlags & 0x30L) != 0) {
            viewEnabled = ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.secondaryButton.setEnabled(viewEnabled);
        }
        // Only on a full invalidation: the toolbar gets its shadow and a title read from
        // resources; no setter sets 0x20.
        if ((dirtyFlags & 0x20L) != 0) {
            this.toolbar.setShowShadow(Boolean.TRUE);
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.wallet_balance_title));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView4.setVisibility(contentVisibility);
            this.progressBar.setVisibility(progressVisibility);
        }
        // Mask 0x2a covers balance, currency or full invalidation. For example, setCurrency alone
        // sets 0x8 and rewrites this text with the current balance; the raw Double is passed on,
        // null included.
        if ((dirtyFlags & 0x2aL) != 0) {
            ImageViewBinder.setAmountText(this.balanceText, balance, currency);
        }
        // Runs the toolbar's pending bindings after this binding's views.
        executeBindingsOn(toolbar);
    }
}

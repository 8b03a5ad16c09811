/*
 * Binds a layout's views to four variables (a Recipient wallet, a loading flag, an Amount summary
 * and a Double balance) and writes their values into the views when the data binding framework
 * runs executeBindings. Each setter stores its value, ORs one bit into dirtyFlags, notifies
 * observers and requests a rebind. executeBindings then takes and clears the flags under the lock
 * and refreshes only the views whose mask meets a set bit. An included toolbar binding sits in
 * slot 11, is observed as local field 0, and is invalidated, checked, given the lifecycle owner
 * and executed together with this binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.R;
import app.wallet7.Amount;
import app.wallet7.MobileNetwork;
import app.wallet7.Recipient;
import ui.binding.ImageViewBinder;

public class DashboardBindingImpl extends DashboardBinding  {
    /**
     * Starts at -1L so every bit is set and the first pass refreshes all views. Bits: 0x1 toolbar
     * change, 0x2 wallet, 0x4 loading, 0x8 account summary, 0x10 balance, 0x20 full invalidation.
     * It is only read or written inside synchronized(this), so a setter and executeBindings cannot
     * interleave on it.
     */
    private long dirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The mapped array has 27 slots; the root layout at index 0 includes the toolbar layout,
        // whose binding lands in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, new String[] {"layout_w2mm_toolbar"}, new int[] {11}, new int[]{R.layout.layout_w2mm_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 12 to 26; slots 1 to 10 hold tagged views, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.refresh_layout, 12);
        sViewsWithIds.put(R.id.summary_card, 13);
        sViewsWithIds.put(R.id.history_card, 14);
        sViewsWithIds.put(R.id.amount_text, 15);
        sViewsWithIds.put(R.id.date_text, 16);
        sViewsWithIds.put(R.id.separator, 17);
        sViewsWithIds.put(R.id.heading_text, 18);
        sViewsWithIds.put(R.id.name_text, 19);
        sViewsWithIds.put(R.id.email_text, 20);
        sViewsWithIds.put(R.id.divider, 21);
        sViewsWithIds.put(R.id.promo_card, 22);
        sViewsWithIds.put(R.id.footer_layout, 23);
        sViewsWithIds.put(R.id.subtitle_text, 24);
        sViewsWithIds.put(R.id.balance_view, 25);
        sViewsWithIds.put(R.id.actions_layout, 26);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root hierarchy once and fills the 27-entry array that the private
     * constructor unpacks.
     */
    public DashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private DashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, id 0, used for the toolbar. Argument order must match
        // the base constructor exactly: for example slot 18 (heading_text) becomes titleText, slot
        // 17 (separator) becomes divider, and slot 21 (id divider) becomes spacer.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (com.gartara.android_core_ui.presentation.views.BalanceView) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (ApplicationComponent) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[21]
            );
        // Clearing the tags on the views in slots 1 to 10 removes the markers used to find them
        // during mapping.
        this.subtitleText.setTag(null);
        this.avatar.setTag(null);
        this.sendButton.setTag(null);
        this.receiveButton.setTag(null);
        // Registers the included toolbar as a child binding so its pass runs with this one.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.feeText.setTag(null);
        this.statusText.setTag(null);
        this.progressBar.setTag(null);
        this.limitText.setTag(null);
        this.errorText.setTag(null);
        this.totalText.setTag(null);
        // Ties the root view to this binding; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, keeping only 0x20; every mask in executeBindings
                // includes 0x20, so all update blocks still run. The toolbar is invalidated
                // separately because it keeps its own flags.
                dirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any local bit is set or if the included toolbar has pending work
            // of its own.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes BR ids to setters: BR.balance goes to setAccountSummary with an Amount, and
        // BR.balanceValue goes to setBalance with a Double. A value of the wrong type throws
        // ClassCastException at the cast; an unknown id returns false and changes nothing.
        if (BR.wallet == variableId) {
            setWallet((Recipient) variable);
        }
        else if (BR.loading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (BR.balance == variableId) {
            setAccountSummary((Amount) variable);
        }
        else if (BR.balanceValue == variableId) {
            setBalance((Double) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountSummary(Amount AccountSummary) {
        // Each setter follows the same order: store the value, OR its bit, notify listeners of the
        // property, then request a rebind. The views change later in executeBindings, not during
        // this call.
        this.accountSummary = AccountSummary;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.balance);
        super.requestRebind();
    }
    @Override
    public void setWallet(Recipient Wallet) {
        this.wallet = Wallet;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.wallet);
        super.requestRebind();
    }
    @Override
    public void setBalance(Double Balance) {
        this.balance = Balance;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.balanceValue);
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
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner, so its observed data follows this binding's
        // lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onToolbarChange((ApplicationComponent) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChange(ApplicationComponent Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. No update block in executeBindings
        // tests that bit, so it only keeps hasPendingBindings true until the next pass clears the
        // flags.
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
        // Taking and zeroing the flags in one locked step means a setter that runs during the pass
        // sets bits for the next pass instead of having them erased.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are copied to locals so the whole pass works from one set of values.
        Recipient wallet = this.wallet;
        java.lang.Boolean loading = this.loading;
        Amount accountSummary = this.accountSummary;
        java.lang.Double balance = this.balance;
        java.lang.String walletName;
        java.lang.String providerLogo;
        int walletDetailsVisibility;
        java.lang.String networkLabel;
        java.lang.String walletInfo;

        // Runs on a wallet change (0x2) or a full invalidation (0x20). A null wallet leaves name,
        // phone, logo and label null, and those nulls are written to the views.
        if ((dirtyFlags & 0x22L) != 0) {
            MobileNetwork walletNetwork;
            Recipient provider;
            if (wallet != null) {
                walletNetwork = wallet.getNetwork();
                walletName = wallet.getName();
                walletInfo = wallet.getPhone();
                // Logo and network label come from the Recipient returned here, not from the
                // wallet itself.
                provider = wallet.withSafaricomNetwork();
            } else {
                provider = null;
                walletNetwork = null;
                walletName = null;
                walletInfo = null;
            }
            boolean isMtn = walletNetwork == MobileNetwork.MTN;
            if ((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= isMtn ? 0x200L : 0x100L;
            }
            MobileNetwork providerNetwork;
            if (provider != null) {
                providerLogo = provider.getLogoUrl();
                providerNetwork = provider.getNetwork();
            } else {
                providerNetwork = null;
                providerLogo = null;
            }
            // Details are GONE when the wallet's network equals the constant tested above and
            // VISIBLE otherwise, including for a null wallet.
            walletDetailsVisibility = isMtn ? View.GONE : View.VISIBLE;
            java.lang.String networkName = providerNetwork != null ? providerNetwork.getRemoteNetwork() : null;
            // The label is the provider network's remote name upper-cased, so "abc" shows as
            // "ABC"; a null network or name gives null.
            networkLabel = networkName != null ? networkName.toUpperCase() : null;
        } else {
            networkLabel = null;
            // These else-branch defaults never reach a view, because each update block below tests
            // the same mask as the branch that computes its value.
            walletDetailsVisibility = 0;
            walletName = null;
            providerLogo = null;
            walletInfo = null;
        }
        int progressVisibility;
        int buttonsVisibility;
        if ((dirtyFlags & 0x24L) != 0) {
            // safeUnbox turns a null loading flag into false, so an unset flag behaves as not
            // loading.
            boolean isLoading = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x24L) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x80L | 0x800L;
                } else {
                    dirtyFlags |= 0x40L | 0x400L;
                }
            }
            // While loading, the progress bar shows and both buttons become GONE, giving up their
            // space. For example, setIsLoading(true) sets only 0x4, so the next pass touches just
            // these three views.
            progressVisibility = isLoading ? View.VISIBLE : View.GONE;
            buttonsVisibility = isLoading ? View.GONE : View.VISIBLE;
        } else {
            buttonsVisibility = 0;
            progressVisibility = 0;
        }
        double summaryAmount = 0.0;
        java.lang.String summaryCurrency;
        double totalAmount;
        // Runs on a summary change (0x8), a balance change (0x10) or a full invalidation. Example:
        // summary value 12.5 with balance null gives 12.5 + 0.0 = 12.5; with summary null,
        // summaryAmount stays 0.0 and currency null, so the total equals the balance.
        if ((dirtyFlags & 0x38L) != 0) {
            if (accountSummary != null) {
                summaryAmount = accountSummary.getValue();
                summaryCurrency = accountSummary.getCurrency();
            } else {
                summaryCurrency = null;
            }
            // total shown is the summary amount plus the separately bound balance
            totalAmount = summaryAmount + ViewDataBinding.safeUnbox(balance);
        } else {
            totalAmount = 0.0;
            summaryCurrency = null;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The subtitle shows the summary alone. Mask 0x28 lies within 0x38, so its values were
            // computed above; a change to balance alone (0x10) leaves the subtitle untouched.
            ImageViewBinder.setAmountText(this.subtitleText, summaryAmount, summaryCurrency);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Logo goes to avatar, network label to feeText, phone to statusText and name to
            // errorText; limitText and errorText share the details visibility.
            ImageViewBinder.loadImage(this.avatar, providerLogo);
            TextViewBindingAdapter.setText(this.feeText, networkLabel);
            TextViewBindingAdapter.setText(this.statusText, walletInfo);
            this.limitText.setVisibility(walletDetailsVisibility);
            TextViewBindingAdapter.setText(this.errorText, walletName);
            this.errorText.setVisibility(walletDetailsVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.sendButton.setVisibility(buttonsVisibility);
            this.receiveButton.setVisibility(buttonsVisibility);
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only a full invalidation runs this: back and shadow are turned on and the title is
            // read from resources. No setter sets 0x20, so these values are written once per
            // invalidation.
            java.lang.Boolean showToolbarExtras = Boolean.TRUE;
            this.toolbar.setShowBack(showToolbarExtras);
            this.toolbar.setShowShadow(showToolbarExtras);
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.dashboard_title));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The total uses the summary's currency, so a null summary shows the total with a null
            // currency.
            ImageViewBinder.setAmountText(this.totalText, totalAmount, summaryCurrency);
        }
        // The toolbar's pending bindings run at the end of this pass, after this binding's own
        // views.
        executeBindingsOn(toolbar);
    }
}

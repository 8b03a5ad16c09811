/*
 * Binds summary, amount, label, loading and selection state to the views of a confirmation layout
 * and drives an included toolbar binding. Each of the five setters stores its value, ORs one bit
 * into mDirtyFlags and requests a rebind; executeBindings later swaps the flags out under the lock
 * and updates only the views whose mask meets those bits. invalidateAll sets bit 0x40, which every
 * mask in executeBindings contains, so a full pass touches every bound view and also sets the
 * toolbar's centering and title. The toolbar binding is invalidated, polled for pending work and
 * given the lifecycle owner together with this one, and its own bindings run at the end of each
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.gartara.android_core_ui.presentation.views.BalanceView;

import app.amount.AmountData;
import app.BR;
import app.R;
import bankaccount.Bank;
import bankaccount.BankAccount;
import ui.binding.ImageViewBinder;

public class FragmentEvdeVanConfirmationBinding extends SummaryCardBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) includes toolbar_syberel, whose binding lands in slot 12 of the
        // 27-slot bindings array.
        sIncludes = new IncludedLayouts(27);
        sIncludes.setIncludes(0,
                new String[] {"toolbar_syberel"},
                new int[] {12},
                new int[] {R.layout.toolbar_syberel});
        // Views found by id take slots 13 to 26; slot 0 is the root and slots 1 to 11 are found
        // through the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 13);
        sViewsWithIds.put(R.id.card, 14);
        sViewsWithIds.put(R.id.summary_card, 15);
        sViewsWithIds.put(R.id.note, 16);
        sViewsWithIds.put(R.id.title, 17);
        sViewsWithIds.put(R.id.balance_label, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.footer, 20);
        sViewsWithIds.put(R.id.helper, 21);
        sViewsWithIds.put(R.id.separator, 22);
        sViewsWithIds.put(R.id.material_card, 23);
        sViewsWithIds.put(R.id.actions, 24);
        sViewsWithIds.put(R.id.balance, 25);
        sViewsWithIds.put(R.id.error_text, 26);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentEvdeVanConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once to fill all 27 slots; the private constructor then
        // casts each slot to the type the superclass expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentEvdeVanConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, which onFieldChange handles as
        // localFieldId 0, the toolbar.
        super(bindingComponent, root, 1
            , (TextView) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[18]
            , (TextView) bindings[4]
            , (TextView) bindings[20]
            , (TextView) bindings[5]
            , (CardView) bindings[14]
            , (ImageView) bindings[1]
            , (BalanceView) bindings[25]
            , (TextView) bindings[16]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (Button) bindings[9]
            , (Button) bindings[10]
            , (CardView) bindings[15]
            , (MaterialCardView) bindings[23]
            , (LinearLayout) bindings[24]
            , (TextView) bindings[21]
            , (TextView) bindings[6]
            , (ProgressBar) bindings[11]
            , (View) bindings[19]
            , (SwipeRefreshLayout) bindings[13]
            , (ToolbarTitleBinding) bindings[12]
            , (TextView) bindings[26]
            , (TextView) bindings[8]
            , (View) bindings[22]
            );
        // Tags on bound views are cleared once mapBindings has used them to find the views.
        this.addNote.setTag(null);
        this.addScheduleValue.setTag(null);
        this.paymentDetailsLabel2.setTag(null);
        this.bankLogo.setTag(null);
        this.bank.setTag(null);
        this.feesLabel.setTag(null);
        this.okButton.setTag(null);
        this.confirmButton.setTag(null);
        this.feesAmount.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        // Links the included toolbar binding to this one as its containing binding.
        setContainedBinding(this.toolbarLayout);
        this.tvPaymentLabel2.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x40, because that bit alone selects every block in executeBindings;
     * the toolbar is invalidated separately since its flags live in its own binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True if either this binding's flags or the toolbar binding still have work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for ids it does not handle so the caller can tell the value did not apply;
     * BR.expanded feeds setIsLoading, and a value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.expanded == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (BR.summary == variableId) {
            setSummary((AmountData) variable);
        }
        else if (BR.amount == variableId) {
            setAmount((Double) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.label == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter keeps the same order: store the field, set its bit under the lock, notify
     * property observers, then schedule a rebind; several setter calls before the next pass merge
     * into one pass.
     */
    @Override
    public void setIsLoading(@Nullable Boolean Expanded) {
        this.mIsLoading = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }
    @Override
    public void setSummary(@Nullable AmountData Summary) {
        this.mSummary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.summary);
        super.requestRebind();
    }
    @Override
    public void setAmount(@Nullable Double Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.amount);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only localFieldId 0 is observed; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChange((ToolbarTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR.toolbar change counts: it marks bit 0x1 and returns true so the caller treats this
     * binding as changed.
     */
    private boolean onToolbarChange(ToolbarTitleBinding ToolbarTitle, int fieldId) {
        if (fieldId == BR.toolbar) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the setters' lock means a bit set during this pass lands in
        // the fresh field and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so a setter running mid-pass cannot mix old and new
        // values within one pass.
        java.lang.Boolean boxedExpanded = mIsLoading;
        AmountData summaryData = mSummary;
        java.lang.Double boxedAmount = mAmount;
        java.lang.Boolean boxedSelected = mSelected;
        java.lang.String ViewSTextFromResLabel = mLabel;
        java.lang.String summaryAccountGetBankBankGetBankLogo = null;
        java.lang.String summaryAccountGetAccountNumber = null;
        java.lang.String summaryAccountGetAccountName = null;
        Bank summaryAccountGetBank = null;
        java.lang.String summaryAccountGetBankBankGetBankName = null;
        int expandedViewGONEViewVISIBLE = 0;
        BankAccount summaryAccount = null;
        int expandedViewGONEViewVISIBLE1 = 0;
        double summaryAmount = 0;
        double summaryAmount_SafeUnboxAmount = 0;
        int selectedViewVISIBLE = 0;

        // Runs on a loading change or a full pass; safeUnbox turns null into false, so a null
        // value shows the buttons and hides the progress bar.
        if ((dirtyFlags & 0x42L) != 0) {

                // read Expanded
                boolean expandedSafeUnbox = ViewDataBinding.safeUnbox(boxedExpanded);

                if (expandedSafeUnbox) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                }

                // read Expanded ? View.GONE : View.VISIBLE
                expandedViewGONEViewVISIBLE = ((expandedSafeUnbox) ? (View.GONE) : (View.VISIBLE));
                // read Expanded ? View.VISIBLE : View.GONE
                expandedViewGONEViewVISIBLE1 = ((expandedSafeUnbox) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x6c covers summary, amount, label and full pass, the inputs of the total. Example:
        // with a summary whose getAmount() is 100.0, calling only setAmount(2.5) leaves bits 0x8,
        // the account block is skipped, the total becomes 102.5, feesAmount and tvPaymentLabel2
        // update, and paymentDetailsLabel2 and the account views keep their text.
        if ((dirtyFlags & 0x6cL) != 0) {


                // Account data is read only on a summary change or a full pass; a null summary,
                // account or bank leaves every later string null, and those nulls are still handed
                // to the text and image setters.
                if ((dirtyFlags & 0x44L) != 0) {

                        if (summaryData != null) {
                            // read Summary.getAccount()
                            summaryAccount = summaryData.getAccount();
                        }


                        if (summaryAccount != null) {
                            // read Summary.getAccount().getBank()
                            summaryAccountGetBank = summaryAccount.getBank();
                            // read Summary.getAccount().getAccountNumber()
                            summaryAccountGetAccountNumber = summaryAccount.getAccountNumber();
                            // read Summary.getAccount().getAccountName()
                            summaryAccountGetAccountName = summaryAccount.getAccountName();
                        }


                        if (summaryAccountGetBank != null) {
                            // read Summary.getAccount().getBank().getBankLogo()
                            summaryAccountGetBankBankGetBankLogo = summaryAccountGetBank.getBankLogo();
                            // read Summary.getAccount().getBank().getBankName()
                            summaryAccountGetBankBankGetBankName = summaryAccountGetBank.getBankName();
                        }
                }

                // A null summary leaves summaryAmount at 0 and safeUnbox turns a null amount into
                // 0, so missing values count as 0 in the sum.
                if (summaryData != null) {
                    // read Summary.getAmount()
                    summaryAmount = summaryData.getAmount();
                }

                // read (Summary.getAmount()) + (SafeUnbox(Amount))
                summaryAmount_SafeUnboxAmount = (summaryAmount) + (ViewDataBinding.safeUnbox(boxedAmount));
        }


        // True hides feesLabel with INVISIBLE, which keeps its space in the layout; false or null
        // shows it.
        if ((dirtyFlags & 0x50L) != 0) {

                // read Selected
                boolean selectedSafeUnbox = ViewDataBinding.safeUnbox(boxedSelected);

                if (selectedSafeUnbox) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }

                // read Selected ? View.INVISIBLE : View.VISIBLE
                selectedViewVISIBLE = ((selectedSafeUnbox) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addNote, summaryAccountGetAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addScheduleValue, summaryAccountGetAccountNumber);
            ImageViewBinder.loadImage(this.bankLogo, summaryAccountGetBankBankGetBankLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bank, summaryAccountGetBankBankGetBankName);
        }
        // With mask 0x64, paymentDetailsLabel2 shows only the summary amount with the label and,
        // unlike tvPaymentLabel2, is not refreshed by an amount change alone.
        if ((dirtyFlags & 0x64L) != 0) {

            ImageViewBinder.setAmountText(this.paymentDetailsLabel2, summaryAmount, ViewSTextFromResLabel);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.feesLabel.setVisibility(selectedViewVISIBLE);
        }
        // okButton and confirmButton always take the opposite visibility of progressBar: loading
        // true gives GONE, GONE and VISIBLE.
        if ((dirtyFlags & 0x42L) != 0) {

            this.okButton.setVisibility(expandedViewGONEViewVISIBLE);
            this.confirmButton.setVisibility(expandedViewGONEViewVISIBLE);
            this.progressBar.setVisibility(expandedViewGONEViewVISIBLE1);
        }
        // feesAmount receives the boxed amount as it is, null included, not the unboxed value used
        // in the total.
        if ((dirtyFlags & 0x68L) != 0) {

            ImageViewBinder.setAmountText(this.feesAmount, boxedAmount, ViewSTextFromResLabel);
        }
        // Only a full pass reaches here, so the toolbar is centered and titled from
        // R.string.syberel_title on first bind and after invalidateAll, not after each setter.
        if ((dirtyFlags & 0x40L) != 0) {

            this.toolbarLayout.setTitleCentered(Boolean.TRUE);
            this.toolbarLayout.setTitle(getRoot().getResources().getString(R.string.syberel_title));
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            ImageViewBinder.setAmountText(this.tvPaymentLabel2, summaryAmount_SafeUnboxAmount, ViewSTextFromResLabel);
        }
        // Runs the toolbar binding's pending work inside this pass, so the title values set just
        // above reach its views now.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): expanded
        flag 2 (0x4L): summary
        flag 3 (0x8L): amount
        flag 4 (0x10L): selected
        flag 5 (0x20L): label
        flag 6 (0x40L): null
    flag mapping end*/
}

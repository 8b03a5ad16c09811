/*
 * Connects four bill-details variables to the views of view_bill_details: transaction, biller,
 * reference, recipient, date, bundle text, provider logo, the amount rows and the cashback row.
 * Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings then copies and clears the flags under the instance lock and updates only the
 * views whose masks match. Most views depend on source alone, the cashback amount also needs the
 * currency from source, and the percentage text and cashback row depend only on their own
 * variables. Amounts go through ImageViewBinder.setAmountText with the source currency, and
 * visibilities go through VisibilityMapper.
 */
package com.gartara.buydata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.gartara.buydata.BR;
import com.gartara.buydata.R;
import com.gartara.buydata.core.util.BindingAdaptersKt;
import com.gartara.buydata.presentation.views.BillDetailsView;

import ui.binding.ImageViewBinder;
import ui.binding.VisibilityMapper;

public class ViewBillDetailsBindingImpl extends ViewBillDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no binding expression are captured at indices 19 to 26, after
        // the tagged views at 0 to 18, which gives the array size of 27 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start, 19);
        sViewsWithIds.put(R.id.end, 20);
        sViewsWithIds.put(R.id.cvDetails, 21);
        sViewsWithIds.put(R.id.vgTransactionReference, 22);
        sViewsWithIds.put(R.id.vgBiller, 23);
        sViewsWithIds.put(R.id.vgCustomerReference, 24);
        sViewsWithIds.put(R.id.vgNetAmount, 25);
        sViewsWithIds.put(R.id.vgSBCharges, 26);
    }

    // views
    private final ConstraintLayout mboundView0;
    /**
     * Holds the cashback percentage text view; it has no public field and is written only from
     * executeBindings.
     */
    private final MaterialTextView mboundView16;

    // dirty flags: 0x1 cashbackAmount, 0x2 cashbackPercentage, 0x4 hasCashback, 0x8 source, 0x10 invalidate all
    private long mDirtyFlags = -1L;

    public ViewBillDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ViewBillDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not array order: for example,
        // bindings[9] is bundleDescriptionTextView and bindings[1] is tvTransaction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            );
        // Clears the binding tags used to find the views during mapping; the id-only views at
        // indices 19 to 26 are not touched here.
        this.bundleDescriptionTextView.setTag(null);
        this.bundleNameTextView.setTag(null);
        this.ivProviderLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (com.google.android.material.textview.MaterialTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.tvBiller.setTag(null);
        this.tvCashbackAmount.setTag(null);
        this.tvCustomerReference.setTag(null);
        this.tvFreeCharges.setTag(null);
        this.tvNetAmount.setTag(null);
        this.tvPaymentDate.setTag(null);
        this.tvRecipientName.setTag(null);
        this.tvSBCharges.setTag(null);
        this.tvTotalAmount.setTag(null);
        this.tvTransaction.setTag(null);
        this.vgCashback.setTag(null);
        this.vgPaymentDate.setTag(null);
        this.vgRecipientName.setTag(null);
        this.vgTotalAmount.setTag(null);
        setRootTag(root);
        // Sets only the invalidate-all bit 0x10, which every mask in executeBindings includes, so
        // the first pass writes all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due; executeBindings clears all bits at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids this layout does not declare; a value of the wrong type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.cashbackAmount == variableId) {
            setCashbackAmount((Double) variable);
        }
        else if (BR.cashbackPercentage == variableId) {
            setCashbackPercentage((String) variable);
        }
        else if (BR.hasCashback == variableId) {
            setHasCashback((Boolean) variable);
        }
        else if (BR.source == variableId) {
            setSource((BillDetailsView.BillDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting cashbackAmount alone refreshes only tvCashbackAmount, but that pass still reads the
     * currency from the current source.
     */
    public void setCashbackAmount(Double CashbackAmount) {
        this.mCashbackAmount = CashbackAmount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cashbackAmount);
        super.requestRebind();
    }
    public void setCashbackPercentage(String CashbackPercentage) {
        this.mCashbackPercentage = CashbackPercentage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cashbackPercentage);
        super.requestRebind();
    }
    public void setHasCashback(Boolean HasCashback) {
        this.mHasCashback = HasCashback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasCashback);
        super.requestRebind();
    }
    /**
     * Bit 0x8 matches 0x19 and 0x18 but not 0x12 or 0x14, so a new source refreshes every source
     * view and the cashback amount, but not the percentage or cashback row.
     */
    public void setSource(BillDetailsView.BillDetails Source) {
        this.mSource = Source;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.source);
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
            // Copying and then zeroing under the lock means a setter called during this pass sets
            // fresh bits for the next rebind instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double cashbackAmount = mCashbackAmount;
        java.lang.String cashbackPercentage = mCashbackPercentage;
        java.lang.Boolean hasCashback = mHasCashback;
        com.gartara.buydata.presentation.views.BillDetailsView.BillDetails source = mSource;
        // These defaults remain when source is null: null strings, zero amounts and false flags.
        boolean hasCashbackBoolean = false;
        java.lang.String cashbackPercentageText = null;
        java.lang.String sourcePaymentDateDisplay = null;
        double sourceTax = 0;
        java.lang.String sourceCurrency = null;
        double sourceGrossAmount = 0;
        java.lang.String sourceBundleDescription = null;
        java.lang.String sourceBillerName = null;
        java.lang.String sourceRecipientReference = null;
        java.lang.String sourceTransactionId = null;
        boolean sourceShowTotalAmount = false;
        java.lang.String sourceRecipientName = null;
        java.lang.String sourceBillerLogoUrl = null;
        boolean sourceReceipt = false;
        boolean sourceHasBundleDescription = false;
        boolean sourceHasRecipientName = false;
        java.lang.String sourceBundleName = null;
        double sourceNetPrice = 0;
        boolean sourceTaxPositive = false;
        boolean sourceTaxZero = false;

        // 0x19 covers cashbackAmount, source and invalidate-all; the inner 0x18 leaves out
        // cashbackAmount, so a cashback-only change (flags 0x1) reads just the currency, not every
        // source field.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (source != null) {
                    sourcePaymentDateDisplay = source.getPaymentDateDisplay();
                    sourceGrossAmount = source.getGrossAmount();
                    sourceBundleDescription = source.getBundleDescription();
                    sourceBillerName = source.getBillerName();
                    sourceRecipientReference = source.getRecipientReference();
                    sourceTransactionId = source.getTransactionId();
                    sourceShowTotalAmount = source.getShowTotalAmount();
                    sourceRecipientName = source.getRecipientName();
                    sourceBillerLogoUrl = source.getBillerLogoUrl();
                    sourceReceipt = source.isReceipt();
                    sourceHasBundleDescription = source.getHasBundleDescription();
                    sourceHasRecipientName = source.getHasRecipientName();
                    sourceBundleName = source.getBundleName();
                    sourceTax = source.getTax();
                    sourceNetPrice = source.getNetPrice();
                }

                // Computed even when source is null: tax stays 0, so sourceTaxZero is true and
                // sourceTaxPositive false. With tax 1.5 both flip, and a negative tax makes both
                // false.
                sourceTaxPositive = sourceTax > 0.0;
                sourceTaxZero = sourceTax == 0.0;
            }
            // the currency is needed for the cashback amount as well as for the source amounts
            if (source != null) {
                sourceCurrency = source.getCurrency();
            }
        }
        // 0x12 is cashbackPercentage or invalidate-all; the percentage is formatted into the
        // string mask using the text view's resources.
        if ((dirtyFlags & 0x12L) != 0) {
            cashbackPercentageText = mboundView16.getResources().getString(R.string.buy_data_bill_details_cashback_percentage_mask, cashbackPercentage);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // safeUnbox turns a null hasCashback into false.
            hasCashbackBoolean = ViewDataBinding.safeUnbox(hasCashback);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bundleDescriptionTextView, sourceBundleDescription);
            this.bundleDescriptionTextView.setVisibility(VisibilityMapper.toVisibility(sourceHasBundleDescription));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bundleNameTextView, sourceBundleName);
            BindingAdaptersKt.imageUrlCircular(this.ivProviderLogo, sourceBillerLogoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBiller, sourceBillerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomerReference, sourceRecipientReference);
            // tvFreeCharges and tvSBCharges use opposite tests on the same tax, so with tax 0 the
            // first gets toVisibility(true) and the second toVisibility(false).
            this.tvFreeCharges.setVisibility(VisibilityMapper.toVisibility(sourceTaxZero));
            ImageViewBinder.setAmountText(this.tvNetAmount, sourceNetPrice, sourceCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentDate, sourcePaymentDateDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecipientName, sourceRecipientName);
            this.tvSBCharges.setVisibility(VisibilityMapper.toVisibility(sourceTaxPositive));
            // tvSBCharges receives both the tax-based visibility above and the tax amount as its
            // text.
            ImageViewBinder.setAmountText(this.tvSBCharges, sourceTax, sourceCurrency);
            ImageViewBinder.setAmountText(this.tvTotalAmount, sourceGrossAmount, sourceCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransaction, sourceTransactionId);
            // The payment date row follows isReceipt, not whether a date string is present.
            this.vgPaymentDate.setVisibility(VisibilityMapper.toVisibility(sourceReceipt));
            this.vgRecipientName.setVisibility(VisibilityMapper.toVisibility(sourceHasRecipientName));
            this.vgTotalAmount.setVisibility(VisibilityMapper.toVisibility(sourceShowTotalAmount));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, cashbackPercentageText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs on 0x19, so a new source currency also reformats the cashback amount even when
            // cashbackAmount itself did not change.
            ImageViewBinder.setAmountText(this.tvCashbackAmount, cashbackAmount, sourceCurrency);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // 0x14 is hasCashback or invalidate-all; the cashback row's visibility follows this
            // flag alone, independent of the amount.
            this.vgCashback.setVisibility(VisibilityMapper.toVisibility(hasCashbackBoolean));
        }
    }
}

/*
 * Concrete data binding for a free-ride promo card driven by a RideSummaryUIData view model. It
 * shows a vehicle-specific promo icon and promo text taken from the selected ride summary, and the
 * remaining promo code count taken from the ride summary with price info. Each source is a
 * LiveData registered as local field 1 or 2, so a change posts bit 0x2 or 0x4 and rebinds only its
 * own part. A new view model sets bit 0x8 and invalidateAll sets bit 0x10; either redoes both
 * parts. The included gartara_new_button binding is a contained binding that gets the lifecycle
 * owner, invalidations and execution along with this one.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.BR;
import app.databinding.br.DrawableIds;
import app.databinding.br.LayoutIds;
import app.R;
import app.inject.fragments.RideSummaryUIData;
import app.inject.fragments.RideSummaryUiWithPriceInfo;
import app.inject.fragments.WalletEstimateWithPriceInfo;
import app.ui.bindings.ViewBindings;
import resources.DrawableLoader;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.domain.entity.promo.Promo;
import com.gartara.domain.entity.ride.RideSummaryUI;
import com.gartara.domain.entity.ride.RideType;

public class GartaraNewPromoFreeRideBinding extends ModelLabelsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final CircularRevealLinearLayout containerOne;
    private final CircularRevealLinearLayout containerTwo;
    private final ShapeableImageView promoIcon;
    private final MaterialTextView promoText;

    private long mDirtyFlags = -1L;

    static {
        // The layout has 9 bound views. Slot 1 (containerTwo) includes gartara_new_button, whose
        // binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[] { "gartara_new_button" }, new int[] { 5 }, new int[] { app.R.layout.gartara_new_button });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.promoTitle, 6);
        sViewsWithIds.put(R.id.labelThree, 7);
        sViewsWithIds.put(R.id.labelTwo, 8);
    }

    /**
     * Replacing the view model sets bit 0x8, which lies inside both masks in executeBindings, so
     * both LiveData sources are read and registered again.
     */
    public void setViewModel(RideSummaryUIData ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included button binding shares this binding's lifecycle owner.
        binderProxy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.viewModel == variableId) {
            setViewModel((RideSummaryUIData) value);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives while bindings
            // run sets a fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final RideSummaryUIData ViewModel = this.viewModel;

        RideSummaryUI.PromoDetails promoDetails = null;
        WalletEstimateWithPriceInfo rideSummaryUICopyToSendString = null;
        RideSummaryUI.PromoDetails selectedPromoDetails = null;
        Drawable promoDrawable = null;
        String rideSummaryUIData = null;

        // Mask 0x1e covers bits 0x2, 0x4, 0x8 and 0x10. A change of the included binding alone
        // (bit 0x1) skips both blocks and only reaches executeBindingsOn below.
        if ((0x1eL & dirtyFlags) != 0) {
            // Mask 0x1a combines a selected-summary change (0x2), a new view model (0x8) and
            // invalidateAll (0x10).
            if ((0x1aL & dirtyFlags) != 0) {
                // read ViewModel.selectedRideSummary
                LiveData<RideSummaryUiWithPriceInfo> ViewModelSelectedRideSummary1 = (ViewModel != null) ? ViewModel.getSelectedRideSummary() : null;
                // Registers an observer on this LiveData as local field 1 and replaces any earlier
                // one. Passing null, as happens when the view model is null, removes the
                // registration.
                updateLiveDataRegistration(1, ViewModelSelectedRideSummary1);

                // read ViewModel.selectedRideSummary.walletEstimateWithPriceInfo
                RideSummaryUiWithPriceInfo ViewModelSelectedRideSummaryV = ViewModelSelectedRideSummary1 != null ? ViewModelSelectedRideSummary1.getValue() : null;
                rideSummaryUICopyToSendString = ViewModelSelectedRideSummaryV != null ? ViewModelSelectedRideSummaryV.getWalletEstimateWithPriceInfo() : null;
                selectedPromoDetails = ViewModelSelectedRideSummaryV != null ? ViewModelSelectedRideSummaryV.getPromoDetails() : null;

                Promo promo = rideSummaryUICopyToSendString != null ? rideSummaryUICopyToSendString.getPromo() : null;
                RideType vehicle = promo != null ? promo.getVehicleType() : null;
                // For example, a promo whose vehicle type is BODA selects ic_boda_24_black; any
                // other type, or a missing summary, estimate or promo, gives ic_vehicle_24_black.
                boolean vehicleBoda = vehicle == RideType.BODA;
                if ((dirtyFlags & 0x1aL) != 0) {
                    // Records in the local flag copy which icon branch was taken: 0x40 for BODA,
                    // 0x20 otherwise.
                    dirtyFlags |= vehicleBoda ? 0x40L : 0x20L;
                }

                // boda promos get their own icon
                int promoIconFrom = vehicleBoda ? R.drawable.ic_boda_24_black : R.drawable.ic_vehicle_24_black;
                promoDrawable = DrawableLoader.getDrawable(promoIcon.getContext(), promoIconFrom);
            }
            // Mask 0x1c combines a price-info change (0x4), a new view model (0x8) and
            // invalidateAll (0x10).
            if ((0x1cL & dirtyFlags) != 0) {
                // read ViewModel.rideSummaryUiWithPriceInfo
                LiveData<RideSummaryUiWithPriceInfo> ViewModelRideSummaryUiWithPriceInfo = (ViewModel != null) ? ViewModel.getRideSummaryUiWithPriceInfo() : null;
                updateLiveDataRegistration(2, ViewModelRideSummaryUiWithPriceInfo);

                // read ViewModel.rideSummaryUiWithPriceInfo.promoDetails
                RideSummaryUiWithPriceInfo ViewModelRideSummaryUiWithPriceInfoV = ViewModelRideSummaryUiWithPriceInfo != null ? ViewModelRideSummaryUiWithPriceInfo.getValue() : null;
                if (ViewModelRideSummaryUiWithPriceInfoV != null) {
                    promoDetails = ViewModelRideSummaryUiWithPriceInfoV.getPromoDetails();
                }
                // For example, 3 remaining codes give "3", while a missing LiveData, value or
                // promo details gives "0".
                rideSummaryUIData = String.valueOf(promoDetails != null ? promoDetails.getPromoCodeRemaining() : 0);
            }
        }
        // View writes use the same masks as the reads, so each view changes only when its own
        // source was refreshed.
        if ((0x1cL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.labelZero, rideSummaryUIData);
        }
        if ((0x1aL & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.promoIcon, promoDrawable);
            // The promo text uses the selected summary's promo details, whereas the remaining
            // count above uses the price-info summary.
            ViewBindings.setPromoText(this.promoText, selectedPromoDetails, null);
        }
        // Runs the included button binding's pending work after this layout's own views are set.
        executeBindingsOn(binderProxy);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (binderProxy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 matches all three masks in executeBindings, so a full invalidation
            // refreshes every view.
            mDirtyFlags = 0x10L;
        }
        binderProxy.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding, field 1 the selected-summary LiveData and
            // field 2 the price-info LiveData; their handlers set bits 0x1, 0x2 and 0x4 in that
            // order.
            case 0:
                return onChangeInnerViewModel((InnerInfoBinding) object, fieldId);
            case 1:
                return onChangeRideData((LiveData<RideSummaryUiWithPriceInfo>) object, fieldId);
            case 2:
                return onChangeDetailsData((LiveData<RideSummaryUiWithPriceInfo>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInnerViewModel(InnerInfoBinding InnerViewModel, int fieldId) {
        // Only whole-object notifications (BR.all) mark the binding dirty; returning false for
        // other ids requests no rebind.
        if (fieldId != BR.all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeRideData(LiveData<RideSummaryUiWithPriceInfo> ViewModelRideSummary, int fieldId) {
        if (fieldId != BR.all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeDetailsData(LiveData<RideSummaryUiWithPriceInfo> ViewModelRideSummary, int fieldId) {
        if (fieldId != BR.all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    public GartaraNewPromoFreeRideBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    private GartaraNewPromoFreeRideBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent receives labelThree (slot 7), labelTwo (8), labelZero (4), promoTitle (6) and
        // the included binding (5); localFieldCount 3 covers fields 0 to 2, which onFieldChange
        // handles.
        super(bindingComponent, view, 3
                , (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[4], (MaterialTextView) bindings[6], (InnerInfoBinding) bindings[5]
                );
        this.labelZero.setTag(null);
        this.containerOne = (CircularRevealLinearLayout) bindings[0];
        this.containerOne.setTag(null);
        this.containerTwo = (CircularRevealLinearLayout) bindings[1];
        this.containerTwo.setTag(null);
        this.promoIcon = (ShapeableImageView) bindings[2];
        this.promoIcon.setTag(null);
        this.promoText = (MaterialTextView) bindings[3];
        this.promoText.setTag(null);
        // Registers the included binding as a child. The following invalidateAll also invalidates
        // it and schedules the first full bind.
        setContainedBinding(this.binderProxy);
        setRootTag(view);
        invalidateAll();
    }
}

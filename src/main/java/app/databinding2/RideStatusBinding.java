/*
 * Drives a ride receipt view from a TripBillViewModel through three LiveData values: a loading
 * flag, a promo and a ride. setItem stores the view model and sets bit 0x8. executeBindings reads
 * each LiveData and registers it in local slot 0, 1 or 2, so that later value changes come back
 * through onFieldChange and set bit 0x1, 0x2 or 0x4, which asks for another rebind. The container
 * shows only when loading is false and the ride's payment state is COMPLETED, and two promo cards
 * show according to whether the promo is in progress or achieved.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.BR;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.domain.entity.order.Receipt;
import com.gartara.domain.entity.promo.PromoX;
import trip.TripBillViewModel;
import app.ui.bindings.ViewBindings;

public class RideStatusBinding extends RideBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final CircularRevealLinearLayout container;

    private final CircularRevealCardView cardView;

    private final MaterialTextView titleText;

    private final MaterialTextView subtitleText;

    private final CircularRevealCardView statusCard;

    private final MaterialTextView amountText;

    private final ProgressBar progressBar;

    private final MaterialTextView detailsText;


    /**
     * Bits, guarded by synchronized(this): 0x1 loading, 0x2 promo, 0x4 ride, 0x8 view model, 0x10
     * full rebind.
     */
    private long mDirtyFlags = -1L;

    public RideStatusBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so no view is looked up by id; all eight slots are cast in the
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RideStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching slots 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        this.container = (CircularRevealLinearLayout) bindings[0];
        this.container.setTag(null);
        this.cardView = (CircularRevealCardView) bindings[1];
        this.cardView.setTag(null);
        this.titleText = (MaterialTextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (MaterialTextView) bindings[3];
        this.subtitleText.setTag(null);
        this.statusCard = (CircularRevealCardView) bindings[4];
        this.statusCard.setTag(null);
        this.amountText = (MaterialTextView) bindings[5];
        this.amountText.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.detailsText = (MaterialTextView) bindings[7];
        this.detailsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of any type other than TripBillViewModel makes this cast throw
            // ClassCastException.
            setItem((TripBillViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable TripBillViewModel ViewModel) {
        // Bit 0x8 is in both masks 0x1d and 0x1a, so a new view model re-reads and re-registers
        // all three LiveData values.
        this.item = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and any other id
        // returns false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onPromoChanged((LiveData<PromoX>) object, fieldId);
            case 2 :
                return onRideChanged((LiveData<Receipt.GeneralRide>) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(LiveData<Boolean> viewModelLoading, int fieldId) {
        // Only the whole-value notification BR._all marks the bit. Returning true asks for a
        // rebind, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPromoChanged(LiveData<PromoX> viewModelPromo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onRideChanged(LiveData<Receipt.GeneralRide> viewModelRide, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear in one locked step, so a LiveData change during binding sets
            // fresh bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusCardVisibility = 0;
        int cardViewVisibility = 0;
        boolean viewModelPromoInProgress = false;
        boolean viewModelLoadingValue = false;
        boolean viewModelRidePaymentCompleted = false;
        int containerVisibility = 0;
        boolean viewModelPromoAchieved = false;
        boolean viewModelNotLoading = false;
        PromoX viewModelPromoX = null;
        TripBillViewModel viewModel = this.item;
        Receipt.GeneralRide viewModelRide = null;
        Receipt.PaymentProcessState viewModelRidePaymentProcessState = null;
        LiveData<PromoX> viewModelPromo = null;
        LiveData<Boolean> viewModelLoading = null;
        LiveData<Receipt.GeneralRide> viewModelGeneralRide = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x1d covers loading, ride, view model and full rebind, because the container's
            // visibility depends on both loading and the ride.
            if ((dirtyFlags & 0x1dL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // This is called even with null, so that a missing view model or LiveData drops
                // the earlier registration in slot 0.
                updateLiveDataRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    // A null value unboxes to false, so a loading flag that was never set counts
                    // as not loading.
                    viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading.getValue());
                }

                viewModelNotLoading = !viewModelLoadingValue;

                if ((dirtyFlags & 0x1dL) != 0) {
                    // 0x100 marks the not-loading case, which is the only case in which the ride
                    // is read below. The other branch bits on the local copy are not read again.
                    if (viewModelNotLoading) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            // Mask 0x1a covers promo, view model and full rebind, which are the inputs of the two
            // promo cards and their texts.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.promo
                    viewModelPromo = viewModel.getPromo();
                }
                updateLiveDataRegistration(1, viewModelPromo);

                if (viewModelPromo != null) {
                    viewModelPromoX = viewModelPromo.getValue();
                }

                // With no promo, both flags stay false and both cards become GONE, while the
                // ViewBindings promo setters still receive null.
                if (viewModelPromoX != null) {
                    viewModelPromoInProgress = viewModelPromoX.inProgress();
                    viewModelPromoAchieved = viewModelPromoX.achieved();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelPromoInProgress) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelPromoAchieved) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                statusCardVisibility = viewModelPromoInProgress ? View.VISIBLE : View.GONE;
                cardViewVisibility = viewModelPromoAchieved ? View.VISIBLE : View.GONE;
            }
        }
        // the ride is only read while not loading
        if ((dirtyFlags & 0x100L) != 0) {
            // While loading, this block is skipped, so slot 2 keeps whatever registration it had
            // before.
            if (viewModel != null) {
                // read viewModel.ride
                viewModelGeneralRide = viewModel.get_generalRide();
            }
            updateLiveDataRegistration(2, viewModelGeneralRide);

            if (viewModelGeneralRide != null) {
                viewModelRide = viewModelGeneralRide.getValue();
            }
            if (viewModelRide != null) {
                viewModelRidePaymentProcessState = viewModelRide.getPaymentProcessState();
            }

            // A null view model, LiveData, ride or payment state leaves this false.
            viewModelRidePaymentCompleted = (viewModelRidePaymentProcessState) == (Receipt.PaymentProcessState.COMPLETED);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            if (!viewModelNotLoading) {
                viewModelRidePaymentCompleted = false;
            }
            if ((dirtyFlags & 0x1dL) != 0) {
                if (viewModelRidePaymentCompleted) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // For example, loading true hides the container whatever the payment state, while
            // loading false with state COMPLETED shows it.
            containerVisibility = viewModelRidePaymentCompleted ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.cardView.setVisibility(cardViewVisibility);
            // Each ViewBindings promo helper gets the raw promo value, which may be null.
            ViewBindings.setPromoValueText(this.titleText, viewModelPromoX);
            ViewBindings.setPromoTargetText(this.subtitleText, viewModelPromoX);
            this.statusCard.setVisibility(statusCardVisibility);
            ViewBindings.setPromoProgressText(this.amountText, viewModelPromoX);
            ViewBindings.setPromoProgress(this.progressBar, viewModelPromoX);
            ViewBindings.setPromoDetailsText(this.detailsText, viewModelPromoX);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}

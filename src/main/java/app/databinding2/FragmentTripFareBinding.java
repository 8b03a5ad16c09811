/*
 * Binds the trip fare screen to a TripBillViewModel. setTripFare stores the model and marks a
 * dirty bit. executeBindings then reads the model's five LiveData values (loading, rating dialog
 * visibility, error message, pending bill and general ride), registers each in its own observer
 * slot, and turns them into view visibilities and the receipt payment icon. When a registered
 * LiveData changes, onFieldChange sets that slot's bit, so the next pass recomputes only the views
 * that depend on it. Two ClickPositionListener instances send clicks back through onItemClicked to
 * the model. The included placeholder binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.domain.entity.order.Receipt;
import com.gartara.domain.entity.ratingseriver.TripFareData;
import com.gartara.presentation.ui.customview.component.SBButton;
import com.gartara.presentation.ui.customview.trip_fare.TripFareDetails;
import com.gartara.presentation.ui.customview.trip_fare.TripFarePendingLastBill;
import com.gartara.presentation.ui.customview.trip_fare.TripFarePromoX;
import com.gartara.presentation.ui.customview.trip_fare.TripFareReport;
import com.gartara.presentation.ui.customview.trip_fare.TripFareReview;

import app.ui.bindings.ViewBindings;
import app.ui.click.ClickPositionListener;
import app.BR;
import app.R;
import trip.TripBillViewModel;

public class FragmentTripFareBinding extends TripFareSummaryBinding implements ClickPositionListener.ClickCallback {

    /**
     * Includes are declared so that mapBindings builds a binding for the placeholder in slot 14
     * instead of returning a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The placeholder layout is included inside the view in slot 9 (the shimmer layout), and
        // its binding lands in slot 14 of the 18-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(9
            , new String[] {"item_trip_fare_placeholder"}
            , new int[] {14}
            , new int[] {R.layout.item_trip_fare_placeholder});
        // Only slots 15 to 17 are found through this id map; slots 0 to 13 are filled without it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trip_fare_details, 15);
        sViewsWithIds.put(R.id.trip_fare_promo, 16);
        sViewsWithIds.put(R.id.trip_fare_review, 17);
    }
    /**
     * Bits 0x1 to 0x10 mark changes in the five LiveData slots, 0x20 marks a new view model and
     * 0x40 a full refresh. All bits start set, so a pass is pending from construction.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final MaterialToolbar toolbar;
    @NonNull
    private final MaterialTextView titleText;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final MaterialButton actionButton;
    @NonNull
    private final CircularRevealLinearLayout detailsLayout2;
    @NonNull
    private final ShapeableImageView receiptImage;
    @NonNull
    private final ShimmerFrameLayout shimmerLayout;
    /**
     * Kept so this binding can invalidate the included layout, execute it and pass it the
     * lifecycle owner.
     */
    @NonNull
    private final SimpleViewBinding placeholderBinding;
    /**
     * Position 2 in onItemClicked: asks the view model to load again.
     */
    private final View.OnClickListener secondaryClickListener;
    /**
     * Position 1 in onItemClicked: confirms the rating.
     */
    private final View.OnClickListener primaryClickListener;

    public FragmentTripFareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentTripFareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves five LiveData observer slots, numbered 0 to 4 in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (SBButton) bindings[10]
            , (CircularRevealLinearLayout) bindings[4]
            , (SBButton) bindings[12]
            , (TripFarePendingLastBill) bindings[3]
            , (TripFareDetails) bindings[15]
            , (TripFarePromoX) bindings[16]
            , (TripFareReport) bindings[13]
            , (TripFareReview) bindings[17]
            , (SBButton) bindings[11]
            );
        this.doneButton.setTag(null);
        this.detailsLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.toolbar = (MaterialToolbar) bindings[1];
        this.toolbar.setTag(null);
        this.titleText = (MaterialTextView) bindings[2];
        this.titleText.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.actionButton = (MaterialButton) bindings[6];
        this.actionButton.setTag(null);
        this.detailsLayout2 = (CircularRevealLinearLayout) bindings[7];
        this.detailsLayout2.setTag(null);
        this.receiptImage = (ShapeableImageView) bindings[8];
        this.receiptImage.setTag(null);
        this.shimmerLayout = (ShimmerFrameLayout) bindings[9];
        this.shimmerLayout.setTag(null);
        this.placeholderBinding = (SimpleViewBinding) bindings[14];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.placeholderBinding);
        this.payButton.setTag(null);
        this.pendingBill.setTag(null);
        this.reportView.setTag(null);
        this.rateButton.setTag(null);
        setRootTag(root);
        // Listeners are created once here and attached during the first pass after invalidateAll.
        this.secondaryClickListener = new ClickPositionListener(this, 2);
        this.primaryClickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask that executeBindings tests. One full refresh
                // therefore recomputes every view and also reattaches the click listeners, which
                // only 0x40 triggers.
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own dirty flags, so it is refreshed as well.
        placeholderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included layout also counts, since executeBindings runs it.
        if (placeholderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the tripFare variable is handled; any other id returns false.
        if (BR.tripFare == variableId) {
            setTripFare((TripBillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTripFare(@Nullable TripBillViewModel tripFare) {
        // The field is written before the dirty bit is set, so the pass requested below sees the
        // new model.
        this.mTripFare = tripFare;
        synchronized(this) {
            // 0x20 is in every data mask, so a new model makes every LiveData be read and
            // registered again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.tripFare);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included layout's observers follow the same lifecycle.
        placeholderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 loading, 1
        // rating dialog visibility, 2 error message, 3 pending bill, 4 general ride.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onEmptyChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onTextChanged((LiveData<String>) object, fieldId);
            case 3 :
                return onBillChanged((LiveData<TripFareData.TripBillPending>) object, fieldId);
            case 4 :
                return onRideChanged((LiveData<Receipt.GeneralRide>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<Boolean> LiveData, int fieldId) {
        // Only a whole-value change (BR._all) dirties the binding. Returning true tells the base
        // class that a rebind is needed; the other four handlers follow the same rule with their
        // own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyChanged(LiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(LiveData<String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBillChanged(LiveData<TripFareData.TripBillPending> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onRideChanged(LiveData<Receipt.GeneralRide> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClicked(int position, View view) {
        // Positions come from the ClickPositionListener constructors: 1 for the listener set on
        // the toolbar, 2 for the one set on the action button.
        switch (position) {
            case 1: {
                // localize variables for thread safety
                TripBillViewModel tripFare = mTripFare;
                // tripFare != null
                boolean tripFareJavaLangObjectNull = false;



                tripFareJavaLangObjectNull = (tripFare) != (null);
                if (tripFareJavaLangObjectNull) {




                    // When no model is set, the click does nothing.
                    tripFare.onRatingConfirmed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                TripBillViewModel tripFare = mTripFare;
                // tripFare != null
                boolean tripFareJavaLangObjectNull = false;



                tripFareJavaLangObjectNull = (tripFare) != (null);
                if (tripFareJavaLangObjectNull) {




                    // Loads the data again. The action button that carries this listener is shown
                    // only while there is an error and no load is in progress.
                    tripFare.requestLoad();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so changes that arrive during this pass set
        // fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass uses one instance even if setTripFare runs
        // meanwhile.
        TripBillViewModel tripFare = mTripFare;
        LiveData<Boolean> tripFareLoadingState = null;
        Boolean tripFareLoadingStateGetValue = null;
        boolean viewLoaderIsNotLoading = false;
        LiveData<Receipt.GeneralRide> tripFareGeneralRide = null;
        Receipt.GeneralRide generalRide = null;
        Receipt.PaymentMethod.Type tripFareGeneralRideMobileMoneyType = null;
        Receipt.PaymentProcessState tripFareGeneralRidePaymentProcessState = null;
        boolean tripFareErrorMessageNotNull = false;
        boolean paymentCompleted = false;
        boolean paymentFailed = false;
        boolean paymentNotFailed = false;
        int progressBarVisibility = 0;
        int shimmerLayoutVisibility = 0;
        int titleTextVisibility = 0;
        int detailsLayout2Visibility = 0;
        int reportViewVisibility = 0;
        int detailsLayoutVisibility = 0;
        int pendingBillVisibility = 0;
        int receiptImageVisibility = 0;
        int actionButtonVisibility = 0;
        int doneButtonVisibility = 0;
        int payButtonVisibility = 0;
        int toolbarVisibility = 0;

        // 0x7f covers the seven input bits; each inner block then tests only the bits its views
        // depend on.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x71 is loading (0x1), general ride (0x10), new model (0x20) and full refresh
            // (0x40): the inputs of the loading-based and payment-based visibilities.
            if ((dirtyFlags & 0x71L) != 0) {
                if (tripFare != null) {
                    // read tripFare.loadingState
                    tripFareLoadingState = tripFare.getLoading();
                }
                // Registering on every pass keeps slot 0 observing the current model's LiveData.
                updateLiveDataRegistration(0, tripFareLoadingState);
                if (tripFareLoadingState != null) {
                    // read tripFare.loadingState.value
                    tripFareLoadingStateGetValue = tripFareLoadingState.getValue();
                }
                // safeUnbox turns a null value into false, so an unset loading value counts as not
                // loading.
                boolean viewLoaderIsLoading = ViewDataBinding.safeUnbox(tripFareLoadingStateGetValue);
                if ((dirtyFlags & 0x61L) != 0) {
                    if(viewLoaderIsLoading) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Example: loading true shows both the progress bar and the shimmer placeholder;
                // false or null sets both to GONE.
                if ((dirtyFlags & 0x61L) != 0) {
                    progressBarVisibility = ((viewLoaderIsLoading) ? (View.VISIBLE) : (View.GONE));
                    if(viewLoaderIsLoading) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                    shimmerLayoutVisibility = ((viewLoaderIsLoading) ? (View.VISIBLE) : (View.GONE));
                }
                viewLoaderIsNotLoading = !viewLoaderIsLoading;
                // Of the bits set here, 0x40000, 0x10000000 and 0x40000000 later allow the payment
                // state to be read, and they are set only when not loading.
                if ((dirtyFlags & 0x71L) != 0) {
                    if(viewLoaderIsNotLoading) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }
            // 0x62 means the rating dialog LiveData (slot 1), a new model or a full refresh.
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Boolean> ratingDialogVisible = null;
                if (tripFare != null) {
                    // read tripFare.ratingDialogVisible
                    ratingDialogVisible = tripFare.getRatingDialogVisible();
                }
                updateLiveDataRegistration(1, ratingDialogVisible);
                // read tripFare.ratingDialogVisible.value
                boolean ratingDialogShown = ViewDataBinding.safeUnbox(ratingDialogVisible != null ? ratingDialogVisible.getValue() : null);
                boolean ratingDialogHidden = !ratingDialogShown;
                if(ratingDialogHidden) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if(ratingDialogShown) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // When the rating dialog is shown, the title and report view appear and the second
                // details layout is hidden. When the dialog is hidden, the title is INVISIBLE, so
                // it still keeps its space.
                detailsLayout2Visibility = ((ratingDialogHidden) ? (View.VISIBLE) : (View.GONE));
                reportViewVisibility = ((ratingDialogShown) ? (View.VISIBLE) : (View.GONE));
                titleTextVisibility = ((ratingDialogShown) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // 0x65 means the error message (slot 2), loading, a new model or a full refresh,
            // because the action button depends on both the error and loading.
            if ((dirtyFlags & 0x65L) != 0) {
                LiveData<String> tripFareErrorMessage = null;
                String tripFareErrorMessageGetValue = null;
                if (tripFare != null) {
                    // read tripFare.errorMessage
                    tripFareErrorMessage = tripFare.getErrorMessage();
                }
                updateLiveDataRegistration(2, tripFareErrorMessage);
                if (tripFareErrorMessage != null) {
                    // read tripFare.errorMessage.value
                    tripFareErrorMessageGetValue = tripFareErrorMessage.getValue();
                }
                tripFareErrorMessageNotNull = (tripFareErrorMessageGetValue) != (null);
                // 0x400000 marks a non-null error, so the loading state is read again below even
                // when only the error changed.
                if(tripFareErrorMessageNotNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // 0x78 covers the pending bill (slot 3) and the general ride (slot 4). Both are read
            // together because the receipt image depends on both.
            if ((dirtyFlags & 0x78L) != 0) {
                LiveData<TripFareData.TripBillPending> tripFareBill = null;
                TripFareData.TripBillPending tripFareBillGetValue = null;
                if (tripFare != null) {
                    // read tripFare.pendingBill
                    tripFareBill = tripFare.getPendingBill();
                    // read tripFare.generalRide
                    tripFareGeneralRide = tripFare.get_generalRide();
                }
                updateLiveDataRegistration(3, tripFareBill);
                updateLiveDataRegistration(4, tripFareGeneralRide);
                if (tripFareBill != null) {
                    // read tripFare.pendingBill.value
                    tripFareBillGetValue = tripFareBill.getValue();
                }
                if (tripFareGeneralRide != null) {
                    // read tripFare.generalRide.value
                    generalRide = tripFareGeneralRide.getValue();
                }
                // Example: with no pending bill, detailsLayout is shown and pendingBill hidden; a
                // non-null bill swaps them.
                if ((dirtyFlags & 0x68L) != 0) {
                    boolean tripFareBillNull = (tripFareBillGetValue) == (null);
                    if(tripFareBillNull) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                    detailsLayoutVisibility = ((tripFareBillNull) ? (View.VISIBLE) : (View.GONE));
                }
                boolean tripFareBillNotNull = (tripFareBillGetValue) != (null);
                if ((dirtyFlags & 0x68L) != 0) {
                    if(tripFareBillNotNull) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                // With no ride value the type stays null, so the receipt image is shown.
                if (generalRide != null) {
                    // read tripFare.generalRide.value.mobileMoneyType
                    tripFareGeneralRideMobileMoneyType = generalRide.getMobileMoneyType();
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    pendingBillVisibility = ((tripFareBillNotNull) ? (View.VISIBLE) : (View.GONE));
                }
                // hidden only for a card payment with a pending bill
                boolean receiptImageShown = !((tripFareGeneralRideMobileMoneyType == Receipt.PaymentMethod.Type.CARD) & tripFareBillNotNull);
                if ((dirtyFlags & 0x78L) != 0) {
                    if(receiptImageShown) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Example: mobile money type CARD with a pending bill gives GONE; a CARD ride
                // without a pending bill stays VISIBLE.
                receiptImageVisibility = ((receiptImageShown) ? (View.VISIBLE) : (View.GONE));
                // The payment state is read here for the icon whenever the ride, model or refresh
                // bits are set.
                if ((dirtyFlags & 0x70L) != 0) {
                    if (generalRide != null) {
                        // read tripFare.generalRide.value.paymentProcessState
                        tripFareGeneralRidePaymentProcessState = generalRide.getPaymentProcessState();
                    }
                }
            }
        }
        // Runs when the error is non-null. If only the error bit was dirty, the loading block
        // above was skipped; without this read, viewLoaderIsNotLoading would stay false and keep
        // the action button hidden.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (tripFare != null) {
                // read tripFare.loadingState
                tripFareLoadingState = tripFare.getLoading();
            }
            updateLiveDataRegistration(0, tripFareLoadingState);
            if (tripFareLoadingState != null) {
                // read tripFare.loadingState.value
                tripFareLoadingStateGetValue = tripFareLoadingState.getValue();
            }
            boolean viewLoaderIsLoading = ViewDataBinding.safeUnbox(tripFareLoadingStateGetValue);
            if ((dirtyFlags & 0x61L) != 0) {
                if(viewLoaderIsLoading) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            viewLoaderIsNotLoading = !viewLoaderIsLoading;
            if ((dirtyFlags & 0x71L) != 0) {
                if(viewLoaderIsNotLoading) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        // Example: an error that arrives while loading keeps the button GONE until a pass sees
        // loading false.
        if ((dirtyFlags & 0x65L) != 0) {
            // tripFare.errorMessage.value != null ? !loading : false
            boolean actionButtonShown = ((tripFareErrorMessageNotNull) ? (viewLoaderIsNotLoading) : (false));
            if(actionButtonShown) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            actionButtonVisibility = ((actionButtonShown) ? (View.VISIBLE) : (View.GONE));
        }
        // payment state is only read while not loading
        if ((dirtyFlags & 0x50040000L) != 0) {
            // 0x50040000 combines the three bits that are set only on the not-loading branch, so
            // while loading the ride is not read here.
            if (tripFare != null) {
                // read tripFare.generalRide
                tripFareGeneralRide = tripFare.get_generalRide();
            }
            updateLiveDataRegistration(4, tripFareGeneralRide);
            if (tripFareGeneralRide != null) {
                // read tripFare.generalRide.value
                generalRide = tripFareGeneralRide.getValue();
            }
            if (generalRide != null) {
                // read tripFare.generalRide.value.paymentProcessState
                tripFareGeneralRidePaymentProcessState = generalRide.getPaymentProcessState();
            }
            // Each comparison runs only if its own bit was set, which the block above ties to the
            // not-loading case.
            if ((dirtyFlags & 0x40000L) != 0) {
                paymentCompleted = (tripFareGeneralRidePaymentProcessState) == (Receipt.PaymentProcessState.COMPLETED);
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                paymentFailed = (tripFareGeneralRidePaymentProcessState) == (Receipt.PaymentProcessState.FAILED);
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                paymentNotFailed = (tripFareGeneralRidePaymentProcessState) != (Receipt.PaymentProcessState.FAILED);
            }
        }
        // While loading, every payment result is false, so the done and pay buttons are GONE and
        // the toolbar is INVISIBLE.
        if ((dirtyFlags & 0x71L) != 0) {
            paymentCompleted = ((viewLoaderIsNotLoading) ? (paymentCompleted) : (false));
            paymentFailed = ((viewLoaderIsNotLoading) ? (paymentFailed) : (false));
            paymentNotFailed = ((viewLoaderIsNotLoading) ? (paymentNotFailed) : (false));
            if(paymentCompleted) {
                    dirtyFlags |= 0x1000000000L;
            }
            else {
                    dirtyFlags |= 0x800000000L;
            }
            if ((dirtyFlags & 0x71L) != 0) {
                if(paymentFailed) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x71L) != 0) {
                if(paymentNotFailed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Example: not loading with state FAILED gives pay VISIBLE, done GONE and toolbar
            // INVISIBLE; COMPLETED gives done VISIBLE, pay GONE and toolbar VISIBLE.
            doneButtonVisibility = ((paymentCompleted) ? (View.VISIBLE) : (View.GONE));
            payButtonVisibility = ((paymentFailed) ? (View.VISIBLE) : (View.GONE));
            toolbarVisibility = ((paymentNotFailed) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Views are changed only when their inputs changed, so unrelated LiveData updates leave
        // them as they are.
        if ((dirtyFlags & 0x71L) != 0) {
            this.doneButton.setVisibility(doneButtonVisibility);
            this.toolbar.setVisibility(toolbarVisibility);
            this.payButton.setVisibility(payButtonVisibility);
            this.rateButton.setVisibility(payButtonVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.detailsLayout.setVisibility(detailsLayoutVisibility);
            this.pendingBill.setVisibility(pendingBillVisibility);
        }
        // Listeners only need setting on a full refresh, since they read mTripFare at click time
        // and a new model needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {
            this.toolbar.setOnClickListener(primaryClickListener);
            this.actionButton.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
            this.detailsLayout2.setVisibility(detailsLayout2Visibility);
            this.reportView.setVisibility(reportViewVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            this.shimmerLayout.setVisibility(shimmerLayoutVisibility);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            this.receiptImage.setVisibility(receiptImageVisibility);
        }
        // The icon takes both the payment type and the state; both are null when no ride value
        // exists.
        if ((dirtyFlags & 0x70L) != 0) {
            ViewBindings.setPaymentIcon(this.receiptImage, tripFareGeneralRideMobileMoneyType, tripFareGeneralRidePaymentProcessState);
        }
        // Runs the included placeholder's own pending pass after this layout's views are set.
        executeBindingsOn(placeholderBinding);
    }
}

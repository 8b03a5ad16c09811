/*
 * Binds a trip fare screen to a TripBillViewModel. It observes four LiveData values from the model
 * (a loading flag, a single payment method, a triple of payment methods and the general ride) and
 * turns them into visibilities and texts for the waiting block, up to three payment rows, the
 * per-provider mobile money rows, a progress indicator and a confirm button. Each LiveData change,
 * or a new model, sets one dirty bit. executeBindings snapshots the bits, reads only the sources
 * whose bits are set and writes only the affected views. Clicks on the confirm button reach
 * onItemClicked through a ClickPositionListener, which asks the current model to publish the trip
 * order id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.domain.entity.order.Receipt;

import app.BR;
import app.ui.bindings.ViewBindings;
import app.ui.click.ClickPositionListener;
import trip.TripBillViewModel;

public class TripFareDetailsBinding extends ViewModelBinding implements ClickPositionListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final MaterialButton confirmButton;
    @NonNull
    private final CircularRevealLinearLayout firstPaymentContainer;
    @NonNull
    private final MaterialTextView firstPaymentName;
    @NonNull
    private final MaterialTextView firstPaymentValue;
    @NonNull
    private final CircularRevealLinearLayout secondPaymentContainer;
    @NonNull
    private final MaterialTextView secondPaymentName;
    @NonNull
    private final MaterialTextView secondPaymentValue;
    @NonNull
    private final CircularRevealLinearLayout waitingContainer;
    @NonNull
    private final MaterialTextView waitingText;
    @NonNull
    private final CircularRevealLinearLayout thirdPaymentContainer;
    @NonNull
    private final MaterialTextView thirdPaymentName;
    @NonNull
    private final MaterialTextView thirdPaymentValue;
    @NonNull
    private final MaterialTextView rideSummary;
    @NonNull
    private final LinearProgressIndicator progressIndicator;
    @NonNull
    private final MaterialTextView mpesaRow;
    @NonNull
    private final MaterialTextView cardRow;
    @NonNull
    private final MaterialTextView mtnRow;
    @NonNull
    private final MaterialTextView flexipayRow;
    @NonNull
    private final MaterialTextView paymentStatusLabel;

    /**
     * Created once in the constructor with this binding as callback and id 1, and attached to
     * confirmButton only on an invalidate-all pass.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Low bits: 0x1 loading, 0x2 single payment method, 0x4 payment method triple, 0x8 ride, 0x10
     * viewModel, 0x20 invalidateAll. Higher bits are set only on the local copy inside
     * executeBindings, to record which branch a value took.
     */
    private long dirtyFlags = -1;

    @Override
    public final void onItemClicked(int position, View view) {
        TripBillViewModel trip = viewModel;
        if (trip != null) {
            trip.publishTripOrderId();
        }
    }

    @Override
    public void setViewModel(@Nullable TripBillViewModel newViewModel) {
        viewModel = newViewModel;
        synchronized (this) {
            // Bit 0x10 is in every section mask except the click-listener one (0x20), so a new
            // model refreshes all data-driven views but does not reattach the listener.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        TripBillViewModel model = viewModel;

        int waitingVisibility = 0;
        Receipt.GeneralRide ride = null;
        Receipt.PaymentMethod singleMethod = null;
        Receipt.PaymentProcessState state = null;
        boolean hasSinglePayment = false;

        int confirmVisibility = 0;
        boolean completedPayment = false;
        boolean pendingPayment = false;
        int progressVisibility = 0;

        int thirdContainerVisibility = 0;
        int firstContainerVisibility = 0;
        int secondContainerVisibility = 0;

        String thirdValue = null;
        String firstValue = null;
        String secondValue = null;
        String secondName = null;
        String thirdName = null;
        String firstName = null;

        // Section masks: 0x31 is loading, model or all; 0x3a is single method, ride, model or all;
        // 0x38 is ride, model or all; 0x34 is method triple, model or all.
        if ((dirty & 0x3fL) != 0L) {
            long loadingMask = dirty & 0x31L;
            if (loadingMask != 0L) {
                LiveData<Boolean> isLoading = null;
                if (model != null) {
                    isLoading = model.getLoading();
                }
                // Registers the LiveData under local field 0 so its changes come back through
                // onFieldChange and set bit 0x1.
                updateLiveDataRegistration(0, isLoading);

                // A missing model, LiveData or value unboxes to false, so loaded is true and the
                // waiting container is VISIBLE; it is GONE only while the loading value is true.
                boolean loaded = !ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
                if (loadingMask != 0L) {
                    dirty |= loaded ? 0x8000000L : 0x4000000L;
                }
                waitingVisibility = loaded ? View.VISIBLE : View.GONE;
            }

            long rideMask = dirty & 0x3aL;
            if (rideMask != 0L) {
                LiveData<Receipt.PaymentMethod> singleMethodLiveData = null;
                LiveData<Receipt.GeneralRide> rideLiveData = null;
                if (model != null) {
                    singleMethodLiveData = model.getSinglePaymentMethod();
                    rideLiveData = model.get_generalRide();
                }
                // Slots 1 and 3 come back through onFieldChange as bits 0x2 and 0x8.
                updateLiveDataRegistration(1, singleMethodLiveData);
                updateLiveDataRegistration(3, rideLiveData);

                singleMethod = singleMethodLiveData != null ? singleMethodLiveData.getValue() : null;
                // The ride is read whenever 0x3a is set, and that mask covers every 0x38 use of
                // ride and state below.
                ride = rideLiveData != null ? rideLiveData.getValue() : null;
                hasSinglePayment = singleMethod != null;
                if (rideMask != 0L) {
                    // Bit 0x2000000 records that a single payment method exists; it lets the
                    // completed check further down run when only the single method changed.
                    dirty |= hasSinglePayment ? 0x2000000L : 0x1000000L;
                }

                if (ride != null) {
                    state = ride.getPaymentProcessState();
                }

                // Only ride, model or invalidate changes recompute completed and pending here; a
                // change limited to the single payment method (0x2) skips this block.
                long rideStatusMask = dirty & 0x38L;
                if (rideStatusMask != 0L) {
                    completedPayment = state == Receipt.PaymentProcessState.COMPLETED;
                    pendingPayment = state == Receipt.PaymentProcessState.PENDING;

                    if (rideStatusMask != 0L) dirty |= completedPayment ? 0x80000L : 0x40000L;
                    if ((dirty & 0x38L) != 0L) {
                        // The pending branch sets, among others, bits 0x200, 0x2000, 0x800000 and
                        // 0x2000000000, which the mobile money block below tests; the non-pending
                        // branch sets none of them.
                        dirty |= pendingPayment
                                ? 0x2000802280L
                                : 0x1000401140L;
                    }

                    // Example: state COMPLETED gives confirm VISIBLE and progress GONE, and
                    // PENDING gives the reverse; any other state, or a null ride, hides both.
                    confirmVisibility = completedPayment ? View.VISIBLE : View.GONE;
                    progressVisibility = pendingPayment ? View.VISIBLE : View.GONE;
                }
            }

            // The Triple's first, second and third slots feed the first, second and third payment
            // containers independently, so the first can be absent while the second is shown.
            long methodsMask = dirty & 0x34L;
            if (methodsMask != 0L) {
                LiveData<kotlin.Triple<Receipt.PaymentMethod, Receipt.PaymentMethod, Receipt.PaymentMethod>> paymentMethods = null;
                if (model != null) {
                    paymentMethods = model.getPaymentMethodPair();
                }
                updateLiveDataRegistration(2, paymentMethods);

                kotlin.Triple<Receipt.PaymentMethod, Receipt.PaymentMethod, Receipt.PaymentMethod> value =
                        paymentMethods != null ? paymentMethods.getValue() : null;
                Receipt.PaymentMethod thirdMethod = null;
                Receipt.PaymentMethod firstMethod = null;
                Receipt.PaymentMethod secondMethod = null;
                if (value != null) {
                    firstMethod = value.getFirst();
                    secondMethod = value.getSecond();
                    thirdMethod = value.getThird();
                }

                boolean hasFirst = firstMethod != null;
                boolean hasSecond = secondMethod != null;
                boolean hasThird = thirdMethod != null;

                if (methodsMask != 0L) dirty |= hasFirst ? 0x80000000L : 0x40000000L;
                if ((dirty & 0x34L) != 0L) dirty |= hasSecond ? 0x200000L : 0x100000L;
                if ((dirty & 0x34L) != 0L) dirty |= hasThird ? 0x20000000L : 0x10000000L;

                // An absent method still yields the text "0.0" and a null name, but its container
                // is set GONE so neither is seen.
                firstValue = String.valueOf(firstMethod != null ? firstMethod.getValue() : 0.0);
                firstName = firstMethod != null ? firstMethod.paymentName() : null;

                secondValue = String.valueOf(secondMethod != null ? secondMethod.getValue() : 0.0);
                secondName = secondMethod != null ? secondMethod.paymentName() : null;

                thirdValue = String.valueOf(thirdMethod != null ? thirdMethod.getValue() : 0.0);
                thirdName = thirdMethod != null ? thirdMethod.paymentName() : null;

                firstContainerVisibility = hasFirst ? View.VISIBLE : View.GONE;
                secondContainerVisibility = hasSecond ? View.VISIBLE : View.GONE;
                thirdContainerVisibility = hasThird ? View.VISIBLE : View.GONE;
            }
        }

        boolean flexipay = false;
        boolean mtn = false;
        boolean card = false;
        boolean mpesa = false;
        // Reads the ride's mobile money type only when the pending branch bits are present.
        // Example: a pending ride with type MTN sets mtn true and leaves the other three false.
        if ((dirty & 0x2000802200L) != 0L) {
            Receipt.PaymentMethod.Type mobileType = null;
            if (ride != null) {
                mobileType = ride.getMobileMoneyType();
            }
            flexipay = (dirty & 0x800000L) != 0L && mobileType == Receipt.PaymentMethod.Type.FLEXIPAY;
            mtn = (dirty & 0x2000L) != 0L && mobileType == Receipt.PaymentMethod.Type.MTN;
            card = (dirty & 0x200L) != 0L && mobileType == Receipt.PaymentMethod.Type.CARD;
            mpesa = (dirty & 0x2000000000L) != 0L && mobileType == Receipt.PaymentMethod.Type.MPESA;
        }

        // When only the single method changed, completedPayment was not computed above, so it is
        // derived here from the state read with the ride. Without a single method it does not
        // matter, because the status label block forces it to false.
        if ((dirty & 0x2000000L) != 0L) {
            completedPayment = state == Receipt.PaymentProcessState.COMPLETED;
            if ((dirty & 0x38L) != 0L) dirty |= completedPayment ? 0x80000L : 0x40000L;
        }

        int flexipayVisibility = 0;
        int mtnVisibility = 0;
        int cardVisibility = 0;
        int mpesaVisibility = 0;
        long paymentRowsMask = dirty & 0x38L;
        if (paymentRowsMask != 0L) {
            // Mobile money rows are only shown while the payment is pending
            if (!pendingPayment) {
                // Clearing all four hides every mobile money row when not pending, including on
                // passes where the type was never read.
                card = false;
                mtn = false;
                flexipay = false;
                mpesa = false;
            }

            if (paymentRowsMask != 0L) dirty |= card ? 0x200000000L : 0x100000000L;
            if ((dirty & 0x38L) != 0L) dirty |= mtn ? 0x800L : 0x400L;
            if ((dirty & 0x38L) != 0L) dirty |= flexipay ? 0x800000000L : 0x400000000L;
            if ((dirty & 0x38L) != 0L) dirty |= mpesa ? 0x20000L : 0x10000L;

            cardVisibility = card ? View.VISIBLE : View.GONE;
            mtnVisibility = mtn ? View.VISIBLE : View.GONE;
            mpesaVisibility = mpesa ? View.VISIBLE : View.GONE;
            flexipayVisibility = flexipay ? View.VISIBLE : View.GONE;
        }

        int statusLabelVisibility = 0;
        long statusLabelMask = dirty & 0x3aL;
        if (statusLabelMask != 0L) {
            // The status label shows only when a single payment method exists and the state is
            // COMPLETED. This overwrites completedPayment after confirmVisibility was already
            // taken from it, so the confirm button is unaffected.
            if (!hasSinglePayment) {
                completedPayment = false;
            }
            if (statusLabelMask != 0L) {
                dirty |= completedPayment ? 0x8000L : 0x4000L;
            }
            statusLabelVisibility = completedPayment ? View.VISIBLE : View.GONE;
        }

        if ((dirty & 0x31L) != 0L) {
            waitingContainer.setVisibility(waitingVisibility);
        }

        if ((dirty & 0x3aL) != 0L) {
            // Both helpers receive the single method and the state, either of which may be null;
            // they run on 0x3a because they depend on both sources.
            ViewBindings.setPaymentStatusStyle(waitingText, singleMethod, state);
            paymentStatusLabel.setVisibility(statusLabelVisibility);
            ViewBindings.setPaymentMethodText(paymentStatusLabel, singleMethod, state);
        }

        if ((dirty & 0x34L) != 0L) {
            thirdPaymentContainer.setVisibility(thirdContainerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(thirdPaymentName, thirdName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(thirdPaymentValue, thirdValue);
            firstPaymentContainer.setVisibility(firstContainerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(firstPaymentName, firstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(firstPaymentValue, firstValue);
            secondPaymentContainer.setVisibility(secondContainerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(secondPaymentName, secondName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(secondPaymentValue, secondValue);
        }

        if ((dirty & 0x38L) != 0L) {
            // The ride total, confirm button, progress indicator and the four mobile money rows
            // depend only on the ride or model, hence the 0x38 mask.
            ViewBindings.bindGeneralRideTotal(rideSummary, ride);
            confirmButton.setVisibility(confirmVisibility);
            progressIndicator.setVisibility(progressVisibility);
            mpesaRow.setVisibility(mpesaVisibility);
            cardRow.setVisibility(cardVisibility);
            mtnRow.setVisibility(mtnVisibility);
            flexipayRow.setVisibility(flexipayVisibility);
        }

        if ((dirty & 0x20L) != 0L) {
            // Set only on invalidate-all passes, since the listener never changes after
            // construction.
            confirmButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is bit 0x20, which every mask in executeBindings includes, so the next pass
            // rebinds everything including the click listener; any other pending bits are
            // replaced.
            dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots given to updateLiveDataRegistration. Each handler sets
        // its dirty bit and returns true so the library schedules a rebind.
        switch (localFieldId) {
            case 0: return onChangeIsLoading((LiveData<Boolean>) object, fieldId);
            case 1: return onChangePaymentMethod((LiveData<Receipt.PaymentMethod>) object, fieldId);
            case 2: return onChangePaymentMethods((LiveData<kotlin.Triple<Receipt.PaymentMethod, Receipt.PaymentMethod, Receipt.PaymentMethod>>) object, fieldId);
            case 3: return onChangeRide((LiveData<Receipt.GeneralRide>) object, fieldId);
            default: return false;
        }
    }

    private boolean onChangeIsLoading(LiveData<Boolean> liveData, int fieldId) {
        // LiveData changes arrive with BR._all; any other field id is ignored and returns false.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangePaymentMethod(LiveData<Receipt.PaymentMethod> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangePaymentMethods(LiveData<kotlin.Triple<Receipt.PaymentMethod, Receipt.PaymentMethod, Receipt.PaymentMethod>> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeRide(LiveData<Receipt.GeneralRide> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        if (BR.viewModel == variableId) {
            // A value that is not a TripBillViewModel throws ClassCastException; null clears the
            // model, and every derived view falls back to its default on the next pass.
            setViewModel((TripBillViewModel) value);
        } else {
            handled = false;
        }
        return handled;
    }

    public TripFareDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots, indices 0 to 18; each view is found through its layout tag, so no id
        // table is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }

    private TripFareDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // 4 is the number of observed LiveData slots (0 to 3) used in executeBindings.
        super(bindingComponent, root, 4);
        waitingContainer = (CircularRevealLinearLayout) bindings[0];
        waitingContainer.setTag(null);
        waitingText = (MaterialTextView) bindings[1];
        waitingText.setTag(null);
        thirdPaymentContainer = (CircularRevealLinearLayout) bindings[10];
        thirdPaymentContainer.setTag(null);
        thirdPaymentName = (MaterialTextView) bindings[11];
        thirdPaymentName.setTag(null);
        thirdPaymentValue = (MaterialTextView) bindings[12];
        thirdPaymentValue.setTag(null);
        firstPaymentContainer = (CircularRevealLinearLayout) bindings[13];
        firstPaymentContainer.setTag(null);
        firstPaymentName = (MaterialTextView) bindings[14];
        firstPaymentName.setTag(null);
        firstPaymentValue = (MaterialTextView) bindings[15];
        firstPaymentValue.setTag(null);
        secondPaymentContainer = (CircularRevealLinearLayout) bindings[16];
        secondPaymentContainer.setTag(null);
        secondPaymentName = (MaterialTextView) bindings[17];
        secondPaymentName.setTag(null);
        secondPaymentValue = (MaterialTextView) bindings[18];
        secondPaymentValue.setTag(null);
        rideSummary = (MaterialTextView) bindings[2];
        rideSummary.setTag(null);
        confirmButton = (MaterialButton) bindings[3];
        confirmButton.setTag(null);
        progressIndicator = (LinearProgressIndicator) bindings[4];
        progressIndicator.setTag(null);
        mpesaRow = (MaterialTextView) bindings[5];
        mpesaRow.setTag(null);
        cardRow = (MaterialTextView) bindings[6];
        cardRow.setTag(null);
        mtnRow = (MaterialTextView) bindings[7];
        mtnRow.setTag(null);
        flexipayRow = (MaterialTextView) bindings[8];
        flexipayRow.setTag(null);
        paymentStatusLabel = (MaterialTextView) bindings[9];
        paymentStatusLabel.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the field is already set when the first full pass
        // attaches it to confirmButton.
        this.clickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }
}

/*
 * Binds the trip fare review card to a TripBillViewModel and observes three of its LiveData
 * values. The order supplies the greeting and photo, and the loading flag and ride receipt decide
 * whether the card is shown. Bits 0x1, 0x2 and 0x4 mark changes in the order, loading and receipt
 * LiveData, 0x8 a new view model and 0x10 a full invalidation. onFieldChange sets the first three
 * bits, and executeBindings uses masks to recompute only the affected parts. Each LiveData is
 * registered under the same slot number that onFieldChange switches on.
 */
package app.databinding2;

import android.view.View;

import app.BR;

public class TripFareReviewBinding extends RatingBarBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(app.R.id.rating_bar, 3);
    }
    private final com.google.android.material.circularreveal.cardview.CircularRevealCardView cardView;
    private final com.google.android.material.imageview.ShapeableImageView photoView;
    private final com.google.android.material.textview.MaterialTextView messageView;
    private long mDirtyFlags = -1L;

    public TripFareReviewBinding(@androidx.annotation.NonNull
    androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull
    View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TripFareReviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching slots 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.gartara.presentation.ui.customview.rating_bar.FixedColoredRatingBar) bindings[3]
            );
        this.cardView = (com.google.android.material.circularreveal.cardview.CircularRevealCardView) bindings[0];
        this.cardView.setTag(null);
        this.messageView = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.messageView.setTag(null);
        this.photoView = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.photoView.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The BR.viewModel variable is stored through setRating. A value that is not a
            // TripBillViewModel throws on the cast.
            setRating((trip.TripBillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRating(@androidx.annotation.Nullable trip.TripBillViewModel Rating) {
        this.rating = Rating;
        synchronized(this) {
            // 0x8 is part of both executeBindings masks, so a new view model refreshes every view
            // and re-registers each LiveData it reaches.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so these cases must stay
        // in step with slots 0 to 2 in executeBindings. Returning true tells the base class a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onOrderChanged((androidx.lifecycle.LiveData<com.gartara.domain.entity.order.Order>) object, fieldId);
            case 1 :
                return onBusyChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onReceiptChanged((androidx.lifecycle.LiveData<com.gartara.domain.entity.order.Receipt.GeneralRide>) object, fieldId);
        }
        return false;
    }
    private boolean onOrderChanged(androidx.lifecycle.LiveData<com.gartara.domain.entity.order.Order> OrderGartara, int fieldId) {
        // Only a whole-value change (BR.all) counts. Any other field id is ignored and returns
        // false.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBusyChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingState, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onReceiptChanged(androidx.lifecycle.LiveData<com.gartara.domain.entity.order.Receipt.GeneralRide> viewModelGeneralRide, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        trip.TripBillViewModel viewModel = this.rating;
        java.lang.String photoUrl = null;
        java.lang.String greetingText = null;
        boolean notBusy = false;
        boolean paymentCompleted = false;
        int cardVisibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x19 is order, view model or invalidation, since the greeting and photo depend
                // only on the order.
                if ((dirtyFlags & 0x19L) != 0) {
                        androidx.lifecycle.LiveData<com.gartara.domain.entity.order.Order> Order = viewModel != null ? viewModel.getOrder() : null;
                        // Registering slot 0 with the current LiveData makes its later changes
                        // arrive in onFieldChange as localFieldId 0.
                        updateLiveDataRegistration(0, Order);
                        com.gartara.domain.entity.order.Order OrderGartara = Order != null ? Order.getValue() : null;
                        com.gartara.domain.entity.ride.GartaRa gartaRa = OrderGartara != null ? OrderGartara.getGartaRa() : null;
                        java.lang.String gartaRaFirstName = null;
                        java.lang.String gartaRaPhotoUrl = null;

                        if(gartaRa != null) {
                            gartaRaFirstName = gartaRa.getFirstName();
                            gartaRaPhotoUrl = gartaRa.getPhotoUrl();
                        }

                        // When the order or its getGartaRa result is null, the first name stays
                        // null and is still passed to the format string.
                        greetingText = this.messageView.getResources().getString(app.R.string.greeting_with_name, gartaRaFirstName);
                        photoUrl = gartaRaPhotoUrl;
                }
                // 0x1e is loading, receipt, view model or invalidation. A receipt-only change also
                // re-reads the loading state, because the receipt is consulted only when not busy.
                if ((dirtyFlags & 0x1eL) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingState = viewModel != null ? viewModel.getLoading() : null;
                        updateLiveDataRegistration(1, viewModelLoadingState);

                        java.lang.Boolean Rating = viewModelLoadingState != null ? viewModelLoadingState.getValue() : null;

                        // safeUnbox treats a null loading value as false, so an empty loading
                        // LiveData counts as not busy.
                        notBusy = !androidx.databinding.ViewDataBinding.safeUnbox(Rating);
                        if ((dirtyFlags & 0x1eL) != 0) {
                            if (notBusy) {
                                    // 0x40 is the local signal for the receipt branch below. It is
                                    // set only in this pass's copy of the flags, never in
                                    // mDirtyFlags.
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                }
        }
        // the receipt is only observed while nothing is loading
        if ((dirtyFlags & 0x40L) != 0) {
                androidx.lifecycle.LiveData<com.gartara.domain.entity.order.Receipt.GeneralRide> GeneralRide = viewModel != null ? viewModel.get_generalRide() : null;
                updateLiveDataRegistration(2, GeneralRide);
                com.gartara.domain.entity.order.Receipt.GeneralRide ReceiptGeneralRide = GeneralRide != null ? GeneralRide.getValue() : null;
                com.gartara.domain.entity.order.Receipt.PaymentProcessState generalRidePaymentProcessState = ReceiptGeneralRide != null ? ReceiptGeneralRide.getPaymentProcessState() : null;
                // A null LiveData, receipt or state compares unequal to COMPLETED, so the card
                // stays hidden in those cases.
                paymentCompleted = com.gartara.domain.entity.order.Receipt.PaymentProcessState.COMPLETED == generalRidePaymentProcessState;
        }
        if ((dirtyFlags & 0x1eL) != 0) {
                // Example: loading false with state COMPLETED gives VISIBLE. Loading true skips
                // the receipt branch, leaving paymentCompleted false and the card GONE.
                boolean showCard = notBusy && paymentCompleted;
                if ((dirtyFlags & 0x1eL) != 0) {
                    if (showCard) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                cardVisibility = showCard ? View.VISIBLE : View.GONE;
        }
        // An order-only change (0x1) fails this mask, so the card keeps its last visibility.
        if ((dirtyFlags & 0x1eL) != 0) {
            this.cardView.setVisibility(cardVisibility);
        }
        // Runs for order, view model or invalidation bits, and rewrites the photo and greeting
        // together.
        if ((dirtyFlags & 0x19L) != 0) {
            app.ui.bindings.ViewBindings.loadImage(this.photoView, photoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, greetingText);
        }
    }
}

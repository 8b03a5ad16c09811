/*
 * Binds one wallet option card in a ride estimate list to a WalletEstimateData view model,
 * observing six LiveData sources and redrawing only the views whose inputs changed. setTripInfo
 * and the on…Changed handlers each OR a bit into mDirtyFlags and ask for a rebind. executeBindings
 * snapshots and clears those bits, re-registers the LiveData it reads, computes visibilities,
 * colors and texts, and applies each group of setters under the mask of the bits it depends on.
 * Bits 0x1 to 0x20 belong to LiveData slots 0 to 5, 0x40 to the view model and 0x80 to a full
 * invalidation. A tap on the card reaches onItemClicked, which hands this card's estimate to the
 * view model's onSelect callback.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.ui.bindings.ViewBindings;
import app.ui.click.ClickPositionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.BR;
import app.R;
import ui.binding.VisibilityMapper;
import app.inject.fragments.WalletEstimateData;
import app.inject.fragments.WalletEstimateWithPriceInfo;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.domain.entity.ride.RideSummaryUI;
import com.gartara.domain.entity.ride.WalletEstimate;
import com.gartara.domain.entity.wallet.Wallet;
import com.gartara.domain.entity.wallet.WalletType;

public class RideEstimateCardBinding extends BaseRideSummaryBinding implements ClickPositionListener.ClickCallback {

    /**
     * With no included layouts and no id-only views, mapBindings finds all twelve views through
     * their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root view, slot 0 of the bindings array.
     */
    private final CircularRevealFrameLayout frameLayout;
    private final MaterialCardView materialCard;
    private final CircularRevealCardView cardView;
    /**
     * Created once in the constructor and attached to cardView only in passes where the full
     * invalidation bit 0x80 is set.
     */
    private final View.OnClickListener clickListener;
    private final MaterialRadioButton radioButton;
    /**
     * Wallet name text from slot 3; this is a different view from the inherited super.primaryText
     * (slot 7), which shows the fare.
     */
    private final MaterialTextView primaryText;
    private final ShapeableImageView shapeImage;
    private final CircularRevealLinearLayout linearLayout;
    /**
     * Wallet balance text from slot 5; a different view from the inherited super.secondaryText
     * (slot 8), which shows the promo text.
     */
    private final MaterialTextView secondaryText;
    private final CircularProgressIndicator progressIndicator;
    /**
     * Pending-change bits shared by the setters, the LiveData handlers and executeBindings, always
     * read and written under the lock on this. The initial -1 is replaced by 0x80 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Resolves the twelve views of the inflated layout into an array indexed by binding slot, then
     * hands it to the private constructor.
     */
    public RideEstimateCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private RideEstimateCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 gives the six local field slots used with updateLiveDataRegistration; slots
        // 7, 8 and 9 become the base class's fare, promo and fare-discount texts.
        super(bindingComponent, root, 6, (com.google.android.material.textview.MaterialTextView) bindings[7], (com.google.android.material.textview.MaterialTextView) bindings[8], (com.google.android.material.textview.MaterialTextView) bindings[9]);
        this.frameLayout = (com.google.android.material.circularreveal.CircularRevealFrameLayout) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.frameLayout.setTag(null);
        this.cardView = (com.google.android.material.circularreveal.cardview.CircularRevealCardView) bindings[1];
        this.cardView.setTag(null);
        this.progressIndicator = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[10];
        this.progressIndicator.setTag(null);
        this.radioButton = (com.google.android.material.radiobutton.MaterialRadioButton) bindings[11];
        this.radioButton.setTag(null);
        this.shapeImage = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        this.shapeImage.setTag(null);
        this.primaryText = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.primaryText.setTag(null);
        this.materialCard = (com.google.android.material.card.MaterialCardView) bindings[4];
        this.materialCard.setTag(null);
        this.secondaryText = (com.google.android.material.textview.MaterialTextView) bindings[5];
        this.secondaryText.setTag(null);
        this.linearLayout = (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[6];
        this.linearLayout.setTag(null);
        super.primaryText.setTag(null);
        super.secondaryText.setTag(null);
        super.tertiaryText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        this.clickListener = new ClickPositionListener(this, 1);
        // Sets bit 0x80 so the first pass computes every value and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 alone is enough, because every mask tested in
            // executeBindings, from 0xff down to 0xe0, includes 0x80.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed, including a bit set by a LiveData change
            // that arrived during a pass.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is handled; any other id returns false and changes nothing,
        // and an object that is not a WalletEstimateData throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setTripInfo((WalletEstimateData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTripInfo(WalletEstimateData ViewModel) {
        // Bit 0x40 is in every LiveData mask, so the next pass re-reads and re-registers all six
        // sources from the new model; 0x80 stays clear, so the click listener is not attached
        // again.
        this.tripInfo = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Slots
        // 0 and 2 both observe the model's isSingleTier LiveData: one drives the radio button and
        // layout visibility, the other the balance visibility. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onBooleanFlag0Changed((LiveData<Boolean>) object, fieldId);
            case 1:
                return onWalletEstimateChanged((LiveData<WalletEstimateWithPriceInfo>) object, fieldId);
            case 2:
                return onBooleanFlag2Changed((LiveData<Boolean>) object, fieldId);
            case 3:
                return onPromoChanged((LiveData<RideSummaryUI.PromoDetails>) object, fieldId);
            case 4:
                return onSelectedEstimateChanged((LiveData<WalletEstimateWithPriceInfo>) object, fieldId);
            case 5:
                return onBooleanFlag5Changed((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onBooleanFlag0Changed(LiveData<Boolean> isSingleTier, int fieldId) {
        // Only a whole-value change (BR._all, which a LiveData emission reports) marks the slot
        // dirty; returning true tells the base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onWalletEstimateChanged(LiveData<WalletEstimateWithPriceInfo> walletEstimate, int fieldId) {
        // Bit 0x2 feeds masks 0xc2 and 0xd2, so a new estimate updates the card visibility, texts,
        // M-Pesa badge and selection styling.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onBooleanFlag2Changed(LiveData<Boolean> isSingleTier, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onPromoChanged(LiveData<RideSummaryUI.PromoDetails> promo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectedEstimateChanged(LiveData<WalletEstimateWithPriceInfo> selectedWalletEstimate, int fieldId) {
        // Bit 0x10 feeds only mask 0xd2, so a selection change restyles the card without setting
        // its texts or visibility again.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onBooleanFlag5Changed(LiveData<Boolean> isLoading, int fieldId) {
        // Bit 0x20 feeds only mask 0xe0, which covers the progress indicator.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving while views are being
            // set ORs in a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // ViewModel
        final WalletEstimateData viewModel = this.tripInfo;
        int cardBackgroundColor;
        boolean isWalletSelected;
        int fareTextColor;
        int strokeWidth;
        boolean isLoading;
        RideSummaryUI.PromoDetails promo;
        int mpesaVisibility;
        int balanceVisibility;
        int cardVisibility;
        int promoTextColor;
        int primaryTextColor;
        WalletEstimate walletEstimate;
        WalletEstimate selectedWalletEstimate;
        WalletEstimateWithPriceInfo walletEstimateInfo;
        int fareDiscountTextColor;
        int singleTierVisibility;
        // 0xff covers every dirty bit. The zero and null defaults given on the unset paths are
        // never written to views, because each setter block below tests the same mask that
        // computed its value.
        if ((dirtyFlags & 0xffL) != 0L) {
            long singleTierFlags = dirtyFlags & 0xc1L;
            if (singleTierFlags != 0L) {
                LiveData<Boolean> isSingleTierData;
                if (viewModel != null) {
                    isSingleTierData = viewModel.isSingleTier();
                } else {
                    isSingleTierData = null;
                }
                // Re-registering on every pass moves the slot 0 observer to the current model's
                // LiveData; a null model passes null, which drops the previous observation.
                updateLiveDataRegistration(0, isSingleTierData);
                // safeUnbox turns a missing LiveData or a null value into false, so an unset flag
                // hides the radio button and layout.
                boolean isSingleTier = ViewDataBinding.safeUnbox(isSingleTierData != null ? isSingleTierData.getValue() : null);
                if (singleTierFlags != 0L) {
                    dirtyFlags |= isSingleTier ? 0x2000L : 0x1000L;
                }
                // Example: isSingleTier true makes radioButton and linearLayout VISIBLE; false
                // makes both GONE.
                singleTierVisibility = isSingleTier ? View.VISIBLE : View.GONE;
            } else {
                singleTierVisibility = 0;
            }
            // Mask 0xd2 is view model, invalidation, slot 1 estimate and slot 4 selection; both
            // estimate LiveData are read together because the selection styling compares them.
            if ((dirtyFlags & 0xd2L) != 0L) {
                LiveData<WalletEstimateWithPriceInfo> walletEstimateData;
                LiveData<WalletEstimateWithPriceInfo> selectedWalletEstimateData;
                if (viewModel != null) {
                    walletEstimateData = viewModel.getWalletEstimate();
                    selectedWalletEstimateData = viewModel.getSelectedWalletEstimate();
                } else {
                    walletEstimateData = null;
                    selectedWalletEstimateData = null;
                }
                updateLiveDataRegistration(1, walletEstimateData);
                // The selected estimate is observed in slot 4, separately from this card's own
                // estimate in slot 1.
                updateLiveDataRegistration(4, selectedWalletEstimateData);
                if (walletEstimateData != null) {
                    walletEstimateInfo = walletEstimateData.getValue();
                } else {
                    walletEstimateInfo = null;
                }
                WalletEstimateWithPriceInfo selectedWalletEstimateInfo;
                if (selectedWalletEstimateData != null) {
                    selectedWalletEstimateInfo = selectedWalletEstimateData.getValue();
                } else {
                    selectedWalletEstimateInfo = null;
                }
                long estimateFlags = dirtyFlags & 0xc2L;
                if (estimateFlags != 0L) {
                    boolean hasWalletEstimate = walletEstimateInfo != null;
                    if (estimateFlags != 0L) {
                        dirtyFlags |= hasWalletEstimate ? 0x200L : 0x100L;
                    }
                    // A card whose estimate LiveData is missing or empty is GONE entirely.
                    cardVisibility = hasWalletEstimate ? View.VISIBLE : View.GONE;
                } else {
                    cardVisibility = 0;
                }
                if (walletEstimateInfo != null) {
                    walletEstimate = walletEstimateInfo.getWalletEstimate();
                } else {
                    walletEstimate = null;
                }
                if (selectedWalletEstimateInfo != null) {
                    selectedWalletEstimate = selectedWalletEstimateInfo.getWalletEstimate();
                } else {
                    selectedWalletEstimate = null;
                }
                long walletTypeFlags = dirtyFlags & 0xc2L;
                if (walletTypeFlags != 0L) {
                    Wallet wallet;
                    if (walletEstimate != null) {
                        wallet = walletEstimate.getWallet();
                    } else {
                        wallet = null;
                    }
                    // A null wallet or wallet type compares unequal to MPESA, so the badge card is
                    // hidden.
                    boolean isMpesa = (wallet != null ? wallet.getWalletType() : null) == WalletType.MPESA;
                    if (walletTypeFlags != 0L) {
                        dirtyFlags |= isMpesa ? 0x80000L : 0x40000L;
                    }
                    mpesaVisibility = isMpesa ? View.VISIBLE : View.GONE;
                } else {
                    mpesaVisibility = 0;
                }
                // the card counts as selected when it shows the very estimate that is selected
                isWalletSelected = walletEstimate == selectedWalletEstimate;
                // This block only adds high bits to the local copy of the flags; none of them
                // changes which setter blocks run below.
                if ((dirtyFlags & 0xd2L) != 0L) {
                    if (isWalletSelected) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // Every text on the card switches between the same walletTextSelected and
                // walletTextUnselected pair, each color resolved through its target view's
                // context.
                fareDiscountTextColor = isWalletSelected ? ViewDataBinding.getColorFromResource(super.tertiaryText, R.color.walletTextSelected)
                        : ViewDataBinding.getColorFromResource(super.tertiaryText, R.color.walletTextUnselected);
                // Example: a null view model leaves both estimates null, so they compare equal and
                // the card gets stroke width 5, walletCardSelected and the selected text colors.
                strokeWidth = isWalletSelected ? 5 : 0;
                cardBackgroundColor = ViewDataBinding.getColorFromResource(cardView, isWalletSelected ? R.color.walletCardSelected : R.color.walletCardUnselected);
                fareTextColor = ViewDataBinding.getColorFromResource(super.primaryText, isWalletSelected ? R.color.walletTextSelected : R.color.walletTextUnselected);
                if (isWalletSelected) {
                    promoTextColor = ViewDataBinding.getColorFromResource(super.secondaryText, R.color.walletTextSelected);
                } else {
                    promoTextColor = ViewDataBinding.getColorFromResource(super.secondaryText, R.color.walletTextUnselected);
                }
                primaryTextColor = ViewDataBinding.getColorFromResource(primaryText, isWalletSelected ? R.color.walletTextSelected : R.color.walletTextUnselected);
            } else {
                walletEstimate = null;
                walletEstimateInfo = null;
                selectedWalletEstimate = null;
                promoTextColor = 0;
                primaryTextColor = 0;
                fareDiscountTextColor = 0;
                strokeWidth = 0;
                mpesaVisibility = 0;
                isWalletSelected = false;
                cardBackgroundColor = 0;
                fareTextColor = 0;
                cardVisibility = 0;
            }
            // Second read of isSingleTier, registered under slot 2 and dirty bit 0x4; here the
            // result is inverted.
            long balanceFlags = dirtyFlags & 0xc4L;
            if (balanceFlags != 0L) {
                LiveData<Boolean> isSingleTierData;
                if (viewModel != null) {
                    isSingleTierData = viewModel.isSingleTier();
                } else {
                    isSingleTierData = null;
                }
                updateLiveDataRegistration(2, isSingleTierData);
                boolean isSingleTier = ViewDataBinding.safeUnbox(isSingleTierData != null ? isSingleTierData.getValue() : null);
                if (balanceFlags != 0L) {
                    dirtyFlags |= isSingleTier ? 0x800L : 0x400L;
                }
                // Single-tier hides the wallet balance text and multi-tier shows it, the opposite
                // of singleTierVisibility.
                balanceVisibility = isSingleTier ? View.GONE : View.VISIBLE;
            } else {
                balanceVisibility = 0;
            }
            // Promo text depends only on slot 3 (bit 0x8) plus the model and invalidation bits.
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData<RideSummaryUI.PromoDetails> promoData;
                if (viewModel != null) {
                    promoData = viewModel.getPromoDetails();
                } else {
                    promoData = null;
                }
                updateLiveDataRegistration(3, promoData);
                if (promoData != null) {
                    promo = promoData.getValue();
                } else {
                    promo = null;
                }
            } else {
                promo = null;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                LiveData<Boolean> isLoadingData;
                if (viewModel != null) {
                    isLoadingData = viewModel.isLoading();
                } else {
                    isLoadingData = null;
                }
                updateLiveDataRegistration(5, isLoadingData);
                // A missing LiveData or null value counts as not loading.
                isLoading = ViewDataBinding.safeUnbox(isLoadingData != null ? isLoadingData.getValue() : null);
            } else {
                isLoading = false;
            }
        } else {
            selectedWalletEstimate = null;
            walletEstimate = null;
            walletEstimateInfo = null;
            promo = null;
            mpesaVisibility = 0;
            primaryTextColor = 0;
            promoTextColor = 0;
            singleTierVisibility = 0;
            fareDiscountTextColor = 0;
            strokeWidth = 0;
            cardVisibility = 0;
            isWalletSelected = false;
            cardBackgroundColor = 0;
            fareTextColor = 0;
            balanceVisibility = 0;
            isLoading = false;
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0L) {
            // Bit 0x80 is set only by invalidateAll, so the listener is attached on the first pass
            // and after later full invalidations, not on every change.
            this.cardView.setOnClickListener(this.clickListener);
        }
        // The text adapters receive the estimate even when it is null; in that case the same block
        // also makes the card GONE.
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.cardView.setVisibility(cardVisibility);
            ViewBindings.setWalletName(this.primaryText, walletEstimate);
            this.materialCard.setVisibility(mpesaVisibility);
            ViewBindings.setWalletBalanceText(this.secondaryText, walletEstimate);
            ViewBindings.setFareText(super.primaryText, walletEstimateInfo);
            ViewBindings.setFareDiscountText(super.tertiaryText, walletEstimateInfo);
        }
        if ((dirtyFlags & 0xd2L) != 0L) {
            this.cardView.setCardBackgroundColor(cardBackgroundColor);
            this.cardView.setStrokeWidth(strokeWidth);
            // The binding adapter only calls setChecked when the checked state actually differs.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, isWalletSelected);
            // The icon adapter gets both estimates and sits under mask 0xd2, so it runs again when
            // only the selection changes.
            ViewBindings.setWalletIcon(this.shapeImage, walletEstimate, selectedWalletEstimate);
            this.primaryText.setTextColor(primaryTextColor);
            super.primaryText.setTextColor(fareTextColor);
            super.secondaryText.setTextColor(promoTextColor);
            super.tertiaryText.setTextColor(fareDiscountTextColor);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            // Visibility for the loading flag is worked out by VisibilityMapper rather than chosen
            // here.
            this.progressIndicator.setVisibility(VisibilityMapper.toVisibility(isLoading));
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // The radio button and its layout share one visibility value taken from slot 0.
            this.radioButton.setVisibility(singleTierVisibility);
            this.linearLayout.setVisibility(singleTierVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.secondaryText.setVisibility(balanceVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            // Promo text goes to the inherited secondary text; the third argument is always
            // Boolean.FALSE from this binding.
            ViewBindings.setPromoText(super.secondaryText, promo, Boolean.FALSE);
        }
    }

    @Override
    public final void onItemClicked(int index, View view) {
        // localize variables for thread safety
        WalletEstimateData viewModel = this.tripInfo;
        // Reads the model and this card's current estimate at click time rather than the last
        // bound values; a null at any step makes the click do nothing.
        if (viewModel != null) {
            Function1<WalletEstimate, Unit> onSelect = viewModel.getOnSelect();
            if (onSelect != null) {
                LiveData<WalletEstimateWithPriceInfo> walletEstimateData = viewModel.getWalletEstimate();
                if (walletEstimateData != null) {
                    WalletEstimateWithPriceInfo walletEstimateInfo = walletEstimateData.getValue();
                    if (walletEstimateInfo != null) {
                        // The callback receives this card's own estimate whichever estimate is
                        // currently selected, leaving the selection change to the view model.
                        onSelect.invoke(walletEstimateInfo.getWalletEstimate());
                    }
                }
            }
        }
    }
}

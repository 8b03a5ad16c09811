/*
 * Keeps the active ride screen in step with a ChatStore view model. Each of the store's six
 * observed LiveData values sets its own bit in dirtyFlags when it changes, and the next
 * executeBindings pass reads those bits to recompute and write only the views that depend on them.
 * Clicks on the card, chips and buttons go through ClickPositionListener objects whose ids
 * onItemClicked routes to store calls or to the store's send-message callback. Text typed in the
 * input flows back into pendingText through an inverse binding listener. Click listeners and the
 * text watcher are attached only in a pass that carries the full-rebind bit, which the
 * constructor's invalidateAll sets.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.click.ClickPositionListener;
import chat.BindingAdapters;
import app.BR;
import app.R;
import app.ui.bindings.ViewBindings;
import app.chat.ChatStore;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.domain.entity.messaging.ChatMessage;
import com.gartara.domain.entity.ride.SafeCar;
import com.gartara.domain.entity.ride.SafeVehicle;
import com.gartara.domain.entity.ride.Service;

import java.util.List;

/**
 * Binds the active ride layout to an ChatStore. Six LiveData fields are tracked with
 * dirty bits 0x1 to 0x20, the view model uses 0x40, and a full rebind uses 0x80. Bits from 0x100
 * upward only record which branch of a conditional expression was taken.
 */
public class ActiveRideBinding extends ItemResultBinding implements ClickPositionListener.ClickCallback {

    /**
     * No included binding layouts are passed to mapBindings for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding tag of their own to fixed slots in the array that
     * mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // ride_image lands in slot 14, which the private constructor hands to the superclass as
        // the ride image, and ride_list lands in slot 15, handed over as the RecyclerView.
        sViewsWithIds.put(R.id.ride_image, 14);
        sViewsWithIds.put(R.id.ride_list, 15);
    }

    // views
    @NonNull
    private final CircularRevealLinearLayout containerLayout;
    @NonNull
    private final Chip chipInfo;
    @NonNull
    private final CircularProgressIndicator progressIndicator;
    @NonNull
    private final MaterialButton iconButton;
    @NonNull
    private final ShapeableImageView imageView;
    @NonNull
    private final MaterialTextView detailsText;
    @NonNull
    private final MaterialButton actionButton;
    @NonNull
    private final CircularRevealLinearLayout vehicleLayout;
    @NonNull
    private final Chip chipLeft;
    @NonNull
    private final Chip chipRight;

    // listeners
    @Nullable
    private final View.OnClickListener rightChipListener;
    @Nullable
    private final View.OnClickListener infoListener;
    @Nullable
    private final View.OnClickListener firstListener;
    @Nullable
    private final View.OnClickListener callListener;
    @Nullable
    private final View.OnClickListener actionListener;
    @Nullable
    private final View.OnClickListener leftChipListener;
    /**
     * Installed on the input only in a full-rebind pass, as the after-change hook. Each edit is
     * pushed into pendingText, whose change sets bit 0x20 and schedules a pass that rewrites the
     * input text and recomputes the send button state.
     */
    @NonNull
    private InverseBindingListener editTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Copies the edited text back into viewModel.pendingText
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input);
                // viewModel
                ChatStore viewModel = ActiveRideBinding.this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no store, or a store whose pendingText is null, the edit stays in the view
                // and nothing is recorded.
                if (viewModelJavaLangObjectNull) {
                    // viewModel.pendingText
                    MutableLiveData<java.lang.String> viewModelPendingText = viewModel.getPendingText();

                    boolean viewModelPendingTextJavaLangObjectNull = (viewModelPendingText) != (null);
                    if (viewModelPendingTextJavaLangObjectNull) {
                        // setValue updates the LiveData synchronously, so the store holds the new
                        // text before this callback returns.
                        viewModelPendingText.setValue(callbackArg_0);
                    }
                }
            }
        };

    // Pending binding flags
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the inflated tree once and fills 16 slots, indices 0 to 15. Every slot is
     * consumed by the private constructor below.
     */
    public ActiveRideBinding(@NonNull final DataBindingComponent bindingComponent,
                             @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActiveRideBinding(@NonNull final DataBindingComponent bindingComponent,
                              @NonNull final View root, @NonNull final Object[] bindings) {
        // The count 6 matches the LiveData slots 0 to 5 that executeBindings registers and
        // onFieldChange dispatches on. The superclass keeps the card, input, list, title, subtitle
        // and ride image views taken from their fixed slots.
        super(bindingComponent, root, 6
            , (com.google.android.material.circularreveal.cardview.CircularRevealCardView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
        );
        // Clearing the tag that mapBindings used to locate each view leaves the view's tag free
        // for other use once mapping is done.
        this.card.setTag(null);
        this.input.setTag(null);
        this.containerLayout = (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.chipInfo = (com.google.android.material.chip.Chip) bindings[10];
        this.chipInfo.setTag(null);
        this.progressIndicator = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[12];
        this.progressIndicator.setTag(null);
        this.iconButton = (com.google.android.material.button.MaterialButton) bindings[13];
        this.iconButton.setTag(null);
        this.imageView = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        this.imageView.setTag(null);
        this.detailsText = (com.google.android.material.textview.MaterialTextView) bindings[5];
        this.detailsText.setTag(null);
        this.actionButton = (com.google.android.material.button.MaterialButton) bindings[6];
        this.actionButton.setTag(null);
        this.vehicleLayout = (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[7];
        this.vehicleLayout.setTag(null);
        this.chipLeft = (com.google.android.material.chip.Chip) bindings[8];
        this.chipLeft.setTag(null);
        this.chipRight = (com.google.android.material.chip.Chip) bindings[9];
        this.chipRight.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        // Links the root view back to this binding so that the binding can be looked up from the
        // view later.
        setRootTag(root);
        // listeners
        this.rightChipListener = new ClickPositionListener(this, 4);
        this.infoListener = new ClickPositionListener(this, 5);
        this.firstListener = new ClickPositionListener(this, 1);
        this.callListener = new ClickPositionListener(this, 6);
        this.actionListener = new ClickPositionListener(this, 2);
        this.leftChipListener = new ClickPositionListener(this, 3);
        // Replaces the initial -1 with 0x80 alone. Because 0x80 is part of every mask in
        // executeBindings, the first pass attaches the listeners and computes every value.
        invalidateAll();
    }

    /**
     * Reads mViewModel at click time, so a store set later is used without re-attaching listeners.
     * While no store is set, every click is ignored.
     */
    @Override
    public final void onItemClicked(int callbackId, View view) {
        switch (callbackId) {
            case (1): {
                // viewModel
                ChatStore viewModel = ActiveRideBinding.this.mViewModel;

                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 1 comes from the card.
                    viewModel.signalArrival();
                }
                break;
            }
            case (2): {
                // viewModel
                ChatStore viewModel = ActiveRideBinding.this.mViewModel;

                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 2 comes from the action button.
                    viewModel.startCall();
                }
                break;
            }
            case (3): {
                // viewModelValue
                ChatStore viewModelValue = ActiveRideBinding.this.mViewModel;

                boolean viewModelJavaLangObjectNull = (viewModelValue) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.sendMessage
                    kotlin.jvm.functions.Function1<String, kotlin.Unit> viewModelSendMessage = viewModelValue.getSendMessageCallback();
                    if (viewModelSendMessage != null) {
                        // The message text is resolved from resources at click time, through the
                        // chip's own Resources.
                        viewModelSendMessage.invoke(chipLeft.getResources().getString(R.string.call_your_passenger));
                    }
                }
                break;
            }
            case (4): {
                // viewModelValue
                ChatStore viewModelValue = ActiveRideBinding.this.mViewModel;

                boolean viewModelJavaLangObjectNull = (viewModelValue) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.sendMessage
                    kotlin.jvm.functions.Function1<String, kotlin.Unit> viewModelSendMessage = viewModelValue.getSendMessageCallback();
                    if (viewModelSendMessage != null) {
                        // Id 4, the right chip, sends the where_are_you string.
                        viewModelSendMessage.invoke(chipRight.getResources().getString(R.string.where_are_you));
                    }
                }
                break;
            }
            case (5): {
                // viewModelValue
                ChatStore viewModelValue = ActiveRideBinding.this.mViewModel;

                boolean viewModelJavaLangObjectNull = (viewModelValue) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.sendMessage
                    kotlin.jvm.functions.Function1<String, kotlin.Unit> viewModelSendMessage = viewModelValue.getSendMessageCallback();
                    if (viewModelSendMessage != null) {
                        // Id 5, the info chip, sends the i_have_arrived string.
                        viewModelSendMessage.invoke(chipInfo.getResources().getString(R.string.i_have_arrived));
                    }
                }
                break;
            }
            case (6): {
                // viewModel
                ChatStore viewModel = ActiveRideBinding.this.mViewModel;

                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.sendMessage(viewModel.consumePendingText())
                    kotlin.jvm.functions.Function1<String, kotlin.Unit> viewModelSendMessage = viewModel.getSendMessageCallback();
                    if (viewModelSendMessage != null) {
                        // Id 6, the icon button, sends whatever consumePendingText returns. The
                        // view's current text is not read here.
                        viewModelSendMessage.invoke(viewModel.consumePendingText());
                    }
                }
                break;
            }
            // Ids with no case do nothing.
            default:
                break;
        }
    }

    @Override
    public void setViewModel(@Nullable ChatStore viewModel) {
        // The field is assigned before the flag is raised, so the scheduled pass reads the new
        // store. Bit 0x40 is part of every mask, so all six LiveData slots are re-registered
        // against the new store in that pass.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        // This only schedules a pass; the views change later, when executeBindings runs.
        super.requestRebind();
    }

    /**
     * Example: if only the message list changes, dirtyFlags is 0x1. Only the 0xc1 block runs and
     * only vehicleLayout is written; the other five sources are neither read nor re-registered.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking a snapshot and clearing it under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // viewModel
        ChatStore viewModel1 = mViewModel;
        // viewModel.messages.empty ? View.VISIBLE : View.GONE
        int messagesVisibility;
        // viewModel.ride.safeCar != null ? View.VISIBLE : View.GONE
        int carDetailsVisibility;
        // carNumber + "•" + model + "•" + colour
        java.lang.String carDetails;
        // viewModel.loading ? View.GONE : View.VISIBLE
        int isCallProgressVisible;
        // viewModel.loading ? close_chat : add_comment
        java.lang.String hint;
        // viewModel.rideImage
        java.lang.String viewModelRideImageGet;
        // viewModel.pendingText
        java.lang.String viewModelPendingTextGet;
        // !TextUtils.isEmpty(viewModel.pendingText)
        boolean sendEnabled;
        // TextUtils.isEmpty(viewModel.pendingText) ? text_disabled : primary
        int iconTintColor;
        // viewModel.ride.safeVehicle.firstName
        java.lang.String ride;
        // viewModel.loading ? View.VISIBLE : View.GONE
        int progressVisibility;
        // viewModel.rating.second
        java.lang.Double rating;

        // 0xff covers the six source bits plus 0x40 and 0x80. A snapshot holding none of them
        // skips all computation.
        if ((dirtyFlags & 0xffL) != 0L) {

            if ((dirtyFlags & 0xc1L) != 0L) {
                // viewModel.messages
                LiveData<List<ChatMessage>> viewModelMessages = null;
                if (viewModel1 != null) {
                    viewModelMessages = viewModel1.getMessages();
                }
                // Observes the store's messages in slot 0. When there is no store, null is
                // registered for the slot and the views fall back to the null-derived values.
                updateLiveDataRegistration(0, viewModelMessages);

                List<ChatMessage> viewModelMessagesGet = null;
                if (viewModelMessages != null) {
                    viewModelMessagesGet = viewModelMessages.getValue();
                }
                // viewModel.messages.empty
                boolean messagesEmpty = false;
                // A null list value counts as not empty.
                if (viewModelMessagesGet != null) {
                    messagesEmpty = viewModelMessagesGet.isEmpty();
                }
                if ((dirtyFlags & 0xc1L) != 0L) {
                    if (messagesEmpty) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // An empty list gives VISIBLE, a list of two messages gives GONE, and a null list
                // gives GONE.
                messagesVisibility = messagesEmpty ? View.VISIBLE : View.GONE;
            } else {
                messagesVisibility = 0;
            }

            if ((dirtyFlags & 0xc2L) != 0L) {
                // viewModel.ride
                LiveData<Service.Ride> viewModelRide = null;
                if (viewModel1 != null) {
                    viewModelRide = viewModel1.getRide();
                }
                updateLiveDataRegistration(1, viewModelRide);

                Service.Ride viewModelRideGet = null;
                if (viewModelRide != null) {
                    viewModelRideGet = viewModelRide.getValue();
                }
                SafeCar viewModelRideSafeCar = null;
                SafeVehicle viewModelRideSafeVehicle = null;
                if (viewModelRideGet != null) {
                    // Only a SafeCar supplies model, number and colour. Any other SafeVehicle
                    // still supplies the first name used for the subtitle.
                    viewModelRideSafeCar = viewModelRideGet.getSafeVehicle() instanceof SafeCar ? (SafeCar) viewModelRideGet.getSafeVehicle() : null;
                    viewModelRideSafeVehicle = viewModelRideGet.getSafeVehicle();
                }
                java.lang.String rideModel = null;
                java.lang.String rideCarNumber = null;
                java.lang.String rideCarColour = null;
                if (viewModelRideSafeCar != null) {
                    rideModel = viewModelRideSafeCar.getModel();
                    rideCarNumber = viewModelRideSafeCar.getCarNumber();
                    rideCarColour = viewModelRideSafeCar.getColour();
                }
                // viewModel.ride.safeCar != null
                boolean rideSafeCarJavaLangObjectNull = (viewModelRideSafeCar) != (null);
                if ((dirtyFlags & 0xc2L) != 0L) {
                    if (rideSafeCarJavaLangObjectNull) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if (viewModelRideSafeVehicle != null) {
                    ride = viewModelRideSafeVehicle.getFirstName();
                } else {
                    ride = null;
                }
                // The details view is shown only when the ride's vehicle is a SafeCar.
                carDetailsVisibility = rideSafeCarJavaLangObjectNull ? View.VISIBLE : View.GONE;
                // A car with number "KAA 1", model "Axio" and colour "Silver" becomes "KAA
                // 1•Axio•Silver".
                carDetails = rideCarNumber + "\u2022" + rideModel + "\u2022" + rideCarColour;
            } else {
                carDetails = null;
                ride = null;
                carDetailsVisibility = 0;
            }

            if ((dirtyFlags & 0xc4L) != 0L) {
                // viewModel.rating
                LiveData<kotlin.Pair<java.lang.String, java.lang.Double>> viewModelRating = null;
                if (viewModel1 != null) {
                    viewModelRating = viewModel1.getRating();
                }
                updateLiveDataRegistration(2, viewModelRating);

                kotlin.Pair<java.lang.String, java.lang.Double> viewModelRatingGet = null;
                if (viewModelRating != null) {
                    viewModelRatingGet = viewModelRating.getValue();
                }
                // Only the pair's second element, the Double, is used; its String part is not read
                // here.
                if (viewModelRatingGet != null) {
                    rating = viewModelRatingGet.getSecond();
                } else {
                    rating = null;
                }
            } else {
                rating = null;
            }

            if ((dirtyFlags & 0xc8L) != 0L) {
                // viewModel.loading
                LiveData<java.lang.Boolean> viewModelLoading = null;
                if (viewModel1 != null) {
                    viewModelLoading = viewModel1.getLoading();
                }
                updateLiveDataRegistration(3, viewModelLoading);

                // safeUnbox turns a missing or null Boolean into false, so a store without a
                // loading value behaves as not loading.
                boolean loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if ((dirtyFlags & 0xc8L) != 0L) {
                    if (loading) {
                        dirtyFlags |= 0x2000L | 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L | 0x10000L;
                    }
                }
                // The progress indicator and the icon button take turns. When loading is true the
                // indicator is VISIBLE and the button GONE; when it is false the reverse holds.
                isCallProgressVisible = loading ? View.GONE : View.VISIBLE;
                progressVisibility = loading ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0xc8L) != 0L) {
                    if (loading) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // When loading is true the hint is close_chat; otherwise it is add_comment.
                hint = loading
                        ? input.getResources().getString(R.string.close_chat)
                        : input.getResources().getString(R.string.add_comment);
            } else {
                hint = null;
                isCallProgressVisible = 0;
                progressVisibility = 0;
            }

            if ((dirtyFlags & 0xd0L) != 0L) {
                // viewModel.rideImage
                LiveData<java.lang.String> viewModelRideImage = null;
                if (viewModel1 != null) {
                    viewModelRideImage = viewModel1.getRideImage();
                }
                updateLiveDataRegistration(4, viewModelRideImage);

                if (viewModelRideImage != null) {
                    viewModelRideImageGet = viewModelRideImage.getValue();
                } else {
                    viewModelRideImageGet = null;
                }
            } else {
                viewModelRideImageGet = null;
            }

            if ((dirtyFlags & 0xe0L) != 0L) {
                // viewModel.pendingText
                MutableLiveData<java.lang.String> viewModelPendingText = null;
                if (viewModel1 != null) {
                    viewModelPendingText = viewModel1.getPendingText();
                }
                updateLiveDataRegistration(5, viewModelPendingText);

                if (viewModelPendingText != null) {
                    viewModelPendingTextGet = viewModelPendingText.getValue();
                } else {
                    viewModelPendingTextGet = null;
                }
                // TextUtils.isEmpty(viewModel.pendingText)
                boolean pendingTextEmpty = TextUtils.isEmpty(viewModelPendingTextGet);
                if ((dirtyFlags & 0xe0L) != 0L) {
                    if (pendingTextEmpty) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // Empty text gives a disabled button tinted text_disabled. Text such as "hi" gives
                // an enabled button tinted primary.
                iconTintColor = pendingTextEmpty
                        ? getColorFromResource(iconButton, R.color.text_disabled)
                        : getColorFromResource(iconButton, R.color.primary);
                sendEnabled = !pendingTextEmpty;
            } else {
                // These defaults never reach a view, because each write below is guarded by the
                // same mask as the block that computes its value.
                viewModelPendingTextGet = null;
                sendEnabled = false;
                iconTintColor = 0;
            }
        } else {
            viewModelPendingTextGet = null;
            ride = null;
            sendEnabled = false;
            messagesVisibility = 0;
            carDetails = null;
            rating = null;
            hint = null;
            viewModelRideImageGet = null;
            progressVisibility = 0;
            isCallProgressVisible = 0;
            carDetailsVisibility = 0;
            iconTintColor = 0;
        }
        // batch finished

        if ((dirtyFlags & 0x80L) != 0L) {
            // Listeners are attached only in a pass carrying 0x80, which means after construction
            // or after a later invalidateAll, not on each data change.
            this.card.setOnClickListener(this.firstListener);
            // Only the after-change hook is set; the before-change and on-change watchers are left
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, editTextAttrChanged);
            this.chipInfo.setOnClickListener(this.infoListener);
            this.iconButton.setOnClickListener(this.callListener);
            this.actionButton.setOnClickListener(this.actionListener);
            this.chipLeft.setOnClickListener(this.leftChipListener);
            this.chipRight.setOnClickListener(this.rightChipListener);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            // Hint, progress visibility and icon button visibility all follow loading, so they are
            // written together.
            this.input.setHint(hint);
            this.progressIndicator.setVisibility(progressVisibility);
            this.iconButton.setVisibility(isCallProgressVisible);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            // Pushes pendingText into the input. This also runs after the user's own edits, which
            // return here through editTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, viewModelPendingTextGet);
            this.iconButton.setEnabled(sendEnabled);
            // The resolved colour int is wrapped as a ColorStateList because that is what the
            // button's icon tint takes.
            this.iconButton.setIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(iconTintColor));
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            // A null URL is passed through when there is no store or no image value; the adapter
            // handles that case.
            BindingAdapters.loadRoundedImage(this.imageView, viewModelRideImageGet);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsText, carDetails);
            this.detailsText.setVisibility(carDetailsVisibility);
            // The subtitle shows the first name of any vehicle type, not only a SafeCar.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, ride);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // vehicleLayout is shown only while the message list is known and empty.
            this.vehicleLayout.setVisibility(messagesVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            // The rating can be null here when there is no store or no rating pair; setRatingText
            // receives it as is.
            ViewBindings.setRatingText(this.title, rating);
        }
    }

    /**
     * @return `true` if a pending databinding existed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after any source change or
            // setViewModel until the next pass clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are overwritten rather than combined with 0x80. That loses nothing,
            // because 0x80 already selects every block.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls: 0 messages, 1 ride, 2
        // rating, 3 loading, 4 rideImage, 5 pendingText.
        switch (localFieldId) {
            case 0 :
                return onMessagesChanged((LiveData<List<ChatMessage>>) object, fieldId);
            case 1 :
                return onRideChanged((LiveData<Service.Ride>) object, fieldId);
            case 2 :
                return onFareChanged((LiveData<kotlin.Pair<java.lang.String, java.lang.Double>>) object, fieldId);
            case 3 :
                return onLoadingChanged((LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onTitleChanged((LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onHintChanged((MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Returning false tells the base class that no rebind is needed.
        return false;
    }
    private boolean onMessagesChanged(LiveData<List<ChatMessage>> MessagesObj, int fieldId) {
        // Only a change reported as BR._all marks the slot. Returning true makes the base class
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRideChanged(LiveData<Service.Ride> RideObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 2, the rating pair, and marks bit 0x4.
     */
    private boolean onFareChanged(LiveData<kotlin.Pair<java.lang.String, java.lang.Double>> FareObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<java.lang.Boolean> LoadingObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 4, the rideImage LiveData, and marks bit 0x10.
     */
    private boolean onTitleChanged(LiveData<java.lang.String> TitleObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 5, pendingText, and marks bit 0x20. That bit drives the input text and the send
     * button state.
     */
    private boolean onHintChanged(MutableLiveData<java.lang.String> HintObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and stores nothing. A value
        // that is not a ChatStore fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ChatStore) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

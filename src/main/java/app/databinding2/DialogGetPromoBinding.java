/*
 * Each bind reads a VehicleTierType's show-event LiveData and writes the current
 * PromoXDialogData's title, subtitle, description and expiry text into four text views. Three bits
 * in dirtyFlags drive rebinding: setItem sets 0x2, a LiveData change reported through
 * onFieldChange sets 0x1, and invalidateAll sets 0x4. executeBindings takes a snapshot of the bits
 * and clears them under the lock. It then re-registers observation of the item's LiveData in field
 * slot 0 and refreshes the texts. A button tap reaches onItemClicked through a
 * ClickPositionListener with source id 1, which runs the dialog data's close action.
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
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.ui.click.ClickPositionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui.bindings.PromoXDialogData;
import app.ui.bindings.VehicleTierType;

/**
 * Binds a VehicleTierType's promo dialog data to four text views and routes the button click to the
 * data's close action.
 */
public class DialogGetPromoBinding extends ItemBinding implements ClickPositionListener.ClickCallback {

  /**
   * Null, so mapBindings expects no included layouts and no extra id-only views; all six entries
   * come from the layout's bound views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsIdMap = null;

  @NonNull
  private final CircularRevealFrameLayout rootLayout;

  @NonNull
  private final MaterialButton button;

  @NonNull
  private final MaterialTextView titleView;

  @NonNull
  private final MaterialTextView descriptionView;

  @NonNull
  private final MaterialTextView amountView;

  @NonNull
  private final MaterialTextView statusView;

  @Nullable
  private final View.OnClickListener clickListener;

  public DialogGetPromoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The six-slot array holds the root layout at index 0 and the button and four text views at
    // 1–5, in the order the private constructor casts them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsIdMap));
  }

  private DialogGetPromoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot: slot 0 observes the item's show-event LiveData.
    super(bindingComponent, root, 1);
    rootLayout = (CircularRevealFrameLayout) bindings[0];
    // Each view's binding tag is cleared once it has been picked up from the array.
    rootLayout.setTag(null);
    button = (MaterialButton) bindings[1];
    button.setTag(null);
    titleView = (MaterialTextView) bindings[2];
    titleView.setTag(null);
    descriptionView = (MaterialTextView) bindings[3];
    descriptionView.setTag(null);
    amountView = (MaterialTextView) bindings[4];
    amountView.setTag(null);
    statusView = (MaterialTextView) bindings[5];
    statusView.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ClickPositionListener(this, 1);
    // Replaces the all-ones initial mask with 0x4 and schedules the first bind, which attaches the
    // click listener and fills the texts.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /**
   * Only a BR.all notification marks the value bit and returns true, which asks for a rebind; any
   * other field id is ignored.
   */
  private boolean onLiveDataChanged(LiveData<PromoXDialogData> LiveData, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed field, so changes reported for any other slot are ignored.
    if (localFieldId != 0) {
      return false;
    }
    return onLiveDataChanged((LiveData<PromoXDialogData>) object, fieldId);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
    // Any id other than BR.item returns false, telling the caller that this layout has no such
    // variable.
    if (BR.item == variableId) {
      setItem((VehicleTierType) value);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable VehicleTierType item) {
    // Stores the item, sets bit 0x2 under the lock, notifies BR.item observers and then asks for a
    // rebind.
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen together under the lock, so a bit set by another thread after
      // this point triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    @Nullable VehicleTierType item = this.item;
    String amountText = null;
    String promoXDialogSubTitle = null;
    String promoXDialogDescription = null;
    String promoXDialogTitle = null;
    String promoXDialogExpireText = null;
    @Nullable PromoXDialogData amount = null;
    @Nullable LiveData<PromoXDialogData> itemDialogData = null;
    // 0x7 covers all three bits, so any change re-reads the whole chain from the item to the show
    // event to its current value.
    if ((dirtyFlags & 0x7L) != 0) {
      itemDialogData = item != null ? item.getShowEvent() : null;
      // Re-registering slot 0 moves observation to the current LiveData, or drops it when null, so
      // later values reach onLiveDataChanged.
      updateLiveDataRegistration(0, itemDialogData);
      // A null item, LiveData or value leaves all four strings null, which clears every text view.
      amount = itemDialogData != null ? itemDialogData.getValue() : null;
      if (amount != null) {
        // read PromoXDialogData.title
        promoXDialogTitle = amount.getTitle();
        // read PromoXDialogData.subTitle
        promoXDialogSubTitle = amount.getSubTitle();
        // read PromoXDialogData.description
        promoXDialogDescription = amount.getDescription();
        // amountView shows the description, while descriptionView shows the subtitle.
        amountText = promoXDialogDescription;
        // read PromoXDialogData.expireText
        promoXDialogExpireText = amount.getExpireText();
      }
    }
    // The listener object never changes, so it is attached only on a full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {
      this.button.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, promoXDialogTitle);
      TextViewBindingAdapter.setText(this.descriptionView, promoXDialogSubTitle);
      TextViewBindingAdapter.setText(this.amountView, amountText);
      TextViewBindingAdapter.setText(this.statusView, promoXDialogExpireText);
    }
  }
  // Listener Stub Implementations

  @Override
  public final void onItemClicked(int positionSourceId, View view) {
    // item.getShowEvent().getValue().getOnClose(), each step null-checked
    VehicleTierType item1 = this.item;
    // positionSourceId is not checked because 1 is the only source. The chain is read at click
    // time, so the tap uses the LiveData's newest value even if no rebind has happened yet.
    if (item1 != null) {
      LiveData<PromoXDialogData> itemDialogData = item1.getShowEvent();
      if (itemDialogData != null) {
        PromoXDialogData dialogData = itemDialogData.getValue();
        if (dialogData != null) {
          Function0<Unit> onClose = dialogData.getOnClose();
          if (onClose != null) {
            // A null at any step turns the click into a no-op.
            onClose.invoke();
          }
        }
      }
    }
  }

  // bit mask of the bindings that still have to be executed
  private long dirtyFlags = 0xffffffffffffffffL;

}

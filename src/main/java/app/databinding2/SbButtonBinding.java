/*
 * Binds one SBButtonData onto two MaterialButtons, the primaryButton here and the inherited
 * actionButton, which both receive the same text, enabled flag, corner style and all-caps setting.
 * State visibility and button type choose which button is shown: UnElevated shows primaryButton
 * and Outline shows actionButton. A hidden state, a null state or any other type hides both.
 * setState sets bit 0x1 and invalidateAll sets 0x2. Inside executeBindings, further bits are set
 * only on the local copy of the mask to record which branches were taken. Both buttons' clicks end
 * in the state's onClick.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import ui.button.SBButtonData;
import ui.button.SBButtonStyle;
import ui.button.SBButtonType;
import app.ui.click.ClickPositionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui.bindings.ViewBindings;

public class SbButtonBinding extends StateButtonBinding implements ClickPositionListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsIdMap = null;

  @NonNull
  private final CircularRevealFrameLayout rootLayout;

  @NonNull
  private final MaterialButton primaryButton;

  @Nullable
  private final View.OnClickListener primaryClickListener;

  @Nullable
  private final View.OnClickListener secondaryClickListener;

  public SbButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root layout at index 0, primaryButton at index 1, and at index 2 the button
    // handed to the superclass as actionButton.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsIdMap));
  }

  private SbButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local field slots: the state is not observed, so it only changes through setState.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[2]
        );
    this.rootLayout = (CircularRevealFrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.primaryButton = (MaterialButton) bindings[1];
    this.primaryButton.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    // listeners
    primaryClickListener = new ClickPositionListener(this, 1);
    this.secondaryClickListener = new ClickPositionListener(this, 2);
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
      // 0x2 is the full-refresh bit; it replaces the all-ones initial mask.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setState(@Nullable SBButtonData state) {
    this.state = state;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so every change notification is refused.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
    if (BR.state == variableId) {
      setState((SBButtonData) value);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    boolean stateVisible = false;
    boolean stateAllCaps = false;
    @Nullable SBButtonStyle stateStyle = null;
    boolean stateEnabled = false;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    @Nullable SBButtonData state = this.state;
    String stateText = null;
    int primaryVisibility = 0;
    int actionVisibility = 0;
    @Nullable SBButtonType stateType = null;
    boolean isOutline = false;
    boolean isUnElevated = false;
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null state every value keeps its default: both buttons are disabled, their text is
      // null and both end up GONE.
      if (state != null) {
        // read SBButtonData.isVisible()
        stateVisible = state.isVisible();
        // read SBButtonData.isAllCaps()
        stateAllCaps = state.getTextAllCapital();
        // read SBButtonData.getStyle()
        stateStyle = state.getSbButtonStyle();
        // read SBButtonData.getText()
        stateText = state.getText();
        // read SBButtonData.isEnabled()
        stateEnabled = state.isEnabled();
      }

      if ((dirtyFlags & 0x3L) != 0) {
        if (stateVisible) {
            // These bits are written to the local mask only, never to the field; 0x20 and 0x80
            // mark the visible branch that the 0xa0 test below checks.
            dirtyFlags |= 0x20L | 0x80L;
        }
        else {
            dirtyFlags |= 0x10L | 0x40L;
        }
      }
    }
    // the button type is only read when the buttons are visible
    if ((dirtyFlags & 0xa0L) != 0) {
      if (state != null) {
        // read SBButtonData.getType()
        stateType = state.getSbButtonType();
      }

      if ((dirtyFlags & 0xa0L) != 0) {
        // Comparing from the enum constant gives false when stateType is null, not an exception.
        isUnElevated = SBButtonType.UnElevated.equals(stateType);
        isOutline = SBButtonType.Outline.equals(stateType);
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // A hidden state forces both type flags false, so neither button shows whatever type the
      // data carries.
      if (!stateVisible) {
        isOutline = false;
      }
      if (!stateVisible) {
        isUnElevated = false;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      if (isOutline) {
          dirtyFlags |= 0x200L;
      }
      else {
          dirtyFlags |= 0x100L;
      }

      if (isUnElevated) {
          dirtyFlags |= 0x8L;
      }
      else {
          dirtyFlags |= 0x4L;
      }

      // Example: a visible state of type Outline gives isOutline true and isUnElevated false, so
      // primaryButton is GONE and actionButton is VISIBLE.
      primaryVisibility = (isUnElevated) ? View.VISIBLE : View.GONE;
      actionVisibility = (isOutline) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.primaryButton.setEnabled(stateEnabled);
      TextViewBindingAdapter.setText(this.primaryButton, stateText);
      this.primaryButton.setVisibility(primaryVisibility);
      ViewBindings.setButtonCornerRadius(this.primaryButton, stateStyle);
      this.actionButton.setEnabled(stateEnabled);
      TextViewBindingAdapter.setText(this.actionButton, stateText);
      this.actionButton.setVisibility(actionVisibility);
      ViewBindings.setButtonCornerRadius(this.actionButton, stateStyle);

      // setAllCaps needs API 14; both buttons get it.
      if(getBuildSdkInt() >= 14) {
        this.primaryButton.setAllCaps(stateAllCaps);
        this.actionButton.setAllCaps(stateAllCaps);
      }
    }
    // The listener objects never change, so they are attached only on a full invalidation.
    if ((dirtyFlags & 0x2L) != 0) {
      this.primaryButton.setOnClickListener(this.primaryClickListener);
      this.actionButton.setOnClickListener(this.secondaryClickListener);
    }
  }
  // Listener Stub Implementations

  @Override
  public final void onItemClicked(int positionSourceId, View view) {
    // Both cases read the state at click time and call the same onClick; a null state or null
    // onClick makes the tap a no-op.
    switch(positionSourceId) {
      case 1: {
        // state
        SBButtonData state1 = this.state;
        if (state1 != null) {
          // state.getOnClick()
          Function0<Unit> stateOnClick1 = state1.getOnClick();
          if (stateOnClick1 != null) {
            stateOnClick1.invoke();
          }
        }
        break;
      }
      case 2: {
        // state
        SBButtonData state2 = this.state;
        if (state2 != null) {
          // state.getOnClick()
          Function0<Unit> stateOnClick2 = state2.getOnClick();
          if (stateOnClick2 != null) {
            stateOnClick2.invoke();
          }
        }
        break;
      }
    }
  }

  // bit mask of the bindings that still have to be executed
  private long dirtyFlags = 0xffffffffffffffffL;
}

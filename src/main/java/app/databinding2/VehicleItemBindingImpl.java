/*
 * Builds the started ride sheet's binding. mapBindings fills 13 slots, with the root at 0 and each
 * id in sViewsWithIds at its index, and the constructor hands slots 1 to 12 to the superclass
 * constructor, wrapping slot 4 in a nested binding. No dirty bits are kept: executeBindings does
 * nothing and hasPendingBindings is always false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.presentation.ui.customview.BodaSafeVehicleItem;
import com.gartara.presentation.ui.customview.component.SBButtonLayout;

/**
 * Binding for vehicle_item, the started ride's sheet (RideStartedFragment inflates it as
 * VehicleItemBinding2): the views it reads, and the help link row it reads as vehicleOptions.
 * No variables.
 */
public class VehicleItemBindingImpl extends VehicleItemBinding2 {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each index must match the cast that the private constructor applies to that slot. For
    // example, helpLink at index 4 is read as bindings[4] and must be a TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.buttonLayout, 1);
    sViewsWithIds.put(app.R.id.vehicleCard, 2);
    sViewsWithIds.put(app.R.id.vehicleName, 3);
    sViewsWithIds.put(app.R.id.helpLink, 4);
    sViewsWithIds.put(app.R.id.leftPanel, 5);
    sViewsWithIds.put(app.R.id.rightPanel, 6);
    sViewsWithIds.put(app.R.id.summaryCard, 7);
    sViewsWithIds.put(app.R.id.badgeFrame, 8);
    sViewsWithIds.put(app.R.id.badgeText, 9);
    sViewsWithIds.put(app.R.id.safeVehicleItem, 10);
    sViewsWithIds.put(app.R.id.priceText, 11);
    sViewsWithIds.put(app.R.id.etaText, 12);
  }

  public VehicleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 13 slots are the root plus the twelve ids above; no included layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private VehicleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 becomes an Options binding rooted at the help link view, so the superclass receives a
    // binding object for that row instead of the bare TextView.
    super(bindingComponent, root, 0, (SBButtonLayout) bindings[1], (CircularRevealCardView) bindings[2],
        (MaterialTextView) bindings[3], new Options(bindingComponent, (TextView) bindings[4]),
        (CircularRevealLinearLayout) bindings[5], (CircularRevealLinearLayout) bindings[6],
        (CircularRevealCardView) bindings[7], (CircularRevealFrameLayout) bindings[8],
        (MaterialTextView) bindings[9], (BodaSafeVehicleItem) bindings[10], (MaterialTextView) bindings[11],
        (MaterialTextView) bindings[12]);
    ((View) bindings[0]).setTag(null);
    // setRootTag stores this binding on the root so the library can find it from the view later.
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
    // Still requests a rebind, even though executeBindings has nothing to apply.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  /** The help link row; it binds no variables of its own. */
  private static final class Options extends PaymentOptionView {
    Options(DataBindingComponent bindingComponent, TextView helpLink) {
      // The help TextView is passed both as the nested binding's root and as its view, with zero
      // local fields.
      super(bindingComponent, helpLink, 0, helpLink);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
      // Like the outer binding, Options refuses every variable and never reports pending work.
      return false;
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }
}

/*
 * Binds a bottom sheet table whose five included rows are filled on each full rebind with fixed
 * positions 0 to 4 and titles from string resources. The constructor maps twelve views, passes six
 * of them up to TableItemsBinding and keeps the five row bindings as contained children. Only
 * invalidateAll sets the single dirty bit 0x1. executeBindings then pushes a position and a title
 * into each row and runs that row's own pass at once, where the parity of the position picks the
 * row colour. The binding takes no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.R;

public class FragmentBusinessHoursBottomSheetBinding extends TableItemsBinding {
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);

  private static final SparseIntArray viewsWithIds;

  // views
  private final ConstraintLayout rootLayout;

  private final TitledItemBinding dayBinding;

  private final TitledItemBinding mondayBinding;

  private final TitledItemBinding tuesdayBinding;

  private final TitledItemBinding wednesdayBinding;

  private final TitledItemBinding thursdayBinding;

  private long dirtyFlags = -1;
  static {
    String[] includesDayBinding = {"business_hours_table_item", "business_hours_table_item", "business_hours_table_item", "business_hours_table_item", "business_hours_table_item"};
    int[] includesDayBinding_3 = {2, 3, 4, 5, 6};
    int[] includesDayBinding_5 = {R.layout.business_hours_table_item, R.layout.business_hours_table_item, R.layout.business_hours_table_item, R.layout.business_hours_table_item, R.layout.business_hours_table_item};
    // The five row includes sit inside the view at binding index 1, the table, and fill slots 2
    // through 6.
    includes.setIncludes(1, includesDayBinding, includesDayBinding_3, includesDayBinding_5);
    viewsWithIds = new SparseIntArray();
    // Views found only by these ids get slots 7 to 11. The constructor passes them up as action
    // button, title text, divider, header row and value text.
    viewsWithIds.put(R.id.s, 7);
    viewsWithIds.put(R.id.r, 8);
    viewsWithIds.put(R.id.d0, 9);
    viewsWithIds.put(R.id.Q, 10);
    viewsWithIds.put(R.id.C, 11);
  }

  public FragmentBusinessHoursBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
  }

  private FragmentBusinessHoursBottomSheetBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast relies on the slot order set by the includes table and id map above.
    super(bindingComponent, root, 0
        , (TextView) bindings[8], (ImageButton) bindings[7], (TextView) bindings[11], (TableRow) bindings[10], (TableLayout) bindings[1], (View) bindings[9]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.dayBinding = (TitledItemBinding) bindings[2];
    setContainedBinding(this.dayBinding);
    this.mondayBinding = (TitledItemBinding) bindings[3];
    setContainedBinding(this.mondayBinding);
    this.tuesdayBinding = (TitledItemBinding) bindings[4];
    setContainedBinding(this.tuesdayBinding);
    this.wednesdayBinding = (TitledItemBinding) bindings[5];
    setContainedBinding(this.wednesdayBinding);
    this.thursdayBinding = (TitledItemBinding) bindings[6];
    setContainedBinding(this.thursdayBinding);
    this.table.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Only invalidateAll sets bit 0x1, so the rows receive their values on the first pass and
    // after each full invalidation, and at no other time.
    if ((dirtyFlags & 0x1L) != 0) {
      // In the row binding, positions 0, 2 and 4 are even and 1 and 3 are odd, so the five rows
      // alternate background colours, starting with the even colour.
      this.dayBinding.setPosition(0);
      this.dayBinding.setTitle(getRoot().getResources().getString(R.string.h));
      this.mondayBinding.setPosition(1);
      this.mondayBinding.setTitle(getRoot().getResources().getString(R.string.j));
      this.tuesdayBinding.setPosition(2);
      this.tuesdayBinding.setTitle(getRoot().getResources().getString(R.string.k));
      this.wednesdayBinding.setPosition(3);
      this.wednesdayBinding.setTitle(getRoot().getResources().getString(R.string.i));
      this.thursdayBinding.setPosition(4);
      this.thursdayBinding.setTitle(getRoot().getResources().getString(R.string.g));
    }
    // Running the children here applies the position and title just set within this same pass,
    // instead of waiting for their own scheduled rebind.
    executeBindingsOn(dayBinding);
    executeBindingsOn(mondayBinding);
    executeBindingsOn(tuesdayBinding);
    executeBindingsOn(wednesdayBinding);
    executeBindingsOn(thursdayBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding's bit is still set or any row binding is dirty, checked in order.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (dayBinding.hasPendingBindings()) {
      return true;
    }
    if (mondayBinding.hasPendingBindings()) {
      return true;
    }
    if (tuesdayBinding.hasPendingBindings()) {
      return true;
    }
    if (wednesdayBinding.hasPendingBindings()) {
      return true;
    }
    if (thursdayBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Children are invalidated before requestRebind, so their full rebind happens within this
        // binding's pass.
        dirtyFlags = 1;
    }
    dayBinding.invalidateAll();
    mondayBinding.invalidateAll();
    tuesdayBinding.invalidateAll();
    wednesdayBinding.invalidateAll();
    thursdayBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id and value and stores nothing; this binding has no settable variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Each row binding gets the same owner as the sheet.
    dayBinding.setLifecycleOwner(lifecycleOwner);
    mondayBinding.setLifecycleOwner(lifecycleOwner);
    tuesdayBinding.setLifecycleOwner(lifecycleOwner);
    wednesdayBinding.setLifecycleOwner(lifecycleOwner);
    thursdayBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

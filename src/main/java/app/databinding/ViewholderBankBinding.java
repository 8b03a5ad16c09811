/*
 * Draws one Bank into a row: a LinearLayout root holding the logo image and the name text, mapped
 * as slots 0 to 2. setBank, declared in BankItemBinding, writes mBank, ORs dirty bit 0x1 and asks
 * for a rebind. executeBindings swaps the dirty bits to zero under the lock, reads logo and name,
 * and hands them to ImageViewBinder.loadImage and the TextView adapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import bankaccount.Bank;
import ui.binding.ImageViewBinder;

/**
 * Shows the bank's logo and name.
 */
public class ViewholderBankBinding extends BankItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ViewholderBankBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewholderBankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is set alone; since 0x2 & 0x3 is nonzero, the constructor's call makes the first
      // executeBindings draw the views even while mBank is still null.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial all-ones value, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // A non-Bank object passed under BR.bank throws ClassCastException from the cast.
    if (BR.bank == variableId) {
      setBank((Bank) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBank(@Nullable Bank Bank) {
    this.mBank = Bank;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bank);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags together under the lock means a setBank that arrives during
    // drawing leaves its bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Bank bank = mBank;
    String bankBankLogo = null;
    String bankBankName = null;
    // Example: setBank(b) before the first pass leaves 0x2|0x1 = 0x3, and after it leaves 0x1;
    // both pass this test.
    if ((dirtyFlags & 0x3L) != 0) {
      if (bank != null) {
        // read bank.bankLogo
        bankBankLogo = bank.getBankLogo();
        // read bank.bankName
        bankBankName = bank.getBankName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ImageViewBinder.loadImage(this.mboundView1, bankBankLogo);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bankBankName);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bank
      flag 1 (0x2L): null
  flag mapping end*/
}

/*
 * Draws one BankAccount into a row: a LinearLayout root holding a logo image and two text views
 * for the account's name and number. setAccount stores the account, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later takes and clears the dirty bits under the object's lock
 * and pushes the three values into the views. invalidateAll sets bit 0x2 alone, which also passes
 * the 0x3 check, so the constructor's call forces a first full draw before any account is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import bankaccount.BankAccount;
import ui.binding.ImageViewBinder;

/**
 * Shows the account's bank logo, its name and its number.
 */
public class ViewholderAccountBinding extends databinding.ItemLastUsedAccountBinding {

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
  @NonNull
  private final android.widget.TextView mboundView3;

  public ViewholderAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four view slots are mapped from the root, indices 0 to 3, one per mboundView field; there
    // are no includes and no id lookup.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewholderAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so the initial all-ones value is replaced by bit 0x2 alone and a
      // later setAccount adds 0x1 to it.
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false, telling the caller this binding has no such variable; a
    // non-BankAccount value under BR.account throws ClassCastException from the cast.
    if (BR.account == variableId) {
      setAccount((BankAccount) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAccount(@Nullable BankAccount Account) {
    this.mAccount = Account;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.account);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so no field change ever triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BankAccount account = mAccount;
    String accountBankBankLogo = null;
    String accountAccountName = null;
    String accountAccountNumber = null;
    // Either flag refreshes all three views together; with a null account each view receives null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (account != null) {
        // read account.bank.bankLogo
        accountBankBankLogo = account.getBank().getBankLogo();
        // read account.accountName
        accountAccountName = account.getAccountName();
        // read account.accountNumber
        accountAccountNumber = account.getAccountNumber();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ImageViewBinder.loadImage(this.mboundView1, accountBankBankLogo);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, accountAccountName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, accountAccountNumber);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): account
      flag 1 (0x2L): null
  flag mapping end*/
}

/*
 * Builds the amount screen's binding from a 21-slot view array and keeps a bitmask of pending
 * changes. setLabel, setItem and setIsLoading each store their value, set one bit, notify
 * observers and request a rebind. executeBindings takes and clears the mask under the lock,
 * updates only the views whose inputs changed, sets the toolbar title on a full invalidation and
 * finally runs the nested toolbar binding. The toolbar is registered as local field 0, so its
 * changes come back through onFieldChange and also mark this binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.gartara.android_core_ui.presentation.views.BalanceView;
import com.gartara.android_core_ui.presentation.views.BodaAmountInputEditText;

import app.BR;
import app.R;
import bankaccount.Bank;
import bankaccount.BankAccount;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.binding.ImageViewBinder;

public class BalanceCardBindingImpl extends BalanceCardBinding {
  /**
   * Says that the root (slot 0) includes the toolbar_syberel layout, whose binding lands in slot
   * 5.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slots 6 to 20 hold views that have ids but no bound expression; slots 0 to 5 are filled from
   * the layout's binding tags and the include.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    sIncludes.setIncludes(0, new String[] {"toolbar_syberel"}, new int[] {5}, new int[] {R.layout.toolbar_syberel});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button, 6);
    sViewsWithIds.put(R.id.tv_balance_label, 7);
    sViewsWithIds.put(R.id.content_layout, 8);
    sViewsWithIds.put(R.id.text_input_layout_amount, 9);
    sViewsWithIds.put(R.id.input_amount, 10);
    sViewsWithIds.put(R.id.tv_envelope_type_label, 11);
    sViewsWithIds.put(R.id.bottom_layout, 12);
    sViewsWithIds.put(R.id.top_divider2, 13);
    sViewsWithIds.put(R.id.top_divider, 14);
    sViewsWithIds.put(R.id.progress_bar, 15);
    sViewsWithIds.put(R.id.payment_method_title, 16);
    sViewsWithIds.put(R.id.balance, 17);
    sViewsWithIds.put(R.id.card_view_layout, 18);
    sViewsWithIds.put(R.id.ok_button, 19);
    sViewsWithIds.put(R.id.cancel_button, 20);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  /**
   * The bits are 0x1 for a toolbar change, 0x4 for the loading flag, 0x10 for the account, 0x20
   * for the label and 0x40 for a full invalidation; -1 leaves every bit pending until the
   * constructor's invalidateAll resets the mask to 0x40.
   */
  private long mDirtyFlags = -1L;

  public BalanceCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private BalanceCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count because one observable, the included toolbar binding, is
    // watched.
    super(bindingComponent, root, 1
        , (BalanceView) bindings[17]
        , (CardView) bindings[6]
        , (Button) bindings[20]
        , (LinearLayout) bindings[18]
        , (BodaAmountInputEditText) bindings[10]
        , (Button) bindings[19]
        , (TextView) bindings[16]
        , (ProgressBar) bindings[15]
        , (TextInputLayout) bindings[9]
        , (View) bindings[14]
        , (ToolbarTitleBinding) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (View) bindings[13]
        , (TextView) bindings[11]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[12]
        , (ShimmerFrameLayout) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the binding tags that were used to find these views during mapping.
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    // Registers the toolbar binding so its property changes reach onFieldChange with id 0.
    setContainedBinding(this.toolbarLayout);
    this.tvBalanceValue.setTag(null);
    this.tvBank.setTag(null);
    this.shimmerDarkPlaceHolderLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 64 is 0x40, the bit that selects every branch in executeBindings: for example, 0x40 &
        // 0x44, 0x40 & 0x50 and 0x40 & 0x60 are all nonzero.
        mDirtyFlags = 64L;
    }
    // The toolbar is invalidated too, so its own views are refreshed in the same pass.
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // BR.bankAccount routes to setItem, and an id that none of these branches knows returns
      // false, so the caller can tell the variable was not taken.
      if (BR.maxAmount == variableId) {
        setMaxAmount((Double) variable);
      }
      else if (BR.isLoading == variableId) {
        setIsLoading((Boolean) variable);
      }
      else if (BR.minAmount == variableId) {
        setMinAmount((Double) variable);
      }
      else if (BR.bankAccount == variableId) {
        setItem((BankAccount) variable);
      }
      else if (BR.label == variableId) {
        setLabel((String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setLabel(@Nullable String Label) {
    this.mLabel = Label;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.label);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable BankAccount Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.bankAccount);
    super.requestRebind();
  }
  /**
   * Unlike the other setters, this one stores the value without setting a dirty bit or requesting
   * a rebind.
   */
  public void setMaxAmount(@Nullable Double MaxAmount) {
    this.mMaxAmount = MaxAmount;
  }
  public void setMinAmount(@Nullable Double MinAmount) {
    this.mMinAmount = MinAmount;
  }
  @Override
  public void setIsLoading(@Nullable Boolean IsLoading) {
    this.mIsLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isLoading);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarLayout((ToolbarTitleBinding) object, fieldId);
    }
    return false;
  }

  private boolean onToolbarLayout(
    ToolbarTitleBinding ToolbarLayout, int fieldId) {
    switch (fieldId) {
      // Any change to the toolbar's bindable state sets bit 0x1; returning true tells the base
      // class a rebind is needed, and hasPendingBindings sees the nonzero mask.
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
          return true;
        }
      }
    }
      return false;
    }

  @Override
  protected void executeBindings() {
    // Copying and clearing the mask under the lock means a setter called during this pass sets its
    // bit again and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean isLoading = mIsLoading;
    BankAccount item = mItem;
    java.lang.String label = mLabel;
    int shimmerVisibility = android.view.View.VISIBLE;
    java.lang.String itemBankLogo = null;
    java.lang.String itemBankBankName = null;
    Bank itemBank = null;

    if ((dirtyFlags & 0x44L) != 0) {
        // safeUnbox turns null into false, so a null loading flag hides the shimmer: isLoading
        // true keeps it VISIBLE, while false or null gives GONE.
        boolean safeUnboxIsLoading = ViewDataBinding.safeUnbox(isLoading);
        if ((dirtyFlags & 0x44L) != 0) {
            dirtyFlags |= safeUnboxIsLoading ? 0x100L : 0x80L;
        }
        if (!safeUnboxIsLoading) {
            shimmerVisibility = android.view.View.GONE;
        }
    }
    if ((dirtyFlags & 0x50L) != 0) {
        // The null check at each step means a missing account or bank leaves the name and logo
        // null instead of throwing.
        if (item != null) {
            itemBank = item.getBank();
        }
        if (itemBank != null) {
            itemBankBankName = itemBank.getBankName();
            itemBankLogo = itemBank.getBankLogo();
        }
    }
    if ((dirtyFlags & 0x50L) != 0) {
        ImageViewBinder.loadImage(this.mboundView1, itemBankLogo);
      TextViewBindingAdapter.setText(this.tvBalanceValue, itemBankBankName);
    }
    if ((dirtyFlags & 0x40L) != 0) {
        // The title comes from a fixed string resource, so it is set only on a full invalidation
        // (0x40).
        this.toolbarLayout.setTitle(getRoot().getResources().getString(R.string.payment_method_title));
    }
    if ((dirtyFlags & 0x60L) != 0) {
        TextViewBindingAdapter.setText(this.tvBank, label);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      this.shimmerDarkPlaceHolderLayout.setVisibility(shimmerVisibility);
    }
    // Runs the toolbar's pending bindings after this layout's own, on every pass.
    executeBindingsOn(toolbarLayout);
  }
}

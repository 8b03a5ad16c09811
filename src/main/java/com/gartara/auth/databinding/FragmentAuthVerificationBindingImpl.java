/*
 * Binds four variables of the verification screen to its header icon, progress bar, resend action
 * and subtitle: the loading flag, the phone number, the seconds left before resend and the
 * WhatsApp choice. Each setter stores its value, sets one dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock, and writes every bound view at
 * once when any bit is set. The constructor's invalidateAll sets the extra bit 0x10, so the first
 * pass runs even if no variable was ever set.
 */
package com.gartara.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.gartara.auth.BR;
import com.gartara.auth.R;
import ui.binding.VisibilityMapper;

/**
 * Shows the phone number the code went to, the channel icon (WhatsApp or SMS), the resend action with its countdown, and the progress bar while loading.
 */
public class FragmentAuthVerificationBindingImpl extends FragmentAuthVerificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array, with slot 0 kept for the root. The
    // casts passed to the superclass constructor rely on these slot numbers, so a change here
    // needs the matching change there.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barrierInput, 1);
    sViewsWithIds.put(R.id.barrierToolbar, 2);
    sViewsWithIds.put(R.id.etVerificationCode, 3);
    sViewsWithIds.put(R.id.ivBackNavigation, 4);
    sViewsWithIds.put(R.id.ivHeader, 5);
    sViewsWithIds.put(R.id.progressBar, 6);
    sViewsWithIds.put(R.id.tv_error, 7);
    sViewsWithIds.put(R.id.tvHeader, 8);
    sViewsWithIds.put(R.id.tvHelpCallSupport, 9);
    sViewsWithIds.put(R.id.tvHelpPrimaryAction, 10);
    sViewsWithIds.put(R.id.tvHelpTitle, 11);
    sViewsWithIds.put(R.id.tvSubtitle, 12);
    sViewsWithIds.put(R.id.vgHelp, 13);
    sViewsWithIds.put(R.id.vgLoading, 14);
    sViewsWithIds.put(R.id.vgPhoneNumber, 15);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentAuthVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots: the root plus the fifteen ids mapped above. sIncludes is null, so there are
    // no included layouts to map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentAuthVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[1]
        , (androidx.constraintlayout.widget.Barrier) bindings[2]
        , (com.gartara.auth.presentation.core.maskededittext.MaskedEditText) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ProgressBar) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (com.gartara.auth.presentation.core.FocusAwareLayout) bindings[14]
        , (com.gartara.auth.presentation.core.FocusAwareLayout) bindings[15]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first pass shows the current variable values, which may be
    // null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any bits already set are dropped. 0x10 alone still passes the
      // 0x1f test in executeBindings and rewrites every view.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending while any dirty bit is set; executeBindings resets the flags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unknown ids return false, so the caller can tell the variable does not belong to this
    // layout. A value of the wrong type throws ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.isLoading == variableId) {
      setIsLoading((Boolean) variable);
    }
    else if (BR.phoneNumber == variableId) {
      setPhoneNumber((String) variable);
    }
    else if (BR.secondsToResend == variableId) {
      setSecondsToResend((Integer) variable);
    }
    else if (BR.verifyByWhatsapp == variableId) {
      setVerifyByWhatsapp((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsLoading(@Nullable Boolean IsLoading) {
    this.mIsLoading = IsLoading;
    synchronized(this) {
      // Bit 0x1; the other setters use 0x2, 0x4 and 0x8, following the flag table below.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isLoading);
    super.requestRebind();
  }

  @Override
  public void setPhoneNumber(@Nullable String PhoneNumber) {
    this.mPhoneNumber = PhoneNumber;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.phoneNumber);
    super.requestRebind();
  }

  @Override
  public void setSecondsToResend(@Nullable Integer SecondsToResend) {
    this.mSecondsToResend = SecondsToResend;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.secondsToResend);
    super.requestRebind();
  }

  @Override
  public void setVerifyByWhatsapp(@Nullable Boolean VerifyByWhatsapp) {
    this.mVerifyByWhatsapp = VerifyByWhatsapp;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.verifyByWhatsapp);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the superclass was given zero local fields, so no observed field can
    // trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen under the lock, so a setter running meanwhile sets bits for the
      // next pass instead of having them lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean isLoading = mIsLoading;
    String phoneNumber = mPhoneNumber;
    Integer secondsToResend = mSecondsToResend;
    Boolean verifyByWhatsapp = mVerifyByWhatsapp;
    // safeUnbox turns null into false or 0, so an unset secondsToResend counts as 0 and enables
    // resend.
    boolean isLoadingUnboxed = ViewDataBinding.safeUnbox(isLoading);
    int secondsToResendUnboxed = ViewDataBinding.safeUnbox(secondsToResend);
    boolean verifyByWhatsappUnboxed = ViewDataBinding.safeUnbox(verifyByWhatsapp);
    // The code can be sent again once the countdown has run out.
    boolean canResend = secondsToResendUnboxed <= 0;
    // For example, 30 seconds left gives title_resend_otp formatted with 30 and a disabled action.
    // 0 or less gives label_resend_otp and an enabled action.
    String resendText = canResend
        ? getRoot().getResources().getString(R.string.label_resend_otp)
        : getRoot().getResources().getString(R.string.title_resend_otp, secondsToResendUnboxed);
    // One shared test covers all five bits, so changing any one variable rewrites all five view
    // properties.
    if ((dirtyFlags & 0x1fL) != 0) {
      // True picks the WhatsApp drawable; false or null picks the message drawable.
      this.ivHeader.setImageResource(verifyByWhatsappUnboxed ? R.drawable.ic_auth_whatsapp : R.drawable.ic_auth_message);
      // VisibilityMapper turns the unboxed loading flag into the progress bar's visibility value.
      this.progressBar.setVisibility(VisibilityMapper.toVisibility(isLoadingUnboxed));
      this.tvHelpPrimaryAction.setEnabled(canResend);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHelpPrimaryAction, resendText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, phoneNumber);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isLoading
      flag 1 (0x2L): phoneNumber
      flag 2 (0x4L): secondsToResend
      flag 3 (0x8L): verifyByWhatsapp
      flag 4 (0x10L): null
  flag mapping end*/
}

/*
 * Declares the views and five nullable bindable values of the document-check screen, together with
 * static factories for R.layout.fragment_verify_document. Each value sits in a protected field
 * that is read through its getter and written only through an abstract setter left to a subclass,
 * so a getter returns null until its setter has run. The values hold validity, an in-progress
 * check, an integer upload progress and two error texts. The non-deprecated factories pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate or bind and cast
 * the result.
 */
package com.gartara.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.gartara.kyc.R;

public abstract class FragmentVerifyDocumentBinding extends ViewDataBinding {
  public final AppBarLayout appbarLayout;

  public final Button btnProceed;

  public final Button btnRetake;

  public final ShapeableImageView ivResult;

  public final ProgressBar pbarUploading;

  public final ProgressBar pbarVerifying;

  public final Toolbar toolbar;

  public final TextView tvMeta;

  public final TextView tvMetaDetails;

  public final TextView tvUploading;

  public final ConstraintLayout vgMain;

  /**
   * All five fields are boxed or reference types, so null is a state of its own, separate from
   * false, zero or empty text.
   */
  protected Boolean mIsValid;

  protected Boolean mIsVerifying;

  /**
   * Integer rather than int, so progress can be unset; no range is enforced here.
   */
  protected Integer mUploadProgress;

  protected String mValidationError;

  protected String mValidationErrorDetails;

  /**
   * Arguments arrive in the order the subclass passes its located views; swapping two same-typed
   * ones, such as btnProceed and btnRetake or the two progress bars, would still compile but hand
   * out the wrong view.
   */
  protected FragmentVerifyDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, Button btnProceed, Button btnRetake,
      ShapeableImageView ivResult, ProgressBar pbarUploading, ProgressBar pbarVerifying,
      Toolbar toolbar, TextView tvMeta, TextView tvMetaDetails, TextView tvUploading,
      ConstraintLayout vgMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.btnProceed = btnProceed;
    this.btnRetake = btnRetake;
    this.ivResult = ivResult;
    this.pbarUploading = pbarUploading;
    this.pbarVerifying = pbarVerifying;
    this.toolbar = toolbar;
    this.tvMeta = tvMeta;
    this.tvMetaDetails = tvMetaDetails;
    this.tvUploading = tvUploading;
    this.vgMain = vgMain;
  }

  /**
   * Subclasses must store each value in its matching protected field, or the getter will not see
   * it.
   */
  public abstract void setIsValid(Boolean isValid);

  public Boolean getIsValid() {
    return mIsValid;
  }

  public abstract void setIsVerifying(Boolean isVerifying);

  public Boolean getIsVerifying() {
    return mIsVerifying;
  }

  /**
   * Any Integer, null included, is accepted; this class checks no bounds.
   */
  public abstract void setUploadProgress(Integer uploadProgress);

  public Integer getUploadProgress() {
    return mUploadProgress;
  }

  /**
   * The main error text and its details come through separate setters and can be set
   * independently.
   */
  public abstract void setValidationError(String validationError);

  public String getValidationError() {
    return mValidationError;
  }

  public abstract void setValidationErrorDetails(String validationErrorDetails);

  /**
   * Returns the last value set, or null if none was set.
   */
  public String getValidationErrorDetails() {
    return mValidationErrorDetails;
  }

  public static FragmentVerifyDocumentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVerifyDocumentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater: when true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVerifyDocumentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyDocumentBinding bind(View view, Object component) {
    // Binds the given view against the fragment_verify_document layout id and casts the result to
    // this type.
    return (FragmentVerifyDocumentBinding)bind(component, view, R.layout.fragment_verify_document);
  }

  @Deprecated
  public static FragmentVerifyDocumentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentVerifyDocumentBinding)inflateInternal(inflater, R.layout.fragment_verify_document, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentVerifyDocumentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attachToRoot false, so attaching the view is left to the
    // caller.
    return (FragmentVerifyDocumentBinding)inflateInternal(inflater, R.layout.fragment_verify_document, null, false, component);
  }
}

/*
 * Declares typed handles for the views of the fragment_collect_document layout, plus two bindable
 * variables, capture state and torch mode, on top of the androidx data binding library. Callers
 * get an instance from one of the inflate or bind factories. These pass the layout id to
 * ViewDataBinding and cast what comes back. The setters are abstract;
 * FragmentCollectDocumentBindingImpl implements them and turns the variables into view state. The
 * getters only read back the protected fields those setters write.
 */
package com.gartara.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gartara.kyc.R;
import com.gartara.kyc.presentation.collectverification.agents.documents.CameraOverlayView;

public abstract class FragmentCollectDocumentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FloatingActionButton btnCaptureImage;

  @NonNull
  public final View btnCaptureImageWrapper;

  @NonNull
  public final Flow flowActions;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivToggleFlash;

  @NonNull
  public final CameraOverlayView overlay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout vgMain;

  @NonNull
  public final FrameLayout vgPreviewView;

  /**
   * Nullable capture flag. A null reads back as null here, while the binding pass in
   * FragmentCollectDocumentBindingImpl unboxes it as false.
   */
  @Bindable
  protected Boolean mIsCapturing;

  /**
   * Nullable torch mode. The binding pass only tests whether it equals 1. It picks ic_flash_off
   * for 1 and ic_flash_on for anything else, with null counting as 0.
   */
  @Bindable
  protected Integer mTorchMode;

  /**
   * The view arguments are stored unchanged, so each public field is non-null only if the caller
   * passes a non-null view. _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentCollectDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, FloatingActionButton btnCaptureImage,
      View btnCaptureImageWrapper, Flow flowActions, ImageView ivClose, ImageView ivToggleFlash,
      CameraOverlayView overlay, Toolbar toolbar, ConstraintLayout vgMain,
      FrameLayout vgPreviewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.btnCaptureImage = btnCaptureImage;
    this.btnCaptureImageWrapper = btnCaptureImageWrapper;
    this.flowActions = flowActions;
    this.ivClose = ivClose;
    this.ivToggleFlash = ivToggleFlash;
    this.overlay = overlay;
    this.toolbar = toolbar;
    this.vgMain = vgMain;
    this.vgPreviewView = vgPreviewView;
  }

  public abstract void setIsCapturing(@Nullable Boolean isCapturing);

  @Nullable
  public Boolean getIsCapturing() {
    return mIsCapturing;
  }

  public abstract void setTorchMode(@Nullable Integer torchMode);

  @Nullable
  public Integer getTorchMode() {
    return mTorchMode;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil. root is declared non-null here,
   * although the four-argument form accepts null.
   */
  @NonNull
  public static FragmentCollectDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCollectDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_collect_document through ViewDataBinding.inflateInternal and casts
   * the result, so that layout must yield a binding of this type.
   */
  @Deprecated
  @NonNull
  public static FragmentCollectDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCollectDocumentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_collect_document, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCollectDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCollectDocumentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_collect_document, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating one. The view must come from
   * fragment_collect_document, because that layout id drives the lookup and the result is cast to
   * this type.
   */
  public static FragmentCollectDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectDocumentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCollectDocumentBinding)bind(component, view, R.layout.fragment_collect_document);
  }
}

/*
 * An abstract data-binding base for the fragment_business_approve_request layout. It keeps seven
 * final references, six views and one nested HeaderInfoBinding, and offers two static factories.
 * inflate builds the view tree and its binding from the layout, while bind attaches a binding to a
 * tree that was inflated earlier. Both use DataBindingUtil's default component and cast the result
 * to this base type. The base holds no variables, so anything beyond these references comes from
 * the subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.R;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.presentation.ui.customview.component.SBCustomButton;

/**
 * Base of BottomSheetOptionsBinding (layout fragment_business_approve_request): the views its subclass hands in, in the order of its constructor.
 */
public abstract class BottomSheetOptionsBindingBase extends ViewDataBinding {
  public final MaterialCheckBox secondOptionCheckBox;

  public final CircularRevealLinearLayout secondOptionLayout;

  public final MaterialCheckBox firstOptionCheckBox;

  public final CircularRevealLinearLayout firstOptionLayout;

  public final SBCustomButton actionButton;

  public final MaterialTextView titleText;

  /**
   * Unlike the other six fields, this holds a binding object rather than a view, so the views it
   * covers are reached through it.
   */
  public final HeaderInfoBinding headerInfoBinding;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields by it;
   * the view arguments are stored as given, with no null checks.
   */
  protected BottomSheetOptionsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, MaterialCheckBox secondOptionCheckBox, CircularRevealLinearLayout secondOptionLayout, MaterialCheckBox firstOptionCheckBox, CircularRevealLinearLayout firstOptionLayout, SBCustomButton actionButton, MaterialTextView titleText, HeaderInfoBinding headerInfoBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondOptionCheckBox = secondOptionCheckBox;
    this.secondOptionLayout = secondOptionLayout;
    this.firstOptionCheckBox = firstOptionCheckBox;
    this.firstOptionLayout = firstOptionLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.headerInfoBinding = headerInfoBinding;
  }

  public static BottomSheetOptionsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root; either way the binding for its
    // top view is returned.
    return ViewDataBinding.<BottomSheetOptionsBindingBase>inflateInternal(inflater, R.layout.fragment_business_approve_request, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BottomSheetOptionsBindingBase bind(View view) {
    // The cast assumes the view came from this layout; a binding of another type would throw
    // ClassCastException here.
    return (BottomSheetOptionsBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_business_approve_request);
  }
}

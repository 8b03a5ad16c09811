/*
 * Abstract binding that keeps four views of fragment_business_request_sent as public final fields:
 * the included header's own binding, the message text, the close text and the action button. A
 * subclass supplies these views through the constructor. inflate and bind both use
 * DataBindingUtil's default component and cast the library's binding for that layout to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.R;

import com.google.android.material.textview.MaterialTextView;
import com.gartara.presentation.ui.customview.component.SBCustomButton;

/**
 * Base of FragmentBusinessRequestSentBinding (layout fragment_business_request_sent): the views its subclass hands in, in the order of its constructor.
 */
public abstract class ActionCardBinding extends ViewDataBinding {
  public final HeaderInfoBinding headerLayout;

  public final MaterialTextView actionMessage;

  public final MaterialTextView closeButton;

  public final SBCustomButton actionButton;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks.
   */
  protected ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderInfoBinding headerLayout, MaterialTextView actionMessage, MaterialTextView closeButton, SBCustomButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.actionMessage = actionMessage;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
  }

  public static ActionCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActionCardBinding>inflateInternal(inflater, R.layout.fragment_business_request_sent, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActionCardBinding bind(View view) {
    return (ActionCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_business_request_sent);
  }
}

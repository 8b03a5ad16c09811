/*
 * Exposes two buttons, two layout containers, an avatar image and a label of the choose_account
 * layout as final fields, and inflates that layout through the data binding library. The
 * three-argument inflate supplies the default binding component and delegates to the four-argument
 * form, which inflates R.layout.choose_account and casts the returned binding to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.R;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.gartara.presentation.ui.customview.component.SBCustomButton;

public abstract class ChooseAccountBinding extends ViewDataBinding {
  public final SBCustomButton primaryButton;

  public final SBCustomButton secondaryButton;

  public final CircularRevealLinearLayout contentLayout;

  public final CircularRevealLinearLayout footerLayout;

  public final ShapeableImageView avatar;

  public final TextView label;

  /**
   * Stores each view handed over by a subclass as is; only the first three arguments go to
   * ViewDataBinding.
   */
  protected ChooseAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SBCustomButton primaryButton, SBCustomButton secondaryButton, CircularRevealLinearLayout contentLayout,
      CircularRevealLinearLayout footerLayout, ShapeableImageView avatar, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.avatar = avatar;
    this.label = label;
  }

  public static ChooseAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time, so a default registered later applies to later
    // inflations.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ((ChooseAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.choose_account, root, attachToRoot, component)
      );
  }
}

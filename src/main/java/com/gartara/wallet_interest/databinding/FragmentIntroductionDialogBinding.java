/*
 * Holds typed references to the five child views of the fragment_introduction_dialog layout: a
 * button, an image, a NestedScrollView and two text views. inflate() creates the layout and hands
 * its root to bind(), which looks each view up by id. The binding is built only when all five are
 * present; otherwise bind() throws a NullPointerException naming the first id it couldn't find.
 */
package com.gartara.wallet_interest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.gartara.wallet_interest.R;

public final class FragmentIntroductionDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnProceed;

  public final ImageView ivGraphics;

  public final NestedScrollView scrollView;

  public final TextView tvDescription;

  public final TextView tvTitle;

  /**
   * Only bind() calls this, after checking every view, so the public fields are non-null.
   */
  private FragmentIntroductionDialogBinding(ConstraintLayout rootView,
      Button btnProceed, ImageView ivGraphics, NestedScrollView scrollView,
      TextView tvDescription, TextView tvTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.ivGraphics = ivGraphics;
    this.scrollView = scrollView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentIntroductionDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentIntroductionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand afterwards, so attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_introduction_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentIntroductionDialogBinding bind(View rootView) {
    int id;
    // Every lookup sets id before searching, so a break leaves id pointing at the missing view; if
    // btnProceed is absent, nothing else is searched.
    missingId: {
      id = R.id.btnProceed;
      Button btnProceed = (Button) rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.ivGraphics;
      ImageView ivGraphics = (ImageView) rootView.findViewById(id);
      if (ivGraphics == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that isn't a ConstraintLayout fails here with ClassCastException, even after all
      // the child lookups have succeeded.
      return new FragmentIntroductionDialogBinding((ConstraintLayout) rootView, btnProceed,
          ivGraphics, scrollView, tvDescription, tvTitle);
    }
    // getResourceName gives the readable, package-qualified name of the missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

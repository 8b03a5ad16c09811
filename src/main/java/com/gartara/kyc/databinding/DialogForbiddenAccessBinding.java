/*
 * Binds the forbidden-access dialog's root LinearLayout and its one required button. bind looks up
 * btnProceed by id and fails fast if it is absent. The inflate overloads inflate unattached,
 * optionally add the root to the parent, and end in bind, so both ways in go through the same
 * check.
 */
package com.gartara.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.gartara.kyc.R;

/**
 * View binding for layout/dialog_forbidden_access.xml: the forbidden-access dialog's proceed button.
 */
public final class DialogForbiddenAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnProceed;

  private DialogForbiddenAccessBinding(@NonNull LinearLayout rootView, @NonNull Button btnProceed) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForbiddenAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForbiddenAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the parent's layout params but leaves the choice to attach to the
    // next line.
    View root = inflater.inflate(R.layout.dialog_forbidden_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForbiddenAccessBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to one shared error path. id holds the
    // last id tried, so the message names the view that was missing.
    missingId: {
      id = R.id.btnProceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even after the button was
      // found.
      return new DialogForbiddenAccessBinding((LinearLayout) rootView, btnProceed);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the verification-status dialog: root LinearLayout, title and description texts, and cancel
 * and proceed buttons. The two inflate overloads both end in bind, which resolves the four views
 * in order tvTitle, tvDescription, btnCancel, btnProceed. It throws for the first one the layout
 * lacks, so callers get either a fully populated binding or an exception.
 */
package com.gartara.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.gartara.kyc.R;

/**
 * View binding for layout/dialog_verification_status.xml: the verification-status dialog: title, description, cancel and proceed.
 */
public final class DialogVerificationStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnProceed;

  private DialogVerificationStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull Button btnCancel, @NonNull Button btnProceed) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the next lines do that, so bind always gets the
    // inflated root itself.
    View root = inflater.inflate(R.layout.dialog_verification_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerificationStatusBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. id is overwritten before each one, so after a break it still
    // holds the id that failed.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      // The root cast comes last: a layout with all four ids but a non-LinearLayout root still
      // fails, with ClassCastException.
      return new DialogVerificationStatusBinding((LinearLayout) rootView, tvTitle, tvDescription, btnCancel, btnProceed);
    }
    // A missing view is reported as NullPointerException with the view's resource name, not as a
    // null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

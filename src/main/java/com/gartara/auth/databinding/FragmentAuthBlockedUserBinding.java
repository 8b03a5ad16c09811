/*
 * Binds the fragment_auth_blocked_user layout, exposing an image, a button group, helpline and
 * email buttons, a progress bar and a title under a ConstraintLayout root. inflate builds the view
 * tree unattached and passes it to bind, which finds each child by id in declaration order; all
 * six must be present or a NullPointerException names the first absent one. Once built, the
 * binding only holds references and does no further lookups.
 */
package com.gartara.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

import com.gartara.auth.R;

public final class FragmentAuthBlockedUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blockedUserImv;

  /**
   * A ConstraintLayout Group, which lets visibility and similar changes be applied to all the
   * views it references together.
   */
  @NonNull
  public final Group btnGroup;

  @NonNull
  public final Button callHelplineBtn;

  @NonNull
  public final Button emailBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTxv;

  private FragmentAuthBlockedUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blockedUserImv, @NonNull Group btnGroup,
      @NonNull Button callHelplineBtn, @NonNull Button emailBtn, @NonNull ProgressBar progressBar,
      @NonNull TextView titleTxv) {
    this.rootView = rootView;
    this.blockedUserImv = blockedUserImv;
    this.btnGroup = btnGroup;
    this.callHelplineBtn = callHelplineBtn;
    this.emailBtn = emailBtn;
    this.progressBar = progressBar;
    this.titleTxv = titleTxv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBlockedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBlockedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the layout root is returned;
    // attachToParent true then adds it manually, requiring a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_blocked_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBlockedUserBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      // If, say, callHelplineBtn is missing, id already holds R.id.callHelplineBtn at the break,
      // the views found before it are dropped, and the message names that id.
      id = R.id.blockedUserImv;
      ImageView blockedUserImv = (ImageView) rootView.findViewById(id);
      if (blockedUserImv == null) {
        break missingId;
      }

      id = R.id.btnGroup;
      Group btnGroup = (Group) rootView.findViewById(id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.callHelplineBtn;
      Button callHelplineBtn = (Button) rootView.findViewById(id);
      if (callHelplineBtn == null) {
        break missingId;
      }

      id = R.id.emailBtn;
      Button emailBtn = (Button) rootView.findViewById(id);
      if (emailBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = (TextView) rootView.findViewById(id);
      if (titleTxv == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast assumes a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new FragmentAuthBlockedUserBinding((ConstraintLayout) rootView, blockedUserImv,
          btnGroup, callHelplineBtn, emailBtn, progressBar, titleTxv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

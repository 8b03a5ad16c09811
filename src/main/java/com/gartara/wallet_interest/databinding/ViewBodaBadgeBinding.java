/*
 * Holds typed references to the view_boda_badge layout: a LinearLayout root holding a background
 * ImageView and a BodaBadgeRawView. inflate() builds the layout detached, optionally adds it to a
 * parent, and passes it to bind(). bind() finds both children by id and throws a
 * NullPointerException naming the first missing id.
 */
package com.gartara.wallet_interest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.gartara.wallet_interest.R;
import com.gartara.wallet_interest.presentation.views.BodaBadgeRawView;

public final class ViewBodaBadgeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView backgroundImv;

  public final BodaBadgeRawView badgeRawView;

  /**
   * Private so only bind() creates instances, after both lookups succeed.
   */
  private ViewBodaBadgeBinding(LinearLayout rootView, ImageView backgroundImv,
      BodaBadgeRawView badgeRawView) {
    this.rootView = rootView;
    this.backgroundImv = backgroundImv;
    this.badgeRawView = badgeRawView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewBodaBadgeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewBodaBadgeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; parent, if given, only supplies layout
    // params until the addView below.
    View root = inflater.inflate(R.layout.view_boda_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBodaBadgeBinding bind(View rootView) {
    int id;
    // backgroundImv is checked first, so if both views are missing the message names
    // backgroundImv.
    missingId: {
      id = R.id.backgroundImv;
      ImageView backgroundImv = (ImageView) rootView.findViewById(id);
      if (backgroundImv == null) {
        break missingId;
      }

      id = R.id.badgeRawView;
      BodaBadgeRawView badgeRawView = (BodaBadgeRawView) rootView.findViewById(id);
      if (badgeRawView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException.
      return new ViewBodaBadgeBinding((LinearLayout) rootView, backgroundImv, badgeRawView);
    }
    // The id left by the failed lookup is turned into its resource name so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

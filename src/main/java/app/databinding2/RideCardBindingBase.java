package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.R;

/**
 * Base of RideCardBinding (layout fragment_ride_searching_gartara): the views its subclass hands in, in the order of its constructor.
 */
public abstract class RideCardBindingBase extends ViewDataBinding {
  public final android.widget.LinearLayout infoLayout;

  public final android.view.View separator;

  public final android.widget.ImageView avatarImage;

  public final android.widget.TextView nameText;

  public final android.widget.TextView detailText;

  public final android.widget.ImageView iconImage;

  public final android.widget.ImageView statusImage;

  public final android.widget.TextView labelText;

  public final android.widget.ProgressBar progressBar;

  public final androidx.cardview.widget.CardView card;

  protected RideCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout infoLayout, android.view.View separator, android.widget.ImageView avatarImage, android.widget.TextView nameText, android.widget.TextView detailText, android.widget.ImageView iconImage, android.widget.ImageView statusImage, android.widget.TextView labelText, android.widget.ProgressBar progressBar, androidx.cardview.widget.CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoLayout = infoLayout;
    this.separator = separator;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.detailText = detailText;
    this.iconImage = iconImage;
    this.statusImage = statusImage;
    this.labelText = labelText;
    this.progressBar = progressBar;
    this.card = card;
  }

  public static RideCardBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RideCardBindingBase>inflateInternal(inflater, R.layout.fragment_ride_searching_gartara, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RideCardBindingBase bind(View view) {
    return (RideCardBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ride_searching_gartara);
  }
}

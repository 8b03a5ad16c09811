package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base of FixedColorRatingBarBinding (layout fixed_color_rating_bar): the views its subclass hands in, in the order of its constructor.
 */
public abstract class DetailPanelBaseBinding extends ViewDataBinding {
  public final ImageView icon6;

  public final ImageView icon7;

  public final ImageView icon8;

  public final ImageView icon9;

  public final ImageView icon10;

  public final LinearLayout step1Layout;

  public final LinearLayout step2Layout;

  public final LinearLayout step3Layout;

  public final LinearLayout step4Layout;

  public final LinearLayout step5Layout;

  public final LinearLayout stepsLayout;

  public final TextView label6;

  public final TextView label7;

  protected DetailPanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon6, ImageView icon7, ImageView icon8, ImageView icon9, ImageView icon10, LinearLayout step1Layout, LinearLayout step2Layout, LinearLayout step3Layout, LinearLayout step4Layout, LinearLayout step5Layout, LinearLayout stepsLayout, TextView label6, TextView label7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.icon9 = icon9;
    this.icon10 = icon10;
    this.step1Layout = step1Layout;
    this.step2Layout = step2Layout;
    this.step3Layout = step3Layout;
    this.step4Layout = step4Layout;
    this.step5Layout = step5Layout;
    this.stepsLayout = stepsLayout;
    this.label6 = label6;
    this.label7 = label7;
  }

  public abstract void setStep(Integer step);

  public static DetailPanelBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DetailPanelBaseBinding>inflateInternal(inflater, R.layout.fixed_color_rating_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DetailPanelBaseBinding bind(View view) {
    return (DetailPanelBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fixed_color_rating_bar);
  }
}

/*
 * An abstract data-binding base for the fixed_color_rating_bar layout. It holds five star images,
 * five step layouts with a container around them, five further icons, two labels and an Integer
 * step variable. setSelectedRating passes its rating straight to the abstract setStep, so the step
 * variable is the rating shown. The getStarNClick accessors hand out the step layouts by matching
 * number, star 1 to step1Layout through star 5 to step5Layout, for callers that attach click
 * listeners. inflate and bind use the default binding component.
 */
package app.databinding2;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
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

  /**
   * Filled in by the subclass's setStep, which setSelectedRating calls; null until a rating is
   * set.
   */
  protected Integer step;

  @NonNull
  public final ImageView star1Image;

  @NonNull
  public final ImageView star2Image;

  @NonNull
  public final ImageView star3Image;

  @NonNull
  public final ImageView star4Image;

  @NonNull
  public final ImageView star5Image;

  protected DetailPanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon6, ImageView icon7, ImageView icon8, ImageView icon9, ImageView icon10, LinearLayout step1Layout, LinearLayout step2Layout, LinearLayout step3Layout, LinearLayout step4Layout, LinearLayout step5Layout, LinearLayout stepsLayout, TextView label6, TextView label7, ImageView star1Image, ImageView star2Image, ImageView star3Image, ImageView star4Image, ImageView star5Image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.star1Image = star1Image;
    this.star2Image = star2Image;
    this.star3Image = star3Image;
    this.star4Image = star4Image;
    this.star5Image = star5Image;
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

  /** The rating shown: stars up to it show their filled icon (star1Image to star5Image), the rest their empty one. */
  public void setSelectedRating(@Nullable Integer rating) {
    // A null rating goes through unchanged; how it is shown is decided by the subclass's setStep.
    setStep(rating);
  }

  /**
   * Returns the same layout object as step1Layout; getStar2Click to getStar5Click follow the same
   * numbering.
   */
  public LinearLayout getStar1Click() {
    return step1Layout;
  }

  public LinearLayout getStar2Click() {
    return step2Layout;
  }

  public LinearLayout getStar3Click() {
    return step3Layout;
  }

  public LinearLayout getStar4Click() {
    return step4Layout;
  }

  public LinearLayout getStar5Click() {
    return step5Layout;
  }
}

/*
 * Holds the tutorial screen's image, button and back view. It lets callers inflate or bind layout
 * fragment_send_tutorial through the app's default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.R;

import android.widget.Button;
import android.widget.ImageView;

/**
 * Base of FragmentSendTutorialBinding (layout fragment_send_tutorial): the views its subclass hands in, in the order of its constructor.
 */
public abstract class SendTutorialBinding extends ViewDataBinding {
  public final ImageView tutorialImage;

  public final Button tutorialButton;

  public final View backButton;

  /**
   * The subclass passes views in this parameter order, and the final fields are set once here.
   */
  protected SendTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView tutorialImage, Button tutorialButton, View backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tutorialImage = tutorialImage;
    this.tutorialButton = tutorialButton;
    this.backButton = backButton;
  }

  public static SendTutorialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // inflateInternal returns the binding generated for this layout, typed here as the base class.
    return ViewDataBinding.<SendTutorialBinding>inflateInternal(inflater, R.layout.fragment_send_tutorial, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SendTutorialBinding bind(View view) {
    // The cast assumes that the binding created for this layout id extends SendTutorialBinding.
    return (SendTutorialBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_send_tutorial);
  }

  /** The tutorial's button, which moves on to the send flow. */
  public Button getNextButton() {
    // Returns the same Button object as the public tutorialButton field.
    return tutorialButton;
  }
}

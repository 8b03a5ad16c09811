package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.R;

import app.ui.bindings.ChipData;

/**
 * Base of ItemChipRatingBinding (layout item_chip_rating): the views its subclass hands in, in the order of its constructor, and the variables it stores.
 */
public abstract class StatefulBinding extends ViewDataBinding {
  protected ChipData model;

  protected StatefulBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(ChipData model);

  public static StatefulBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<StatefulBinding>inflateInternal(inflater, R.layout.item_chip_rating, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static StatefulBinding bind(View view) {
    return (StatefulBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_chip_rating);
  }

  /** The chip's data (the model variable), under the name the rating screens use. */
  public ChipData getChipData() {
    return model;
  }

  public void setChipData(ChipData chipData) {
    setModel(chipData);
  }
}

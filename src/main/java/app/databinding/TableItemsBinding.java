/*
 * Abstract base for the business-hours bottom sheet layout. It exposes the title, action button,
 * value text, header row, table and divider as public fields, each set once by a subclass
 * constructor. inflate builds that layout with the default binding component, places it in the
 * given parent or not according to attachToParent, and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class TableItemsBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageButton actionButton;

  public final TextView valueText;

  public final TableRow headerRow;

  public final TableLayout table;

  public final View divider;

  protected TableItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageButton actionButton, TextView valueText, TableRow headerRow,
      TableLayout table, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.valueText = valueText;
    this.headerRow = headerRow;
    this.table = table;
    this.divider = divider;
  }

  public static TableItemsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Both entry points reach inflateInternal. The deprecated one takes the binding component as a
    // plain Object.
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableItemsBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (TableItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_business_hours_bottom_sheet, parent, attachToParent, component);
  }
}

/*
 * Declares eleven view references and five bindable values for one layout: a count, a title, an
 * enabled flag, a StopType item and a query string. It also offers inflate factories. The
 * constructor only stores views. The setters are abstract, so storing the values and requesting
 * rebinds is left to subclasses. The getters return the protected fields directly, and the title
 * has no getter.
 */
package app.databinding2;

import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.domain.ride.StopType;
import app.R;

public abstract class RecyclerListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final LinearLayout headerLayout;

  public final LinearLayout footerLayout;

  public final FrameLayout frameLayout;

  public final EditText editText;

  public final TextView label;

  public final CardView cardView;

  public final LinearLayout startLayout;

  public final LinearLayout endLayout;

  public final TextView valueText;

  public final TextView hintText;

  /**
   * The boxed types let null mean that no value has been set. Unboxing getCount or getEnabled to
   * int or boolean throws NullPointerException in that case.
   */
  protected Integer mCount;

  protected String mTitle;

  protected Boolean mEnabled;

  protected StopType mItem;

  /**
   * Unlike the other four values, this field lacks the m prefix. getQuery reads it.
   */
  protected String query;

  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LinearLayout headerLayout, LinearLayout footerLayout,
      FrameLayout frameLayout, EditText editText, TextView label, CardView cardView,
      LinearLayout startLayout, LinearLayout endLayout, TextView valueText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.frameLayout = frameLayout;
    this.editText = editText;
    this.label = label;
    this.cardView = cardView;
    this.startLayout = startLayout;
    this.endLayout = endLayout;
    this.valueText = valueText;
    this.hintText = hintText;
  }

  public static RecyclerListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil. When attachToRoot is false, root only
    // supplies layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RecyclerListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout resource is fixed here. The cast to RecyclerListBinding is unchecked, so that
    // layout must yield one.
    return ViewDataBinding.<RecyclerListBinding>inflateInternal(inflater, app.R.layout.send_select_location, root, attachToRoot, component);
  }

  public abstract void setCount(Integer count);

  public abstract void setTitle(String title);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setItem(StopType item);

  public StopType getItem() {
    return mItem;
  }

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setQuery(@Nullable String query);

  @Nullable
  public String getQuery() {
    // Returns the field without copying, so the result matches the most recent assignment by a
    // subclass.
    return query;
  }
}

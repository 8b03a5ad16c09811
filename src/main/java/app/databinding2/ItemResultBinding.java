/*
 * Declares six typed view references and a ChatStore variable for one layout, and offers static
 * factories that inflate it. The constructor passes the component, root and observed-field count
 * to ViewDataBinding and then only stores the views. Subclasses supply setViewModel. Both inflate
 * overloads end in inflateInternal with a null parent and attachToRoot false, so the inflated view
 * is never attached.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatStore;
import app.R;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemResultBinding extends ViewDataBinding {
  public final CircularRevealCardView card;

  public final TextInputEditText input;

  public final RecyclerView list;

  public final MaterialTextView title;

  public final MaterialTextView subtitle;

  public final ShapeableImageView image;

  /**
   * Null until a subclass assigns it.
   */
  protected ChatStore mViewModel;

  protected ItemResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularRevealCardView card, TextInputEditText input, RecyclerView list,
      MaterialTextView title, MaterialTextView subtitle, ShapeableImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.input = input;
    this.list = list;
    this.title = title;
    this.subtitle = subtitle;
    this.image = image;
  }

  public static ItemResultBinding inflate(LayoutInflater inflater) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemResultBinding inflate(LayoutInflater inflater,
      Object component) {
    // The type argument only fixes the return type. The cast is unchecked, so the layout must
    // yield an ItemResultBinding.
    return ViewDataBinding.<ItemResultBinding>inflateInternal(inflater, app.R.layout.activity_chat, null, false, component);
  }

  /**
   * Subclasses decide how the view model is stored and when a rebind is requested.
   */
  public abstract void setViewModel(ChatStore viewModel);
}

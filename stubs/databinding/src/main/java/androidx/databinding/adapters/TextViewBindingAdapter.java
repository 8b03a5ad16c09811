/*
 * Stand-in replacement of the data binding runtime's TextView adapters, written from this
 * project's generated bindings: setting text without disturbing an equal one, reading it back for
 * two-way binding, a text watcher that feeds the InverseBindingListener, and a length limit.
 */
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.util.ArrayList;
import java.util.List;

public class TextViewBindingAdapter {
  /** View tag key of the watcher set by setTextWatcher (see ViewDataBinding's tag key). */
  private static final int TEXT_WATCHER_TAG_KEY = 0x7e0d0b02;

  private TextViewBindingAdapter() {
  }

  /** Sets the text unless the view already shows the same characters (keeps cursor and spans). */
  public static void setText(TextView view, CharSequence text) {
    CharSequence oldText = view.getText();
    if (text == oldText || (text == null && oldText.length() == 0)) {
      return;
    }
    if (text instanceof Spanned) {
      if (text.equals(oldText)) {
        return;
      }
    } else if (!haveContentsChanged(text, oldText)) {
      return;
    }
    view.setText(text);
  }

  public static String getTextString(TextView view) {
    return view.getText().toString();
  }

  /** Limits the text to maxLength characters, replacing an earlier length limit. */
  public static void setMaxLength(TextView view, int maxLength) {
    InputFilter[] filters = view.getFilters();
    List<InputFilter> kept = new ArrayList<>();
    if (filters != null) {
      for (InputFilter filter : filters) {
        if (!(filter instanceof InputFilter.LengthFilter)) {
          kept.add(filter);
        }
      }
    }
    kept.add(new InputFilter.LengthFilter(maxLength));
    view.setFilters(kept.toArray(new InputFilter[0]));
  }

  /**
   * Replaces the watcher an earlier call added with one calling the given listeners; with all
   * four null, the view is left without one.
   */
  public static void setTextWatcher(TextView view, final BeforeTextChanged before,
      final OnTextChanged on, final AfterTextChanged after,
      final InverseBindingListener textAttrChanged) {
    TextWatcher newWatcher = null;
    if (before != null || on != null || after != null || textAttrChanged != null) {
      newWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
          if (before != null) {
            before.beforeTextChanged(s, start, count, afterCount);
          }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
          if (on != null) {
            on.onTextChanged(s, start, beforeCount, count);
          }
          if (textAttrChanged != null) {
            textAttrChanged.onChange();
          }
        }

        @Override
        public void afterTextChanged(Editable s) {
          if (after != null) {
            after.afterTextChanged(s);
          }
        }
      };
    }
    Object oldWatcher = view.getTag(TEXT_WATCHER_TAG_KEY);
    if (oldWatcher instanceof TextWatcher) {
      view.removeTextChangedListener((TextWatcher) oldWatcher);
    }
    view.setTag(TEXT_WATCHER_TAG_KEY, newWatcher);
    if (newWatcher != null) {
      view.addTextChangedListener(newWatcher);
    }
  }

  private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
    if ((str1 == null) != (str2 == null)) {
      return true;
    } else if (str1 == null) {
      return false;
    }
    int length = str1.length();
    if (length != str2.length()) {
      return true;
    }
    for (int i = 0; i < length; i++) {
      if (str1.charAt(i) != str2.charAt(i)) {
        return true;
      }
    }
    return false;
  }

  public interface BeforeTextChanged {
    void beforeTextChanged(CharSequence s, int start, int count, int after);
  }

  public interface OnTextChanged {
    void onTextChanged(CharSequence s, int start, int before, int count);
  }

  public interface AfterTextChanged {
    void afterTextChanged(Editable s);
  }
}

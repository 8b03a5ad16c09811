/*
 * Holds direct references to the nine views of the activity_history layout and builds that layout
 * through the data binding library. Callers get an instance from one of the static inflate
 * methods. The three-argument form passes the default binding component to the four-argument form,
 * which inflates R.layout.activity_history and casts the result to this type. The fields are final
 * and set once in the constructor, so they keep pointing at the same view objects for the
 * binding's whole life.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityHistoryBinding extends ViewDataBinding {
  public final LottieAnimationView loadingAnimation;

  public final Button retryButton;

  public final LinearLayout emptyContainer;

  public final LinearLayout contentContainer;

  public final RecyclerView itemsList;

  public final LinearLayout headerLayout;

  public final ProgressBar progressBar;

  public final RecyclerView historyList;

  public final MaterialTextView emptyText;

  /**
   * Subclasses pass in the views they located in the inflated tree, and each is stored unchanged;
   * only the first three arguments reach ViewDataBinding.
   */
  protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loadingAnimation, Button retryButton, LinearLayout emptyContainer,
      LinearLayout contentContainer, RecyclerView itemsList, LinearLayout headerLayout, ProgressBar progressBar,
      RecyclerView historyList, MaterialTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.retryButton = retryButton;
    this.emptyContainer = emptyContainer;
    this.contentContainer = contentContainer;
    this.itemsList = itemsList;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.historyList = historyList;
    this.emptyText = emptyText;
  }

  public static ActivityHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the component registered as the data binding default, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ((ActivityHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component)
      );
  }
}

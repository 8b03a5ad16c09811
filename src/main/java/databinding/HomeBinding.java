/*
 * Binds the home screen's LinearLayout and checks that each required child is present. bind
 * resolves every child through require, which throws with the missing id's resource name instead
 * of letting a null reach a field. The payments child is wrapped in its own HomePaymentsBinding,
 * whose bind looks up two children inside that included view, not in the whole screen. Unlike the
 * other bindings, there is no single-argument inflate; callers pass a parent and the attach flag.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gartara.presentation.ui.customview.promo.PromoXRewardHomeLayout;

import app.R;

/**
 * View binding of the home layout (R.layout.home): the greeting, the payment providers row, the
 * wallet ladder, the features rows, the loading shimmer, the PromoX rewards and the news list.
 */
public final class HomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout featuresContainer;

  @NonNull
  public final TextView greetingText;

  /**
   * Held as a plain View, so callers needing a specific type must cast it.
   */
  @NonNull
  public final View ladder;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final HomePaymentsBinding payments;

  @NonNull
  public final PromoXRewardHomeLayout promoXSection;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  private HomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout featuresContainer,
      @NonNull TextView greetingText, @NonNull View ladder, @NonNull RecyclerView newsList,
      @NonNull HomePaymentsBinding payments, @NonNull PromoXRewardHomeLayout promoXSection,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.featuresContainer = featuresContainer;
    this.greetingText = greetingText;
    this.ladder = ladder;
    this.newsList = newsList;
    this.payments = payments;
    this.promoXSection = promoXSection;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done here by hand; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Arguments are in constructor order, and require infers each view's type from its parameter
    // slot, so a misplaced id compiles and fails with ClassCastException at run time.
    return new HomeBinding((LinearLayout) rootView,
        require(rootView, R.id.featuresContainer),
        require(rootView, R.id.greetingText),
        require(rootView, R.id.ladder),
        require(rootView, R.id.newsList),
        HomePaymentsBinding.bind(require(rootView, R.id.payments)),
        require(rootView, R.id.promoXSection),
        require(rootView, R.id.shimmer));
  }

  /**
   * Generic lookup: T is taken from the call site, so the returned view is cast there, not inside
   * this method.
   */
  private static <T extends View> T require(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName turns the numeric id into its name for the message; an id unknown to the
      // resources makes it throw Resources.NotFoundException instead.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  /** The payment providers row included in the home layout. */
  public static final class HomePaymentsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View mpesa;

    @NonNull
    public final View airtel;

    private HomePaymentsBinding(@NonNull View rootView, @NonNull View mpesa, @NonNull View airtel) {
      this.rootView = rootView;
      this.mpesa = mpesa;
      this.airtel = airtel;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static HomePaymentsBinding bind(@NonNull View rootView) {
      // Both ids are looked up inside the payments view, not the whole screen, so they must sit
      // within it; the outer class's private require is reachable from this nested class.
      return new HomePaymentsBinding(rootView, require(rootView, R.id.mpesa),
          require(rootView, R.id.airtel));
    }
  }
}

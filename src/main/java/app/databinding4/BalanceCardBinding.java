/*
 * Gives typed access to the summary layout's views, plus two variables that drive it: a
 * SummaryDataHolder and a nullable loading flag. The static inflate methods inflate
 * fragment_mobile_money_deposit_summary and return the concrete subclass. That subclass fills the
 * final view fields through the protected constructor and implements both setters. Callers set the
 * variables after inflation, and each set becomes a rebind that updates visibility and text.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import deposit.model.SummaryDataHolder;

public abstract class BalanceCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final com.gartara.android_core_ui.presentation.views.BalanceView balanceView;
    @NonNull
    public final android.widget.LinearLayout balanceLayout;
    @NonNull
    public final android.widget.Button primaryButton;
    @NonNull
    public final android.widget.Button secondaryButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView balanceText;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final android.widget.TextView footerText;
    // variables
    protected SummaryDataHolder mViewModel;
    /**
     * Boxed so that null can be stored. The subclass unboxes null as false when it computes
     * visibility.
     */
    protected Boolean mIsLoading;
    /**
     * Takes the twelve views located by the subclass. localFieldCount tells the base class how
     * many observable fields it tracks, and the subclass passes 0.
     */
    protected BalanceCardBinding(
            @Nullable Object dataBindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull android.widget.LinearLayout headerLayout,
            @NonNull com.gartara.android_core_ui.presentation.views.BalanceView balanceView,
            @NonNull android.widget.LinearLayout balanceLayout,
            @NonNull android.widget.Button primaryButton,
            @NonNull android.widget.Button secondaryButton,
            @NonNull android.widget.TextView titleText,
            @NonNull com.google.android.material.card.MaterialCardView cardView,
            @NonNull android.widget.TextView amountText,
            @NonNull android.widget.TextView balanceText,
            @NonNull android.widget.ProgressBar progressBar,
            @NonNull com.google.android.material.appbar.MaterialToolbar toolbar,
            @NonNull android.widget.TextView footerText
    ) {
        // Base constructor first. Each view is then stored once and never reassigned.
        super(dataBindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.balanceView = balanceView;
        this.balanceLayout = balanceLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.cardView = cardView;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.footerText = footerText;
    }
    /**
     * Null is accepted. In the subclass, a null holder leaves balanceText with null text.
     */
    public abstract void setViewModel(@Nullable deposit.model.SummaryDataHolder viewModel);
    /**
     * Null is accepted and read as not loading.
     */
    public abstract void setIsLoading(@Nullable Boolean isLoading);

    @NonNull
    public static BalanceCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, which is null unless one has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BalanceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller places the returned root.
        // The cast relies on the layout being bound to this class.
        return (BalanceCardBinding)inflateInternal(inflater, app.R.layout.fragment_mobile_money_deposit_summary, null, false, component);
    }
}

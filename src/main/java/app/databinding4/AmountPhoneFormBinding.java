/*
 * Holds typed references to the views of the deposit form layout, plus a slot for its form data
 * holder, so callers reach the views without looking them up. The static inflate methods inflate
 * fragment_mobile_money_deposit_form through the data binding library and return the concrete
 * subclass. That subclass passes each located view up through the protected constructor. Callers
 * set the form data holder through setViewModel after inflation. The view fields are final and are
 * set once, at construction.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import deposit.model.MobileMoneyDepositFormDataHolder;

public abstract class AmountPhoneFormBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.gartara.mobile_money_deposit.presentation.custom_views.CustomAmountFieldView amountField;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.gartara.mobile_money_deposit.presentation.custom_views.CustomPhoneFieldView phoneField;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    // variables
    protected MobileMoneyDepositFormDataHolder mViewModel;
    /**
     * Receives views the subclass has already located. localFieldCount goes to the base class as
     * the number of observable fields it tracks, and AmountPhoneFormBindingImpl passes 0.
     */
    protected AmountPhoneFormBinding(
            @Nullable Object dataBindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull com.gartara.mobile_money_deposit.presentation.custom_views.CustomAmountFieldView amountField,
            @NonNull com.google.android.material.appbar.AppBarLayout appBar,
            @NonNull android.widget.Button submitButton,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            @NonNull android.widget.ProgressBar progressBar,
            @NonNull android.widget.TextView titleText,
            @NonNull com.gartara.mobile_money_deposit.presentation.custom_views.CustomPhoneFieldView phoneField,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
            @NonNull android.widget.ScrollView scrollView,
            @NonNull com.google.android.material.appbar.MaterialToolbar toolbar
    ) {
        // Java requires the base constructor to run first. Each view is then stored exactly as
        // given, with no null check.
        super(dataBindingComponent, root, localFieldCount);
        this.amountField = amountField;
        this.appBar = appBar;
        this.submitButton = submitButton;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.phoneField = phoneField;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
    /**
     * Abstract, so the concrete binding decides whether storing the holder affects pending
     * bindings. Null is accepted.
     */
    public abstract void setViewModel(@Nullable deposit.model.MobileMoneyDepositFormDataHolder viewModel);

    @NonNull
    public static AmountPhoneFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, which is null unless one has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AmountPhoneFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a container. The cast relies on the layout being bound to this class.
        return (AmountPhoneFormBinding)inflateInternal(inflater, app.R.layout.fragment_mobile_money_deposit_form, null, false, component);
    }
}

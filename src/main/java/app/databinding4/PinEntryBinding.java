/*
 * Gives typed access to the OTP verification dialog's views: icon, action button, content layout,
 * title, subtitle, progress bar, hint and a custom PIN entry view. inflate builds
 * fragment_verify_otp_dialog without a parent and returns the concrete binding. That binding
 * passes each located view to the protected constructor, and no binding variables are declared.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class PinEntryBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final com.gartara.mobile_money_deposit.presentation.custom_views.PinView pinView;
    /**
     * Eight views, each stored once after the base constructor. localFieldCount goes to the base
     * class unchanged.
     */
    protected PinEntryBinding(
            @Nullable Object dataBindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull android.widget.ImageView iconImage,
            @NonNull android.widget.Button actionButton,
            @NonNull android.widget.LinearLayout contentLayout,
            @NonNull android.widget.TextView titleText,
            @NonNull android.widget.TextView subtitleText,
            @NonNull android.widget.ProgressBar progressBar,
            @NonNull android.widget.TextView hintText,
            @NonNull com.gartara.mobile_money_deposit.presentation.custom_views.PinView pinView
    ) {
        super(dataBindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.hintText = hintText;
        this.pinView = pinView;
    }

    @NonNull
    public static PinEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, which is null unless one has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PinEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must place the returned root. The cast relies on
        // the layout being bound to this class.
        return (PinEntryBinding)inflateInternal(inflater, app.R.layout.fragment_verify_otp_dialog, null, false, component);
    }
}

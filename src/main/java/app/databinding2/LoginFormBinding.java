/*
 * Abstract base for a form binding that exposes twenty-one views and ten nullable variables, among
 * them title, hint, icon and color resources, and package details. Each variable has an abstract
 * setter for a subclass to implement. The getters return the protected fields directly, so they
 * reflect only what a subclass stores there. The static inflate methods inflate
 * send_summary_package_details_screen and cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class LoginFormBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final NestedScrollView scrollView;
    public final Button cancelButton;
    public final LinearLayout footerLayout;
    public final EditText passwordInput;
    public final TextView counterView;
    public final TextView errorView;
    public final LinearLayout headerLayout;
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final FrameLayout frameLayout;
    public final TextView linkView;
    public final TextView captionView;
    public final AppCompatEditText emailInput;
    public final Button submitButton;
    public final TextView statusView;
    public final ProgressBar progressBar;
    @NonNull
    public final TextView hintView;
    public final TextView messageView;
    public final TextView titleView;
    public final TextView detailView;

    /**
     * The Strings and the boxed Integer resource ids all start null. A null from a getter means
     * the variable was never set or was set to null.
     */
    protected String hint;
    protected String errorText;
    protected Integer colorRes;
    protected String subtitle;
    protected String actionText;
    protected Integer iconRes;
    protected String title;
    protected String label;
    protected String description;

    protected String packageDetails;

    /**
     * Views are passed in this exact order, which differs from the field declarations. Many
     * parameters share a type such as TextView or LinearLayout, so a reordered call compiles but
     * puts views in the wrong fields.
     */
    protected LoginFormBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout
            , ImageView iconView
            , FrameLayout frameLayout
            , NestedScrollView scrollView
            , TextView titleView
            , LinearLayout headerLayout
            , AppCompatEditText emailInput
            , TextView messageView
            , Button submitButton
            , LinearLayout footerLayout
            , EditText passwordInput
            , TextView errorView
            , Button cancelButton
            , TextView detailView
            , TextView captionView
            , ProgressBar progressBar
            , TextView counterView
            , TextView hintView
            , TextView statusView
            , TextView linkView
            , ConstraintLayout constraintRoot
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.frameLayout = frameLayout;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.emailInput = emailInput;
        this.messageView = messageView;
        this.submitButton = submitButton;
        this.footerLayout = footerLayout;
        this.passwordInput = passwordInput;
        this.errorView = errorView;
        this.cancelButton = cancelButton;
        this.detailView = detailView;
        this.captionView = captionView;
        this.progressBar = progressBar;
        this.counterView = counterView;
        this.hintView = hintView;
        this.statusView = statusView;
        this.linkView = linkView;
        this.constraintRoot = constraintRoot;
    }

    /**
     * The setters are abstract, so how a value reaches the views is left to the subclass. The
     * getters below only return the field a subclass assigns.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setIconRes(@Nullable Integer iconRes);

    public abstract void setColorRes(@Nullable Integer colorRes);

    public abstract void setHint(@Nullable String hint);

    public abstract void setErrorText(@Nullable String errorText);

    public abstract void setLabel(@Nullable String label);

    public abstract void setDescription(@Nullable String description);

    public abstract void setActionText(@Nullable String actionText);

    /**
     * Returns the subtitle field, the same value getSubtitle returns.
     */
    @Nullable
    public String getSecondaryText() {
        return subtitle;
    }

    /**
     * Returns the last hint set (the package details typed in), or null if none was set.
     */
    @Nullable
    public String getPrimaryText() {
        return hint;
    }

    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the deprecated overload, which does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if this layout produces a LoginFormBinding subclass.
        return (LoginFormBinding) inflateInternal(inflater, app.R.layout.send_summary_package_details_screen,
                root, attachToRoot, component);
    }


    /**
     * Boxed, so null stands for "not set" rather than a resource id.
     */
    @Nullable
    public Integer getColorRes() {
        return colorRes;
    }

    @Nullable
    public Integer getIconRes() {
        return iconRes;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getActionText() {
        return actionText;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public String getErrorText() {
        return errorText;
    }

    /**
     * Declared apart from the other setters but follows the same pattern. getPackageDetails just
     * returns the protected field.
     */
    public abstract void setPackageDetails(@Nullable String packageDetails);

    @Nullable
    public String getPackageDetails() {
        return packageDetails;
    }
}

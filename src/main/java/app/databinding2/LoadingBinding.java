/*
 * Abstract binding base for a layout with two icons, an action button, a content container, an
 * included toolbar binding, and title and description texts. A generated subclass implements
 * setIsLoading and stores the value in isLoading. inflate creates the concrete subclass through
 * inflateInternal for one fixed layout resource, using the default component unless one is passed.
 */
package app.databinding2;

import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class LoadingBinding extends ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final Button actionButton;
    public final LinearLayout contentContainer;
    /**
     * The included toolbar is exposed as its own binding object rather than as a plain view.
     */
    public final ToolbarBinding headerView;
    public final TextView titleText;
    public final TextView descriptionText;
    /**
     * Null until setIsLoading runs; getIsLoading returns it unchanged, which is why that getter is
     * marked Nullable.
     */
    protected Boolean isLoading;


    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageView leftIcon, ImageView rightIcon, Button actionButton,
                             LinearLayout contentContainer, ToolbarBinding headerView, TextView titleText,
                             TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.actionButton = actionButton;
        this.contentContainer = contentContainer;
        this.headerView = headerView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setIsLoading(Boolean isLoading);

    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // This is the layout resource whose generated binding extends this class.
        return ViewDataBinding.<LoadingBinding>inflateInternal(inflater, R.layout.fragment_send_pair_safe_boda_unavailable, root, attachToRoot, component);
    }

    @Nullable
    public Boolean getIsLoading() {
        return isLoading;
    }
}

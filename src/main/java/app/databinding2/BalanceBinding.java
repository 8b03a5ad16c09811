/*
 * Holds direct references to the views of the balance layout and inflates that layout into a
 * binding. The two static factories feed ViewDataBinding.inflateInternal, which builds the view
 * tree and the concrete subclass. That subclass passes the located views to the protected
 * constructor, which stores each one in a final field. Callers reach the views through these
 * fields instead of searching the tree, and the references never change after construction.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.gartara.presentation.ui.customview.BodaEstimatesItem;
import com.gartara.presentation.ui.customview.topup.BodaBalanceItem;

import app.databinding.br.ResourceIds;

public abstract class BalanceBinding extends ViewDataBinding {

    /**
     * Every view field is public and final. Callers can read them but never reassign them, though
     * the views themselves stay mutable.
     */
    public final BodaBalanceItem balanceItem;

    public final BodaEstimatesItem estimatesItem;

    public final ConstraintLayout rootLayout;

    public final View divider;

    public final TextView label;

    public final LinearLayout topUpPanel;

    public final ImageView icon;

    public final TextView valueText;

    public final TextView currencyText;

    public final TextView dateText;

    public final TextView noteText;

    public final LinearLayout footerPanel;

    public final AppCompatImageView arrowIcon;

    public final FrameLayout overlay;

    public final Button actionButton;

    public final MaterialButton payButton;

    public final TextView statusText;

    public final ProgressBar progressBar;

    public final ImageButton closeButton;

    /**
     * Forwards the component, root and index to ViewDataBinding, then copies each view argument
     * into the field of the same name. Nothing is checked, so a null argument is stored as null.
     */
    protected BalanceBinding(Object bindingComponent,
                             View root,
                             int index,
                             BodaBalanceItem balanceItem,
                             BodaEstimatesItem estimatesItem,
                             ConstraintLayout rootLayout,
                             View divider,
                             TextView label,
                             LinearLayout topUpPanel,
                             ImageView icon,
                             TextView valueText,
                             TextView currencyText,
                             TextView dateText,
                             TextView noteText,
                             LinearLayout footerPanel,
                             AppCompatImageView arrowIcon,
                             FrameLayout overlay,
                             Button actionButton,
                             MaterialButton payButton,
                             TextView statusText,
                             ProgressBar progressBar,
                             ImageButton closeButton) {
        super(bindingComponent, root, index);
        this.balanceItem = balanceItem;
        this.estimatesItem = estimatesItem;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.label = label;
        this.topUpPanel = topUpPanel;
        this.icon = icon;
        this.valueText = valueText;
        this.currencyText = currencyText;
        this.dateText = dateText;
        this.noteText = noteText;
        this.footerPanel = footerPanel;
        this.arrowIcon = arrowIcon;
        this.overlay = overlay;
        this.actionButton = actionButton;
        this.payButton = payButton;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.closeButton = closeButton;
    }

    /**
     * Uses whatever default component DataBindingUtil currently holds, so this and the
     * two-argument overload end in the same inflateInternal call.
     */
    public static BalanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parent is null and attach is false, so the returned root is detached and the layout's
     * root layout params are not applied; the caller must add it to a hierarchy. The cast throws
     * ClassCastException if the layout resource yields a different binding class.
     */
    @Deprecated
    public static BalanceBinding inflate(LayoutInflater inflater,
                                         Object component) {
        return (BalanceBinding) ViewDataBinding.inflateInternal(
            inflater,
            ResourceIds.balanceLayout,
            null,
            false,
            component
        );
    }
}

/*
 * Declares the typed view fields of the balance_list layout, including the included toolbar
 * binding, and inflates that layout unattached. BalanceListBindingImpl fills these fields from its
 * mapped view slots.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartara.android_core_ui.presentation.views.BalanceView;

import app.R;

public abstract class BalanceListBinding extends ViewDataBinding {
    public final Button actionButton;
    public final BalanceView balanceView;
    public final TextView primaryText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView secondaryText;
    public final ItemToolbarBinding toolbar;

    /**
     * Each parameter is stored as given; the subclass decides which slot feeds which field.
     */
    protected BalanceListBinding(Object dataBindingComponent, View root, int localFieldCount, BalanceView balanceView, Button actionButton, TextView primaryText, TextView secondaryText, ProgressBar progressBar, RecyclerView recyclerView, ItemToolbarBinding toolbar) {
        super(dataBindingComponent, root, localFieldCount);
        this.balanceView = balanceView;
        this.actionButton = actionButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static BalanceListBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BalanceListBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root.
        return (BalanceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.balance_list, null, false, component);
    }
}

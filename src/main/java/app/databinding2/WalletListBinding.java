/*
 * Abstract data binding for a wallet list layout. It exposes nine views, from the header text and
 * card to the list, progress bar, overlay and footer, and holds four @Bindable values: name,
 * balance, address and walletType. The concrete subclass implements the four setters; only address
 * has a getter here. Inflation resolves the layout through ResourceIds.walletListLayout rather
 * than an R.layout field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.br.ResourceIds;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.gartara.domain.entity.wallet.WalletType;

public abstract class WalletListBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final TextView headerText;

    public final CircularRevealCardView card;

    public final Button actionButton;

    public final TextView amountText;

    public final RecyclerView recyclerView;

    public final ProgressBar progressBar;

    public final FrameLayout overlay;

    public final TextView footerText;

    @Bindable
    protected String name;

    @Bindable
    protected String balance;

    @Bindable
    protected String address;

    @Bindable
    protected WalletType walletType;

    /**
     * All nine views are passed by position from the subclass. The three TextView parameters map
     * to headerText, amountText and footerText in that order, so reordering them would mix up the
     * texts.
     */
    protected WalletListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout, TextView textView, CircularRevealCardView circularRevealCardView, Button button, TextView textView2, RecyclerView recyclerView, ProgressBar progressBar, FrameLayout frameLayout, TextView textView3) {
        super(bindingComponent, root, localFieldCount);

        this.container = linearLayout;

        this.headerText = textView;

        this.card = circularRevealCardView;

        this.actionButton = button;

        this.amountText = textView2;

        this.recyclerView = recyclerView;

        this.progressBar = progressBar;

        this.overlay = frameLayout;

        this.footerText = textView3;

    }

    public static WalletListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {

        // Uses DataBindingUtil's default component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    public static WalletListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {

        // The cast holds only if the binding made for the layout behind walletListLayout extends
        // this class.
        return (WalletListBinding)ViewDataBinding.inflateInternal(layoutInflater, ResourceIds.walletListLayout, viewGroup, attachToParent, bindingComponent);

    }

    public abstract void setName(@Nullable String str);

    public abstract void setBalance(@Nullable String str);

    public abstract void setAddress(@Nullable String str);

    public abstract void setWalletType(@Nullable WalletType walletType);

    @Nullable
    public String getAddress() {
        // Null until setAddress stores a value.
        return this.address;
    }

}

/*
 * Holds the payment option views of the item_boda_estimates layout together with the
 * EstimatesItemData bound to it. Inflation goes through inflateInternal, which returns the
 * concrete subclass; that subclass hands the located views to the protected constructor.
 * setPaymentMethod is abstract, so handling a new item is left to the subclass. The view fields
 * are final, so the set of views is fixed for the life of the binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.gartara.presentation.ui.customview.airtel.AirtelPriceEstimatePaymentMethodView;
import com.gartara.presentation.ui.customview.dpo_cards.DpoCardsPriceEstimatePaymentMethodView;

import app.databinding.br.ResourceIds;
import app.inject.fragments.EstimatesItemData;

public abstract class PaymentMethodsBinding extends ViewDataBinding {
    public final CircularRevealLinearLayout cashPanel;
    public final CircularRevealLinearLayout cardPanel;
    public final PaymentOptionItemView walletOption;
    public final DpoCardsPriceEstimatePaymentMethodView dpoCardsView;
    public final PaymentOptionItemView optionOne;
    public final PaymentOptionItemView optionTwo;
    public final PaymentOptionItemView optionThree;
    public final PaymentOptionItemView optionFour;
    public final PaymentOptionItemView optionFive;
    public final AirtelPriceEstimatePaymentMethodView airtelView;
    public final PaymentCardView bankOption;
    public final PaymentMobileView mobileOption;
    public final PaymentOptionView bankItem;
    public final PaymentMobileView mobileItem;
    public final PaymentOptionView cardItem;
    /**
     * Protected and non-final, so it can be replaced from a subclass or from this package. It has
     * no initializer and starts as null.
     */
    protected EstimatesItemData paymentMethod;

    /**
     * _localFieldCount is passed to ViewDataBinding as its third argument. Each view parameter is
     * stored unchecked in the field of the same name, so a null view stays null.
     */
    protected PaymentMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount, CircularRevealLinearLayout cashPanel, CircularRevealLinearLayout cardPanel, PaymentOptionItemView walletOption, DpoCardsPriceEstimatePaymentMethodView dpoCardsView, PaymentOptionItemView optionOne, PaymentOptionItemView optionTwo, PaymentOptionItemView optionThree, PaymentOptionItemView optionFour, PaymentOptionItemView optionFive, AirtelPriceEstimatePaymentMethodView airtelView, PaymentCardView bankOption, PaymentMobileView mobileOption, PaymentOptionView bankItem, PaymentMobileView mobileItem, PaymentOptionView cardItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cashPanel = cashPanel;
        this.cardPanel = cardPanel;
        this.walletOption = walletOption;
        this.dpoCardsView = dpoCardsView;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.optionFive = optionFive;
        this.airtelView = airtelView;
        this.bankOption = bankOption;
        this.mobileOption = mobileOption;
        this.bankItem = bankItem;
        this.mobileItem = mobileItem;
        this.cardItem = cardItem;
    }

    /**
     * attachToRoot decides whether the inflated root is added to root; with false, a non-null root
     * still lends layout params.
     */
    public static PaymentMethodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentMethodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (PaymentMethodsBinding) ViewDataBinding.inflateInternal(inflater, app.R.layout.item_boda_estimates, root, attachToRoot, component);
    }

    /**
     * Abstract, so this class defines only the entry point for the bound item and not what it does
     * with it.
     */
    public abstract void setPaymentMethod(EstimatesItemData paymentMethod);
}

/*
 * Abstract data-binding base for the airtel_payment_method_delete_card_view layout. It exposes the
 * layout's submit button and two text views, and holds two bound values: an Amount and a phone
 * number. Callers get an instance through inflate, which supplies DataBindingUtil's default
 * component and delegates to inflateWithBinding. That method inflates the layout with
 * ViewDataBinding.inflateInternal and casts the result, so the layout's generated binding must
 * extend this class. A concrete subclass implements the two abstract setters and uses the
 * protected fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.domain.entity.wallet.Amount;

import app.databinding.br.LayoutIds;

public abstract class AirtelDeleteCardBinding extends ViewDataBinding {

    public final Button submitButton;
    public final TextView titleText;
    public final TextView subtitleText;
    protected Amount amount;
    protected String phoneNumber;

    @Deprecated
    public static AirtelDeleteCardBinding inflateWithBinding(LayoutInflater inflater,
                                                                 ViewGroup root,
                                                                 boolean attachToRoot,
                                                                 Object bindingComponent) {
        // The cast throws ClassCastException unless the layout's generated binding is a subclass
        // of this type; root and attachToRoot follow the usual LayoutInflater rules.
        return (AirtelDeleteCardBinding) ViewDataBinding.inflateInternal(inflater, app.R.layout.airtel_payment_method_delete_card_view, root,
                attachToRoot, bindingComponent);
    }
    public abstract void setAmount(Amount Amount);

    protected AirtelDeleteCardBinding(Object bindingComponent, View view, int localFieldCount,
                                      Button submitButton,
                                      TextView titleText,
                                      TextView subtitleText) {
        super(bindingComponent, view, localFieldCount);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static AirtelDeleteCardBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root,
                                                      boolean attachToRoot) {
        return inflateWithBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public abstract void setPhoneNumber(String PhoneNumber);

}

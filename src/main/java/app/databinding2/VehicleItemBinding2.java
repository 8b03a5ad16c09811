/*
 * Holds the views of the vehicle_item layout and inflates that layout into this binding type. The
 * views include a button layout, cards, panels, text views and two custom items. inflateInternal
 * creates the concrete subclass, which passes the located views to the protected constructor.
 * Every field is public and final and the class declares no bindable values, so it only gives
 * typed access to the views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.presentation.ui.customview.BodaSafeVehicleItem;
import com.gartara.presentation.ui.customview.component.SBButtonLayout;

import app.databinding.br.ResourceIds;

public abstract class VehicleItemBinding2 extends ViewDataBinding {

    public final SBButtonLayout buttonLayout;

    public final CircularRevealCardView vehicleCard;

    public final MaterialTextView vehicleName;

    public final PaymentOptionView vehicleOptions;

    public final CircularRevealLinearLayout leftPanel;

    public final CircularRevealLinearLayout rightPanel;

    public final CircularRevealCardView summaryCard;

    public final CircularRevealFrameLayout badgeFrame;

    public final MaterialTextView badgeText;

    public final BodaSafeVehicleItem safeVehicleItem;

    public final MaterialTextView priceText;

    public final MaterialTextView etaText;

    /**
     * Forwards the component, root and index to ViewDataBinding and stores each of the twelve
     * views unchanged; nothing here checks for null.
     */
    protected VehicleItemBinding2(Object bindingComponent,
                                  View root,
                                  int index,
                                  SBButtonLayout buttonLayout,
                                  CircularRevealCardView vehicleCard,
                                  MaterialTextView vehicleName,
                                  PaymentOptionView vehicleOptions,
                                  CircularRevealLinearLayout leftPanel,
                                  CircularRevealLinearLayout rightPanel,
                                  CircularRevealCardView summaryCard,
                                  CircularRevealFrameLayout badgeFrame,
                                  MaterialTextView badgeText,
                                  BodaSafeVehicleItem safeVehicleItem,
                                  MaterialTextView priceText,
                                  MaterialTextView etaText) {
        super(bindingComponent, root, index);
        this.buttonLayout = buttonLayout;
        this.vehicleCard = vehicleCard;
        this.vehicleName = vehicleName;
        this.vehicleOptions = vehicleOptions;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.summaryCard = summaryCard;
        this.badgeFrame = badgeFrame;
        this.badgeText = badgeText;
        this.safeVehicleItem = safeVehicleItem;
        this.priceText = priceText;
        this.etaText = etaText;
    }

    /**
     * Delegates with DataBindingUtil's default component, so both overloads end in the same
     * inflateInternal call.
     */
    public static VehicleItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The explicit component is passed through untouched. attachToParent true adds the root to
     * parent; false leaves it detached, while a non-null parent still supplies layout params.
     */
    @Deprecated
    public static VehicleItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast depends on vehicle_item (RideStartedFragment's layout) producing this binding type.
        return (VehicleItemBinding2) ViewDataBinding.inflateInternal(inflater,
            app.R.layout.vehicle_item, parent, attachToParent, bindingComponent);
    }
}

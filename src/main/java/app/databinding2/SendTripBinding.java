/*
 * Declares the data binding type for the send_trip layout. It holds typed references to ten views,
 * among them the cancel and send buttons, the vehicle list and the trip progress view, which a
 * concrete subclass supplies through the protected constructor. Static inflate methods inflate
 * R.layout.send_trip and cast the binding the library creates for it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.gartara.presentation.ui.customview.BodaSafeVehicleItem;
import com.gartara.presentation.ui.customview.SendTripProgressHorizontalView;

public abstract class SendTripBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final Button sendButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final BodaSafeVehicleItem vehicleItem;

    @NonNull
    public final RecyclerView vehicleList;

    @NonNull
    public final SendTripProgressHorizontalView tripProgress;

    /**
     * The local field count is passed on unchanged to ViewDataBinding, and each view reference is
     * kept as given.
     */
    protected SendTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button cancelButton, LinearLayout headerLayout, Button sendButton,
        LinearLayout contentLayout, LinearLayout footerLayout, LinearLayout actionLayout,
        ProgressBar progressBar, BodaSafeVehicleItem vehicleItem, RecyclerView vehicleList,
        SendTripProgressHorizontalView tripProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.headerLayout = headerLayout;
        this.sendButton = sendButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.progressBar = progressBar;
        this.vehicleItem = vehicleItem;
        this.vehicleList = vehicleList;
        this.tripProgress = tripProgress;
    }

    /**
     * Delegates to the four-argument overload with the default binding component.
     */
    public static SendTripBinding inflate(LayoutInflater inflater, ViewGroup contentView,
        boolean root) {
        return inflate(inflater, contentView, root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root selects whether the inflated layout is attached to contentView. The result is cast to
     * this type.
     */
    @Deprecated
    public static SendTripBinding inflate(LayoutInflater inflater, ViewGroup contentView,
        boolean root, Object component) {
        return (SendTripBinding) ViewDataBinding.inflateInternal(inflater, R.layout.send_trip, contentView, root, component);
    }

}

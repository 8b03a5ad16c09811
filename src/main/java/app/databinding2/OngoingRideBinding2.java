/*
 * Abstract base for an ongoing ride requests screen binding. It exposes a root
 * CircularRevealLinearLayout, a toolbar, a RecyclerView and an SBOngoingRideNewRequest card. It
 * declares no variables. The static inflate methods inflate fragment_ongoing_ride_requests and
 * cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.gartara.presentation.ui.customview.ride_flow.SBOngoingRideNewRequest;

public abstract class OngoingRideBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    @NonNull
    public final CircularRevealLinearLayout rootLayout;
    public final SBOngoingRideNewRequest newRequestCard;
    public final MaterialToolbar toolbar;

    protected OngoingRideBinding2(Object bindingComponent, View root, int localFieldCount
            , CircularRevealLinearLayout rootLayout
            , MaterialToolbar toolbar
            , RecyclerView recyclerView
            , SBOngoingRideNewRequest newRequestCard
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.newRequestCard = newRequestCard;
    }

    @NonNull
    public static OngoingRideBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OngoingRideBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the inflated layout produces an OngoingRideBinding2 subclass.
        return (OngoingRideBinding2) inflateInternal(inflater, app.R.layout.fragment_ongoing_ride_requests,
                root, attachToRoot, component);
    }

}

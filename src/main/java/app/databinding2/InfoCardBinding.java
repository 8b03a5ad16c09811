/*
 * Abstract base for a card binding with title, subtitle and value text, a divider and a CardView.
 * Its inflate helpers inflate the fragment_share_live_location_trip_ended layout and cast the
 * result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class InfoCardBinding extends ViewDataBinding {

    public final View divider;
    public final CardView cardView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * Parameters come in the order divider, title, subtitle, value, card, which differs from the
     * field order above. The three TextViews share a type, so swapping them compiles but fills the
     * wrong fields.
     */
    protected InfoCardBinding(Object bindingComponent, View root, int localFieldCount
            , View divider
            , TextView titleText
            , TextView subtitleText
            , TextView valueText
            , CardView cardView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.cardView = cardView;
    }
    @NonNull
    public static InfoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component. The deprecated overload takes an explicit
        // component and performs the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InfoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (InfoCardBinding) inflateInternal(inflater, app.R.layout.fragment_share_live_location_trip_ended,
                root, attachToRoot, component);
    }

}

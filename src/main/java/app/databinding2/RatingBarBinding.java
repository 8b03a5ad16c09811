/*
 * Exposes the rating bar of the trip_fare_review layout and a TripBillViewModel variable that a
 * subclass binds through setRating. Static inflate methods build the layout and return this
 * binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import trip.TripBillViewModel;
import app.R;
import com.gartara.presentation.ui.customview.rating_bar.FixedColoredRatingBar;

public abstract class RatingBarBinding extends ViewDataBinding {
    protected TripBillViewModel rating;

    public final FixedColoredRatingBar ratingBar;

    protected RatingBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FixedColoredRatingBar ratingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingBar = ratingBar;
    }

    public abstract void setRating(TripBillViewModel fareRating);

    public static RatingBarBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. attachToRoot follows LayoutInflater's meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RatingBarBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast throws ClassCastException if the binding built for R.layout.trip_fare_review is
        // not a RatingBarBinding.
        return ((RatingBarBinding)inflateInternal(inflater, R.layout.trip_fare_review, root, attachToRoot, component));
    }
}

package app.databinding2;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import trip.TripBillViewModel;
import app.R;
import com.gartara.presentation.ui.customview.rating_bar.FixedColoredRatingBar;

/**
 * Abstract base for the rating bar layout. It holds the bill view model that drives the rating
 * bar.
 */
public abstract class RatingBarBinding extends ViewDataBinding {
    protected TripBillViewModel rating;

    public final FixedColoredRatingBar ratingBar;

    @NonNull
    public final ImageView star1Image;

    @NonNull
    public final ImageView star2Image;

    @NonNull
    public final ImageView star3Image;

    @NonNull
    public final ImageView star4Image;

    @NonNull
    public final ImageView star5Image;

    @NonNull
    public final View star1Click;

    @NonNull
    public final View star2Click;

    @NonNull
    public final View star3Click;

    @NonNull
    public final View star4Click;

    @NonNull
    public final View star5Click;

    protected Integer selectedRating;

    protected RatingBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FixedColoredRatingBar ratingBar, ImageView star1Image, ImageView star2Image, ImageView star3Image, ImageView star4Image, ImageView star5Image, View star1Click, View star2Click, View star3Click, View star4Click, View star5Click) {
        super(_bindingComponent, _root, _localFieldCount);
        this.star1Image = star1Image;
        this.star2Image = star2Image;
        this.star3Image = star3Image;
        this.star4Image = star4Image;
        this.star5Image = star5Image;
        this.star1Click = star1Click;
        this.star2Click = star2Click;
        this.star3Click = star3Click;
        this.star4Click = star4Click;
        this.star5Click = star5Click;
        this.ratingBar = ratingBar;
    }

    /**
     * The subclass stores the model and schedules a rebind. The value may be null.
     */
    public abstract void setRating(TripBillViewModel fareRating);

    public static RatingBarBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RatingBarBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast requires the rating_bar layout to generate a subclass of this type.
        return ((RatingBarBinding)inflateInternal(inflater, R.layout.rating_bar, root, attachToRoot, component));
    }

    public abstract void setSelectedRating(@Nullable Integer selectedRating);

    @Nullable
    public Integer getSelectedRating() {
        return selectedRating;
    }
}

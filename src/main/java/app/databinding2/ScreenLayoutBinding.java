/*
 * Abstract base for the screen layout binding. It holds public final references to thirteen
 * located views and one nested map container binding, all assigned once by the protected
 * constructor that a subclass calls. The static inflate methods build the layout through the
 * data-binding runtime without a parent view and cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.R;

public abstract class ScreenLayoutBinding extends ViewDataBinding {
    public final FloatingActionButton primaryFab;
    public final CircularRevealFrameLayout contentFrame;
    /**
     * The binding of an included layout rather than a view; its own views are reached through it.
     */
    public final MapContainerBinding2 mapContainer;
    public final CircularRevealLinearLayout bottomPanel;
    public final FloatingActionButton secondaryFab;
    public final CircularRevealFrameLayout overlayFrame;
    public final CircularRevealCardView infoCard;
    public final ConstraintLayout rootLayout;
    public final View divider;
    public final CoordinatorLayout coordinator;
    public final ProgressBar progressBar;
    public final Button retryButton;
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;

    protected ScreenLayoutBinding(final Object bindingComponent, final View root, final int localFieldCount, final FloatingActionButton primaryFab, final CircularRevealFrameLayout contentFrame, final MapContainerBinding2 mapContainerBinding, final CircularRevealLinearLayout bottomPanel, final FloatingActionButton secondaryFab, final CircularRevealFrameLayout overlayFrame, final CircularRevealCardView infoCard, final ConstraintLayout rootLayout, final View divider, final CoordinatorLayout coordinator, final ProgressBar progressBar, final Button retryButton, final MaterialButton confirmButton, final MaterialButton cancelButton) {
        // localFieldCount tells the runtime how many observable fields a subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.primaryFab = primaryFab;
        this.contentFrame = contentFrame;
        this.mapContainer = mapContainerBinding;
        this.bottomPanel = bottomPanel;
        this.secondaryFab = secondaryFab;
        this.overlayFrame = overlayFrame;
        this.infoCard = infoCard;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.coordinator = coordinator;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    /**
     * Uses the default binding component set on DataBindingUtil, if any.
     */
    public static ScreenLayoutBinding inflate(final LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScreenLayoutBinding inflateWithComponent(final LayoutInflater inflater, final Object component) {
        // Passes a null parent with attachToParent false, so the returned root is not added to any
        // view group.
        return (ScreenLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.screen_layout, null, false, component);
    }

}

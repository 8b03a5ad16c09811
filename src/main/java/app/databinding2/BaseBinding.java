/*
 * Holds direct references to the twelve views of the activity_send layout and inflates that layout
 * into a new instance. Subclasses pass the views they have already located to the protected
 * constructor, which stores each one in a public final field. The static inflate methods return
 * whatever ViewDataBinding.inflateInternal produced, cast to this type. No bound variables are
 * declared here, so every field is fixed once construction ends.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.br.ResourceIds;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class BaseBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final CircularRevealFrameLayout revealContainer;
    public final FrameLayout frameContainer;
    public final FloatingActionButton fabSecondary;
    public final View divider;
    public final CoordinatorLayout coordinatorLayout;
    public final FloatingActionButton fabPrimary;
    public final FrameLayout bottomSheet;
    public final FloatingActionButton locationButton;
    public final FloatingActionButton routeButton;
    public final ImageButton backButton;
    public final FrameLayout fragmentContainer;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed local
     * fields. The view arguments are positional and several share a type, so a caller must keep
     * exactly this order; a swap would still compile.
     */
    protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FloatingActionButton fab
            , CircularRevealFrameLayout revealContainer
            , FrameLayout frameContainer
            , FloatingActionButton fabSecondary
            , View divider
            , CoordinatorLayout coordinatorLayout
            , FloatingActionButton fabPrimary
            , FrameLayout bottomSheet
            , FloatingActionButton locationButton
            , FloatingActionButton routeButton
            , ImageButton backButton
            , FrameLayout fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.revealContainer = revealContainer;
        this.frameContainer = frameContainer;
        this.fabSecondary = fabSecondary;
        this.divider = divider;
        this.coordinatorLayout = coordinatorLayout;
        this.fabPrimary = fabPrimary;
        this.bottomSheet = bottomSheet;
        this.locationButton = locationButton;
        this.routeButton = routeButton;
        this.backButton = backButton;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    @Deprecated
    public static BaseBinding inflateWithComponent(
            @NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent
    ) {
        // Inflates with no parent and attachToRoot false, so no container's layout params are
        // applied. The cast throws ClassCastException if the layout's binding class does not
        // extend this type.
        return (BaseBinding) ViewDataBinding.inflateInternal(inflater, app.R.layout.activity_send, null, false, bindingComponent);
    }

    @NonNull
    public static BaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default DataBindingComponent, which stays null unless one was set
        // through DataBindingUtil.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

}

/*
 * Abstract binding for the imageList layout, holding an icon, a root constraint layout and a list
 * along with a nullable loading flag. inflate returns the concrete subclass through
 * ViewDataBinding.inflateInternal, and that subclass implements setLoading.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

public abstract class ImageListBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;
    /**
     * Null until assigned. getLoading returns it unchanged, so callers must handle null rather
     * than treat it as false.
     */
    protected Boolean mLoading;

    protected ImageListBinding(Object bindingComponent, View view, int localFieldCount, ImageView iconImage, ConstraintLayout rootLayout, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    public static ImageListBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot) {
        // Supplies the default component held by DataBindingUtil, so the three-argument form is
        // enough for most callers.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        // The layout id tells inflateInternal which binding class to build; the result is typed as
        // ImageListBinding by the explicit type argument.
        return ViewDataBinding.<ImageListBinding>inflateInternal(inflater, R.layout.imageList, root, attachToRoot, component);
    }

    public abstract void setLoading(@Nullable Boolean paramBoolean);

    @Nullable
    public Boolean getLoading() {
        return mLoading;
    }
}

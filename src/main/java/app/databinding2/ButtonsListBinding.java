/*
 * Abstract data-binding holder for a layout with an icon, a list and two buttons. The static
 * inflate methods inflate the fragment_send_multi_drop_off_summary layout through
 * ViewDataBinding.inflateInternal and return the concrete subclass. That subclass supplies the
 * view references and implements the two abstract setters for the count and loading values.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

public abstract class ButtonsListBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final RecyclerView recyclerView;

    public final Button firstButton;

    public final Button secondButton;
    /**
     * Both start null, and the getters below return them exactly as stored, so callers must handle
     * null rather than assume zero or false.
     */
    protected Integer mCount;
    protected Boolean mIsLoading;

    protected ButtonsListBinding(Object bindingComponent, View view, int localFieldCount, ImageView iconImage, RecyclerView recyclerView, Button firstButton, Button secondButton) {
        super(bindingComponent, view, localFieldCount);
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public static ButtonsListBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot) {
        // Passes the default component held by DataBindingUtil, so most callers never supply one
        // themselves.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButtonsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        // inflateInternal finds the binding class from the layout id, and its result is typed as
        // ButtonsListBinding through the explicit type argument.
        return ViewDataBinding.<ButtonsListBinding>inflateInternal(inflater, app.R.layout.fragment_send_multi_drop_off_summary, root, attachToRoot, component);
    }

    public abstract void setCount(@Nullable Integer paramInteger);

    public abstract void setIsLoading(@Nullable Boolean paramBoolean);

    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }

    @Nullable
    public Integer getCount() {
        return mCount;
    }
}

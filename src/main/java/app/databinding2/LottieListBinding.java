/*
 * Abstract data binding for the fragment_view_drop_off_list layout. It holds the layout's title,
 * icon, list, animation, empty text and container views, plus four nullable @Bindable variables.
 * The concrete subclass implements the four abstract setters, and the getters here return the
 * stored fields. The isLoading and isVisible pairs delegate to setLoading and setVisible, so both
 * names act on one stored value.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.br.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieListBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final FrameLayout container;

    /**
     * The views arrive in a fixed order from the subclass, so the two TextView parameters must not
     * be swapped: the first becomes title, the second emptyText.
     */
    protected LottieListBinding(Object bindingComponent, View root, int localFieldCount, TextView textView, ImageView imageView, RecyclerView recyclerView, LottieAnimationView lottieAnimationView, TextView textView2, FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);

        this.title = textView;

        this.icon = imageView;

        this.recyclerView = recyclerView;

        this.animation = lottieAnimationView;

        this.emptyText = textView2;

        this.container = frameLayout;

    }

    @NonNull
    public static LottieListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToRoot) {

        // Delegates with the default binding component taken from DataBindingUtil.
        return inflate(inflater, group, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    @Deprecated
    public static LottieListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToRoot, @Nullable Object component) {
        // Casts the binding made for fragment_view_drop_off_list; this holds only if that layout's
        // binding extends this class, otherwise ClassCastException is thrown.
        return (LottieListBinding)ViewDataBinding.inflateInternal(inflater, app.R.layout.fragment_view_drop_off_list, group, attachToRoot, component);
    }

    @Nullable
    @Bindable
    protected String message;

    @Nullable
    @Bindable
    protected String label;

    @Nullable
    @Bindable
    protected Boolean loading;

    @Nullable
    @Bindable
    protected Boolean visible;

    public abstract void setMessage(@Nullable String str);

    public abstract void setLabel(@Nullable String str);

    public abstract void setLoading(@Nullable Boolean bool);

    public abstract void setVisible(@Nullable Boolean bool);


    @Nullable
    public String getMessage() {
        // Null until setMessage has stored a value.
        return message;
    }

    @Nullable
    public String getLabel() {
        // Null until setLabel has stored a value.
        return label;
    }

    /** The loading variable under the name the screens use (isLoading); it sets the same value as setLoading. */
    @Nullable
    public Boolean getIsLoading() {
        return loading;
    }

    public void setIsLoading(@Nullable Boolean bool) {
        // Goes through setLoading, so whatever the subclass does there also runs for this name.
        setLoading(bool);
    }

    /** The visible variable under the name the screens use (isVisible); it sets the same value as setVisible. */
    @Nullable
    public Boolean getIsVisible() {
        return visible;
    }

    public void setIsVisible(@Nullable Boolean bool) {
        setVisible(bool);
    }
}

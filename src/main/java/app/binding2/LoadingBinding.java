/*
 * Abstract data binding holding a title label, a progress bar, and the enabled, loading and title
 * values a subclass binds into them; RecipientBinding uses it as the binding of an included
 * layout.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {

    protected Boolean mEnabled;
    protected Boolean mLoading;
    protected String mTitle;
    public final TextView titleView;
    public final ProgressBar progressBar;

    protected LoadingBinding(Object parent, View root, int localFieldCount
        , TextView titleView
        , ProgressBar progressBar
        ) {
        super(parent, root, localFieldCount);
        this.titleView = titleView;
        this.progressBar = progressBar;
    }

    public abstract void setEnabled(Boolean enabled);

    public abstract void setIsLoading(Boolean loading);
}

/*
 * Exposes the views of the frequent_locations layout: containers, a search field, a results list,
 * empty and footer texts, a FrequentLocationsView and the binding of an included header. Static
 * inflate methods build the layout and return this binding. The class is abstract; a subclass
 * passes every view in through the protected constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.gartara.presentation.ui.customview.FrequentLocationsView;

public abstract class FrequentLocationsBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;

    /**
     * The header is held as a ToolbarBinding rather than a view, so its inner views are reached
     * through that binding's own fields.
     */
    public final ToolbarBinding headerBinding;

    public final LinearLayout searchLayout;

    public final LinearLayout listLayout;

    public final FrequentLocationsView frequentLocations;

    public final EditText searchInput;

    public final RecyclerView resultsList;

    public final AppCompatTextView emptyText;

    public final TextView footerText;

    protected FrequentLocationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout containerLayout, ToolbarBinding headerBinding, LinearLayout searchLayout,
        LinearLayout listLayout, FrequentLocationsView frequentLocations, EditText searchInput,
        RecyclerView resultsList, AppCompatTextView emptyText, TextView footerText) {
        // Hands the binding component, root and observed-field count to ViewDataBinding, then
        // stores each reference as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.headerBinding = headerBinding;
        this.searchLayout = searchLayout;
        this.listLayout = listLayout;
        this.frequentLocations = frequentLocations;
        this.searchInput = searchInput;
        this.resultsList = resultsList;
        this.emptyText = emptyText;
        this.footerText = footerText;
    }

    public static FrequentLocationsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. When attachToRoot is true, the inflated view
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrequentLocationsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast throws ClassCastException if the binding built for R.layout.frequent_locations
        // is not a FrequentLocationsBinding.
        return ((FrequentLocationsBinding)inflateInternal(inflater, R.layout.frequent_locations, root, attachToRoot, component));
    }
}

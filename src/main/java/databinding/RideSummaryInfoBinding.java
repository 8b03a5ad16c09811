/*
 * Wraps a ride summary info layout together with its one required button. inflate inflates without
 * attaching, adds the root to the parent on request, then delegates to bind. bind finds the button
 * among the view's children and returns the holder, or throws NullPointerException naming the
 * missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.button.MaterialButton;

/** View binding of fragment_ride_summary_info: the ride summary info sheet and its recalculate button. */
public final class RideSummaryInfoBinding implements ViewBinding {

    private final View root;
    public final MaterialButton recalculateButton;

    private RideSummaryInfoBinding(View root, MaterialButton recalculateButton) {
        this.root = root;
        this.recalculateButton = recalculateButton;
    }

    public static RideSummaryInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ride_summary_info, parent, false);
        if (attachToParent) {
            // parent must be non-null here: with attachToParent true and a null parent this line
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static RideSummaryInfoBinding bind(View view) {
        int viewId = R.id.recalculateButton;
        MaterialButton recalculateButton = (MaterialButton) ViewBindings.findChildViewById(view, viewId);
        if (recalculateButton != null) {
            return new RideSummaryInfoBinding(view, recalculateButton);
        }
        // Reached only when the lookup returned null; the resource name makes the error point at
        // the id the layout lacks.
        String id = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @Override
    public View getRoot() {
        return root;
    }
}

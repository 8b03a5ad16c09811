/*
 * A plain view binding for bottom_sheet_safety_kit_options, without data-binding variables or
 * rebinding. inflate builds the tree and hands its top view to bind. bind looks up the three child
 * views by id and throws when one is absent, so a returned instance never holds a null button.
 * getRoot returns that top view as the LinearLayout that bind cast it to.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.button.MaterialButton;

/** View binding of bottom_sheet_safety_kit_options: the safety kit sheet's close and sharing buttons. */
public final class BottomSheetSafetyKitOptionsBinding implements ViewBinding {

    private final LinearLayout root;
    public final ImageView closeButton;
    public final MaterialButton locationSharingButton;
    public final MaterialButton stopSharingButton;

    private BottomSheetSafetyKitOptionsBinding(LinearLayout root, ImageView closeButton,
            MaterialButton locationSharingButton, MaterialButton stopSharingButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.locationSharingButton = locationSharingButton;
        this.stopSharingButton = stopSharingButton;
    }

    /**
     * Inflates with attachment off, so parent only supplies layout params, then adds the view
     * itself when asked; with attachToParent true, parent must not be null or addView fails.
     */
    public static BottomSheetSafetyKitOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_safety_kit_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ids in a fixed order, closeButton, then locationSharingButton, then
     * stopSharingButton, and stops at the first absent one. viewId always holds the id last looked
     * up, so the error names exactly that one. Example: if closeButton is found but
     * locationSharingButton is not, the message carries the resource name of
     * R.id.locationSharingButton.
     */
    public static BottomSheetSafetyKitOptionsBinding bind(View view) {
        int viewId = R.id.closeButton;
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (closeButton != null) {
            viewId = R.id.locationSharingButton;
            MaterialButton locationSharingButton = (MaterialButton) ViewBindings.findChildViewById(view, viewId);
            if (locationSharingButton != null) {
                viewId = R.id.stopSharingButton;
                MaterialButton stopSharingButton = (MaterialButton) ViewBindings.findChildViewById(view, viewId);
                if (stopSharingButton != null) {
                    // The top view itself must be a LinearLayout; any other type throws
                    // ClassCastException here even when all three children exist.
                    return new BottomSheetSafetyKitOptionsBinding((LinearLayout) view, closeButton, locationSharingButton, stopSharingButton);
                }
            }
        }
        // getResourceName turns the numeric id into its readable name for the message.
        String id = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

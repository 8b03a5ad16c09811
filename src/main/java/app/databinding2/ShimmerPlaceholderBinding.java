/*
 * Holds the views of a layout whose root is a FrameLayout containing one required ImageButton.
 * bind looks the button up under the given view and fails at once when it is missing.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerPlaceholderBinding implements ViewBinding {
	
	private final FrameLayout root;
	public final ImageButton button;
	
	private ShimmerPlaceholderBinding(FrameLayout rootParam, ImageButton buttonParam) {
		this.root = rootParam;
		this.button = buttonParam;
	}
	
	@Override
	public FrameLayout getRoot() {
		return root;
	}
	
	public static ShimmerPlaceholderBinding bind(View view) {
		ImageButton buttonImageButton = (ImageButton)ViewBindings.findChildViewById(view, R.id.shimmerButton);
		// A missing button throws NullPointerException naming the id's resource name, instead of
		// returning a binding with a null field.
		if(buttonImageButton == null) {
			String viewViewResourcesGetResourceNameString = view.getResources().getResourceName(R.id.shimmerButton);
			throw new NullPointerException("Missing required view with ID: ".concat(viewViewResourcesGetResourceNameString));
		}
		// The cast requires the view passed in to be a FrameLayout.
		return new ShimmerPlaceholderBinding((FrameLayout)view, buttonImageButton);
	}
	
	/** The header's retry button (shimmerButton). */
	public ImageButton getRetryButton() {
		return button;
	}
	
}

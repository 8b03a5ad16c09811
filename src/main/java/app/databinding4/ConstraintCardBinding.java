package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

/**
 * Card binding over a ConstraintLayout root with no bound expressions.
 */
public class ConstraintCardBinding extends ImageTextBinding  {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Indexes 1 to 5 address the bindings array; index 0 holds the root.
		sViewsWithIds.put(R.id.cardImage, 1);
		sViewsWithIds.put(R.id.logoImage, 2);
		sViewsWithIds.put(R.id.cardSubtitleText, 3);
		sViewsWithIds.put(R.id.descriptionText, 4);
		sViewsWithIds.put(R.id.submitButton, 5);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
	
	// dirty flag
	private  long mDirtyFlags = -1L;
	/**
	 * This constructor will also find all the child
	 * views and set them on this binding.
	 *
	 * @param root The root view that we'll be binding.
	 * @param component The DataBindingComponent.
	 */
	public ConstraintCardBinding(@Nullable DataBindingComponent component, @NonNull View root) {
		// Size 6 covers indexes 0 to 5 from sViewsWithIds.
		this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
	}

	private ConstraintCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Argument order follows the base constructor, not the index order; bindings[4] is passed
		// as titleText.
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[1]
				, (android.widget.Button) bindings[5]
				, (android.widget.TextView) bindings[4]
				, (android.widget.ImageView) bindings[2]
				, (android.widget.TextView) bindings[3]
				);
		// root view of the layout
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		
		// set root, then invalidate all (so to trigger all pending rebinds)
		this.setRootTag(root);
		// Marks the binding dirty so the first frame runs executeBindings.
		invalidateAll();
	}


	/**
	 * This method will execute all the expressions for this layout.
	 */
	@Override
	protected void executeBindings() {
		// Nothing to evaluate; only the dirty flag is reset.
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 1;
		}
		requestRebind();
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Accepts any id without keeping the value.
		return true;
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		return false;
	}
}

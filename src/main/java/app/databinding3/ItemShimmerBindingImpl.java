/*
 * Binds a loading-placeholder row that has no variables and is rooted in a ShimmerFrameLayout. It
 * only locates the container, image and label by id, so callers can reach them through the parent
 * fields. Bit 0x1 is set by invalidateAll and cleared by executeBindings, which writes nothing to
 * any view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

public class ItemShimmerBindingImpl extends ItemShimmerBinding {

	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	/**
	 * Slots 1 to 3 come from ids, and slot 0 is the tagged root.
	 */
	private static final SparseIntArray VIEWS_WITH_IDS;

	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.container, 1);
		VIEWS_WITH_IDS.put(R.id.imageView, 2);
		VIEWS_WITH_IDS.put(R.id.labelView, 3);
	}

	private final ShimmerFrameLayout shimmerLayout;

	private long dirtyFlags = -1L;

	public ItemShimmerBindingImpl(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS));
	}

	private ItemShimmerBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
		super(_bindingComponent, _root, 0, (ImageView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[3]);
		// The shimmer root is held only here, because the parent class has no field for it.
		this.shimmerLayout = (ShimmerFrameLayout) bindings[0];
		this.shimmerLayout.setTag(null);
		setRootTag(_root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;

		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}
}

/*
 * Binds a refreshable list screen that has no variables of its own: all its views are located by
 * id, and the only binding work is the included toolbar. Bit 0x1 records toolbar changes and 0x2
 * is the full-refresh bit, and executeBindings just clears both and runs the toolbar's bindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.BR;
import app.R;

public class FragmentListBindingImpl extends FragmentListBinding {

	/**
	 * 8 slots, with the root at 0, the toolbar include at 1 and the id-mapped views at 2 to 7.
	 */
	private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
	private static final SparseIntArray VIEWS_WITH_IDS;

	static {
		INCLUDES.setIncludes(0, new String[]{"item_toolbar"}, new int[]{1}, new int[]{
				R.layout.item_toolbar
		});

		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.refresh_layout, 2);
		VIEWS_WITH_IDS.put(R.id.rootLayout, 3);
		VIEWS_WITH_IDS.put(R.id.emptyText, 4);
		VIEWS_WITH_IDS.put(R.id.headerText, 5);
		VIEWS_WITH_IDS.put(R.id.recyclerView, 6);
		VIEWS_WITH_IDS.put(R.id.progressBar, 7);
	}

	/**
	 * The layout's root from slot 0, which is a different view from the inherited rootLayout
	 * field, the view with id rootLayout at slot 3.
	 */
	private final ConstraintLayout rootLayout2;

	private long dirtyFlags = -1L;

	public FragmentListBindingImpl(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 8, INCLUDES, VIEWS_WITH_IDS));
	}

	private FragmentListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// The casts must keep the parent constructor's parameter order, and the 1 counts the
		// toolbar as the single observed local field.
		super(bindingComponent, view, 1, (ConstraintLayout) bindings[3], (TextView) bindings[4], (ProgressBar) bindings[7], (RecyclerView) bindings[6], (TextView) bindings[5], (SwipeRefreshLayout) bindings[2], (ItemToolbarBinding) bindings[1]);
		this.rootLayout2 = (ConstraintLayout) bindings[0];
		this.rootLayout2.setTag(null);
		setContainedBinding(this.toolbar);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// No view depends on this bit; it only makes hasPendingBindings report true until the
			// next pass.
			dirtyFlags = 2;
		}
		toolbar.invalidateAll();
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
			case 0 :
				return onToolbarChanged((ItemToolbarBinding) object, fieldId);
		}
		return false;
	}

	private boolean onToolbarChanged(ItemToolbarBinding toolbar, int fieldId) {
		// Any toolbar field id other than BR._all is ignored and returns false.
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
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
		// Pending work inside the included toolbar also keeps this binding pending.
		if (toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		toolbar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected void executeBindings() {
		// No bit selects a view here, so the bits are only cleared, and the toolbar is still bound
		// on every pass.
		synchronized (this) {
			this.dirtyFlags = 0L;
		}

		executeBindingsOn(toolbar);
	}
}

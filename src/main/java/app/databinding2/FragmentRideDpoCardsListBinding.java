/*
 * Binds a layout that has no variables. The constructor finds three view slots, hands the
 * container in slot 2 to the superclass, wraps an included toolbar when one is present and keeps
 * the root; executeBindings has nothing to write and only clears the pending mask.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class FragmentRideDpoCardsListBinding extends SingleLayoutBinding {
	
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds;
	
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.cardsListContainer, 2);
	}
	
	private long dirtyFlags = -1;
	private final LinearLayout rootLayout;
	private final ToolbarBinding includedToolbar;
	
	public FragmentRideDpoCardsListBinding(DataBindingComponent component, View v) {
		this(component, v, ViewDataBinding.mapBindings(component, v, 3,
				includes, viewsWithIds));
	}
	
	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Clearing the mask is all a pass does, and it turns hasPendingBindings false.
			dirtyFlags = 0;
		}
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, Object object) {
		// Returns true for every id and stores nothing.
		return true;
	}
	
	private FragmentRideDpoCardsListBinding(DataBindingComponent component, View v, Object[] objectArray) {
		super(component, v, 0, (LinearLayout)objectArray[2]);
		Object toolbarView = objectArray[1];
		// Slot 1 holds the included toolbar's root view; when that slot is empty the field is
		// null, so callers must check it before use.
		this.includedToolbar = toolbarView != null ? ToolbarBinding.from((View) toolbarView) : null;
		this.rootLayout = (LinearLayout)objectArray[0];
		this.rootLayout.setTag(null);
		setRootTag(v);
		invalidateAll();
	}
	
}

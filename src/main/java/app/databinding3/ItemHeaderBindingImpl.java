/*
 * Binds a header card whose single variable, title, is written into the view at slot 1, which is
 * the secondaryText field. setTitle sets bit 0x1 and requests a rebind, and invalidateAll sets the
 * full-refresh bit 0x2. executeBindings writes the text when either bit is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.BR;
import app.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemHeaderBindingImpl extends ItemHeaderBinding {

	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	/**
	 * primaryText and the icon are found by id at slots 2 and 3, while the root card and the title
	 * view come from binding tags at slots 0 and 1.
	 */
	private static final SparseIntArray VIEWS_WITH_IDS;

	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.primaryText, 2);
		VIEWS_WITH_IDS.put(R.id.icon_view, 3);
	}

	private long dirtyFlags = -1L;

	public ItemHeaderBindingImpl(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS));
	}

	private ItemHeaderBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
		// primaryText is taken from slot 2 and secondaryText from slot 1, so the bound title
		// always lands in secondaryText.
		super(_bindingComponent, _root, 0, (CardView) bindings[0], (ImageView) bindings[3], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
		this.cardView.setTag(null);
		this.secondaryText.setTag(null);
		setRootTag(_root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x2 makes the mask 0x3 in executeBindings match, so the title is written on the
			// first pass even if setTitle is never called.
			dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// TITLE is the variable id handled by this binding.
		if (BR.title == variableId) {
			setTitle((String) variable);
		} else {
			variableSet = false;
		}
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
		// Only true between a setter or invalidateAll and the next executeBindings.
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.headerTitle);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final String title = this.title;

		// 0x3 is the title bit plus the full-refresh bit; a null title is passed to setText as
		// null.
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.secondaryText, title);
		}
	}
}

/*
 * Binds a card row to an image URL and a title. setImageUrl and setTitle store their value, set
 * bit 0x1 or 0x2 and request a rebind, and executeBindings reloads the image or writes the title
 * for the bits it finds. Bit 0x4 is the full refresh that invalidateAll sets, so both views update
 * on the first pass after construction.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.image.ViewBindings;
import app.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemCardBindingImpl extends ItemCardBinding {

	/**
	 * Both are null because all three views are found through binding tags, with the card as the
	 * root at slot 0.
	 */
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	private static final SparseIntArray VIEWS_WITH_IDS = null;

	private long dirtyFlags = -1L;

	public ItemCardBindingImpl(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 3, INCLUDES, VIEWS_WITH_IDS));
	}

	private ItemCardBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
		// Local field count 0: nothing observable is tracked, so onFieldChange never reports a
		// change.
		super(_bindingComponent, _root, 0, (ShapeableImageView) bindings[1], (MaterialCardView) bindings[0], (TextView) bindings[2]);
		this.imageView.setTag(null);
		this.cardView.setTag(null);
		this.titleView.setTag(null);
		setRootTag(_root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Ids other than imageUrl and title return false and leave the binding unchanged.
		if (BR.imageUrl == variableId) {
			setImageUrl((String) variable);
		} else if (BR.title == variableId) {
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
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.imageUrl);
		super.requestRebind();
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.title);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final String imageUrl = this.imageUrl;
		final String title = this.title;

		// 0x5 covers a new URL or a full refresh; a title-only change (0x2) does not reload the
		// image.
		if ((dirtyFlags & 0x5L) != 0) {
			ViewBindings.loadImage(this.imageView, imageUrl);
		}

		// 0x6 covers a new title or a full refresh, and a null title is passed to setText as null.
		if ((dirtyFlags & 0x6L) != 0) {
			TextViewBindingAdapter.setText(this.titleView, title);
		}
	}
}

/*
 * Binds a balance detail layout whose only variable, a heading string, is passed to loadImage for
 * the icon view, and includes a toolbar layout. setHeading stores the string, sets bit 0x2 and
 * requests a rebind. executeBindings clears the bits under the lock and reloads the icon when 0x2
 * or the full-refresh bit 0x4 is set, then runs the toolbar's bindings. Bit 0x1 records toolbar
 * changes, and all other views are only located by id and exposed through the parent fields.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.gartara.android_core_ui.presentation.views.BalanceView;

import app.image.ViewBindings;
import app.BR;
import app.R;

public class ActivityWalletBindingImpl extends BalanceDetailBinding {

	/**
	 * 23 slots, with the root at 0, the icon at 1, the toolbar include at 2 and the id-mapped
	 * views at 3 to 22.
	 */
	private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(23);
	private static final SparseIntArray VIEWS_WITH_IDS;

	static {
		INCLUDES.setIncludes(0, new String[]{"item_toolbar"}, new int[]{2}, new int[]{
				R.layout.item_toolbar
		});

		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.card_container, 3);
		VIEWS_WITH_IDS.put(R.id.status_text, 4);
		VIEWS_WITH_IDS.put(R.id.note_text, 5);
		VIEWS_WITH_IDS.put(R.id.extraValueText, 6);
		VIEWS_WITH_IDS.put(R.id.linkText, 7);
		VIEWS_WITH_IDS.put(R.id.info_text, 8);
		VIEWS_WITH_IDS.put(R.id.helpText, 9);
		VIEWS_WITH_IDS.put(R.id.detailText, 10);
		VIEWS_WITH_IDS.put(R.id.extraText, 11);
		VIEWS_WITH_IDS.put(R.id.actionButton, 12);
		VIEWS_WITH_IDS.put(R.id.amountText, 13);
		VIEWS_WITH_IDS.put(R.id.currency_text, 14);
		VIEWS_WITH_IDS.put(R.id.labelText, 15);
		VIEWS_WITH_IDS.put(R.id.subtitleText, 16);
		VIEWS_WITH_IDS.put(R.id.timeText, 17);
		VIEWS_WITH_IDS.put(R.id.footerText, 18);
		VIEWS_WITH_IDS.put(R.id.date_text, 19);
		VIEWS_WITH_IDS.put(R.id.balanceView, 20);
		VIEWS_WITH_IDS.put(R.id.progressBar, 21);
		VIEWS_WITH_IDS.put(R.id.captionText, 22);
	}

	private final ConstraintLayout rootLayout;

	/**
	 * Overwritten with 0x4 by invalidateAll in the constructor.
	 */
	private long dirtyFlags = -1L;

	public ActivityWalletBindingImpl(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 23, INCLUDES, VIEWS_WITH_IDS));
	}

	private ActivityWalletBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// The casts must follow the parent constructor's parameter order; index 2 is the included
		// toolbar binding, not a view.
		super(bindingComponent, view, 1, (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (BalanceView) bindings[20], (TextView) bindings[4], (TextView) bindings[5], (CardView) bindings[3], (Button) bindings[22], (TextView) bindings[16], (TextView) bindings[17], (ImageView) bindings[1], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[6], (TextView) bindings[7], (ProgressBar) bindings[21], (TextView) bindings[8], (TextView) bindings[9], (ItemToolbarBinding) bindings[2], (TextView) bindings[18], (TextView) bindings[19]);
		this.iconImage.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setContainedBinding(this.toolbar);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 is the full-refresh bit, tested together with 0x2 in executeBindings.
			dirtyFlags = 4;
		}
		toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// BR.text is the only id accepted and is routed to setHeading; any other id returns false
		// so the caller knows it was not applied.
		if (BR.text == variableId) {
			setHeading((String) variable);
		} else {
			variableSet = false;
		}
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
		// Sets 0x1 only for a whole-binding change of the toolbar; executeBindings does not test
		// this bit, but a set bit still keeps hasPendingBindings true until the next pass.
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
		// Pending work inside the toolbar keeps this binding pending too.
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
	public void setHeading(String heading) {
		this.heading = heading;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.text);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Read and reset under the lock, so bits set by a concurrent setHeading survive for
			// the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final String heading = this.heading;

		// Only a heading change or a full refresh reloads the icon; a toolbar-only change (0x1)
		// skips it.
		if ((dirtyFlags & 0x6L) != 0) {
			ViewBindings.loadImage(this.iconImage, heading);
		}

		// The toolbar is bound on every pass, whatever bits were set.
		executeBindingsOn(toolbar);
	}
}

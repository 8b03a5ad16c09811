/*
 * Binds a scrolling detail screen to a LoanDetailsDataHolder item and a title string, and includes
 * a toolbar layout. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings then takes the bits under the lock and writes only the views those bits cover,
 * and toolbar changes reach it through onFieldChange. Bit 0x1 is the toolbar, 0x2 the title, 0x4
 * the item and 0x8 a full refresh, so every mask tested in executeBindings includes 0x8, which
 * makes invalidateAll redraw everything.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.bills.model.LoanDetailsDataHolder;
import app.image.ViewBindings;
import app.BR;
import app.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityDetailBindingImpl extends ActivityDetailBinding {

	/**
	 * Sized 24 to match the array that mapBindings fills, with the root at slot 0 and the
	 * item_toolbar include at slot 10.
	 */
	private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(24);
	private static final SparseIntArray VIEWS_WITH_IDS;

	static {
		INCLUDES.setIncludes(0, new String[]{"item_toolbar"}, new int[]{10}, new int[]{
				R.layout.item_toolbar
		});

		// Views found by id rather than by binding tag get fixed slots 11 to 23, and the super
		// call below reads them back by those indices.
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.card, 11);
		VIEWS_WITH_IDS.put(R.id.label_1, 12);
		VIEWS_WITH_IDS.put(R.id.label_3, 13);
		VIEWS_WITH_IDS.put(R.id.label_5, 14);
		VIEWS_WITH_IDS.put(R.id.label_7, 15);
		VIEWS_WITH_IDS.put(R.id.label_17, 16);
		VIEWS_WITH_IDS.put(R.id.label_18, 17);
		VIEWS_WITH_IDS.put(R.id.label_11, 18);
		VIEWS_WITH_IDS.put(R.id.label_12, 19);
		VIEWS_WITH_IDS.put(R.id.label_13, 20);
		VIEWS_WITH_IDS.put(R.id.label_15, 21);
		VIEWS_WITH_IDS.put(R.id.label_16, 22);
		VIEWS_WITH_IDS.put(R.id.label_19, 23);
	}

	private final ScrollView rootLayout;

	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
	 * any binding runs.
	 */
	private long dirtyFlags = -1L;

	public ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 24, INCLUDES, VIEWS_WITH_IDS));
	}

	private ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// The casts follow the parent constructor's parameter order, so a moved index hands the
		// wrong view to a field; the 1 is the number of observed local fields, the toolbar at
		// local id 0.
		super(bindingComponent, view, 1, (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[12], (TextView) bindings[3], (CardView) bindings[11], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[4], (TextView) bindings[20], (TextView) bindings[8], (TextView) bindings[23], (TextView) bindings[9], (ImageView) bindings[1], (TextView) bindings[15], (TextView) bindings[7], (TextView) bindings[13], (TextView) bindings[5], (TextView) bindings[14], (TextView) bindings[6], (ItemToolbarBinding) bindings[10], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[2]);
		// Clearing the tags drops the binding markers that mapBindings read from these views.
		this.billerNameText.setTag(null);
		this.dateTimeText.setTag(null);
		this.descriptionText.setTag(null);
		this.flexiPayRefText.setTag(null);
		this.imageView.setTag(null);
		this.rootLayout = (ScrollView) bindings[0];
		this.rootLayout.setTag(null);
		this.nameText.setTag(null);
		this.phoneNumberText.setTag(null);
		this.referenceText.setTag(null);
		// Registers the toolbar as a child, so its own changes arrive through onFieldChange with
		// local id 0.
		setContainedBinding(this.toolbar);
		this.idText.setTag(null);
		setRootTag(view);
		// Forces a first full bind once every view field is assigned.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, because bit 0x8 alone already makes every mask in
			// executeBindings match.
			dirtyFlags = 8;
		}
		toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (BR.text == variableId) {
			setTitle((String) variable);
		} else if (BR.item == variableId) {
			setItem((LoanDetailsDataHolder) variable);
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
		// Only a whole-binding change of the toolbar sets 0x1; any other field id returns false
		// and adds no work.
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
		// A change pending inside the included toolbar also counts, even when this binding's own
		// bits are clear.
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
	public void setTitle(String title) {
		this.title = title;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.text);
		super.requestRebind();
	}

	@Override
	public void setItem(LoanDetailsDataHolder item) {
		this.item = item;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.item);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Snapshot and reset under the lock, so a setter that runs during the bind sets fresh
			// bits for the next pass and they are not lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final String title = this.title;
		final LoanDetailsDataHolder item = this.item;
		boolean visible = false;
		Integer fees = null;
		String currency = null;
		String phoneNumber = null;
		String currencyText1 = null;
		String id = null;
		String flexiPayRef = null;
		String reference = null;
		String feesText = null;
		String description = null;
		String name = null;
		String dateTime = null;
		String billerName = null;

		// Entered when the item changed (0x4) or on a full refresh (0x8); a title-only change
		// (0x2) leaves every text view untouched.
		if ((dirtyFlags & 0xCL) != 0) {
			if (item != null) {
				phoneNumber = item.getPhoneNumber();
				fees = item.getFees();
				id = item.getId();
				flexiPayRef = item.getFlexiPayRef();
				reference = item.getReference();
				name = item.getName();
				dateTime = item.getDateTime();
				billerName = item.getBillerName();
			}

			// safeUnbox turns a null fee into 0, so fees of 150 give visible true, while fees that
			// are null, 0 or negative give false.
			visible = safeUnbox(fees) > 0;
			// 0x20 marks fees shown, 0x10 fees hidden
			if ((dirtyFlags & 0xCL) != 0) {
				if (visible) {
					dirtyFlags |= 0x20L;
				} else {
					dirtyFlags |= 0x10L;
				}
			}
		}

		// Only the local copy can carry 0x20, set just above, so the fee string is built only for
		// a positive fee; for 150 it passes the item's currency and "150" into
		// item_description_format.
		if ((dirtyFlags & 0x20L) != 0) {
			currencyText1 = (fees != null ? fees.toString() : null);
			currency = (item != null) ? item.getCurrency() : null;
			feesText = this.descriptionText.getResources().getString(R.string.item_description_format, currency, currencyText1);
		}

		if ((dirtyFlags & 0xCL) != 0) {
			// Falls back to the not_available string whenever the fee is hidden, which includes
			// the case of a null item.
			description = visible ? feesText : this.descriptionText.getResources().getString(R.string.not_available);
		}

		// With a null item every one of these text views receives null.
		if ((dirtyFlags & 0xCL) != 0) {
			TextViewBindingAdapter.setText(this.billerNameText, billerName);
			TextViewBindingAdapter.setText(this.dateTimeText, dateTime);
			TextViewBindingAdapter.setText(this.descriptionText, description);
			TextViewBindingAdapter.setText(this.flexiPayRefText, flexiPayRef);
			TextViewBindingAdapter.setText(this.nameText, name);
			TextViewBindingAdapter.setText(this.phoneNumberText, phoneNumber);
			TextViewBindingAdapter.setText(this.referenceText, reference);
			TextViewBindingAdapter.setText(this.idText, id);
		}

		// The title is handed to loadImage for the header image only on a title change (0x2) or a
		// full refresh (0x8).
		if ((dirtyFlags & 0xAL) != 0) {
			ViewBindings.loadImage(this.imageView, title);
		}

		// The toolbar's pending bindings run last, on every pass.
		executeBindingsOn(toolbar);
	}
}

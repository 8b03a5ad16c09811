/*
 * Binds a summary panel's views to five inputs kept in the superclass: two Boolean states each
 * style a pair of containers with opposite looks, a third Boolean shows or hides the footer, and
 * two strings feed the two labels. Each setter stores its value, sets one low bit in dirtyFlags
 * and asks for a rebind. executeBindings later takes and clears the mask under the lock, computes
 * only the groups whose bits are set, and writes those groups to the views. The constructor
 * locates the views through mapBindings and ends with invalidateAll, so the first pass fills every
 * group.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.BR;
import app.R;
import app.databinding.br.DrawableIds;
import app.ui.bindings.ViewBindings;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import resources.DrawableLoader;

public class FragmentContactsSummaryBinding extends ActionPanelBinding{
	
	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Maps ids of views that have no binding tag to their slot in the array that mapBindings
	 * fills; slots 16 to 18 are handed to the superclass constructor.
	 */
	private static final SparseIntArray viewsWithIds;
	
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.summaryImage, 16);
		viewsWithIds.put(R.id.summaryTitle, 17);
		viewsWithIds.put(R.id.summaryButton, 18);
	}
	
	/**
	 * Input bits are 0x1 for title text (stored in subtitle), 0x2 for isActive, 0x4 for
	 * isHighlighted, 0x8 for subtitle text (stored in title), 0x10 for isEnabled and 0x20 for
	 * invalidateAll. Higher bits are set only inside executeBindings. Starting at -1 keeps
	 * hasPendingBindings true before the first pass.
	 */
	private long dirtyFlags = -1;
	private final LinearLayout rootLayout;
	private final TextView titleView;
	private final ImageView titleIcon;
	private final TextView subtitleView;
	private final ImageView subtitleIcon;
	private final TextView primaryTextView;
	private final ImageView primaryIcon;
	private final TextView secondaryTextView;
	private final ImageView secondaryIcon;
	private final LinearLayout footerLayout;
	
	public FragmentContactsSummaryBinding(DataBindingComponent component, View v) {
		// 19 is the number of view slots; includes is null, so no included binding is built.
		this(component, v, ViewDataBinding.mapBindings(component, v, 19,
				includes, viewsWithIds));
	}
	
	@Override
	public void setIsActive(Boolean value) {
		// isActive is stored in the isSelected field and written before bit 0x2 is set under the
		// lock, so a pass that sees the bit also sees the value.
		this.isSelected = value;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.isActive);
		// requestRebind schedules executeBindings rather than running it, so several setters
		// called in a row share one pass.
		super.requestRebind();
	}
	
	@Override
	public void setIsHighlighted(Boolean value) {
		// isHighlighted is stored in the isVisible field and marks bit 0x4, which drives the
		// second and fourth containers.
		this.isVisible = value;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.isHighlighted);
		super.requestRebind();
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The mask is copied and cleared under the lock, so a setter called during the pass sets a
		// fresh bit for the next pass and is not lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Inputs are read into locals once; subtitle and title may be replaced below by resource
		// strings.
		String subtitle = this.subtitle;
		Boolean isSelected = this.isSelected;
		Boolean isVisible = this.isVisible;
		String title = this.title;
		Boolean isChecked = this.isChecked;
		int footerGone = View.GONE;
		int thirdContainerColor;
		Drawable thirdContainerBackground;
		int subtitleIconVisibility;
		Drawable titleIconDrawable;
		int firstContainerColor;
		int subtitleTextColor;
		boolean notSelected;
		int titleTextColor;
		Drawable firstContainerBackground;
		int titleIconTint;
		int secondaryButtonVisibility;
		// 0x23 is title text, isActive or invalidateAll. The title text needs notSelected to
		// choose its string, so this block runs even when only the text changed, while the styling
		// steps inside test 0x22.
		if((dirtyFlags & 0x23L) != 0) {
			// safeUnbox turns a null isActive into false.
			boolean selected = ViewDataBinding.safeUnbox(isSelected);
			// the bits above 0x3f record which branch each binding took
			if((dirtyFlags & 0x22L) != 0) {
				if(selected) {
					dirtyFlags |= (0x800L | 0x2000000L | 0x8000000L | 0x20000000L | 0x800000000L | 0x800000000000L);
				}else {
					dirtyFlags |= (0x400L | 0x1000000L | 0x4000000L | 0x10000000L | 0x400000000L | 0x400000000000L);
				}
			}
			long firstGroupFlags = dirtyFlags & 0x22L;
			if(firstGroupFlags != 0) {
				// With isActive true, the first container, title icon and title text take the
				// Selected resources and subtitleIcon is VISIBLE; with false they take the
				// Unselected ones and subtitleIcon is GONE.
				firstContainerColor = ViewDataBinding.getColorFromResource(firstContainer, (selected) ? R.color.containerSelected : R.color.containerUnselected);
				titleIconTint = ViewDataBinding.getColorFromResource(titleIcon, (selected) ? R.color.contentSelected : R.color.contentUnselected);
				titleIconDrawable = DrawableLoader.getDrawable(titleIcon.getContext(), (selected) ? R.drawable.iconSelected : R.drawable.iconUnselected);
				firstContainerBackground = DrawableLoader.getDrawable(firstContainer.getContext(), (selected) ? R.drawable.backgroundSelected : R.drawable.backgroundUnselected);
				titleTextColor = ViewDataBinding.getColorFromResource(titleView, (selected) ? R.color.contentSelected : R.color.contentUnselected);
				subtitleIconVisibility = (selected) ? View.VISIBLE : View.GONE;
			}else {
				// These placeholders never reach the screen, because the views are written only
				// under the same 0x22 test.
				firstContainerBackground = null;
				titleIconDrawable = null;
				titleTextColor = 0;
				firstContainerColor = 0;
				titleIconTint = 0;
				subtitleIconVisibility = 0;
			}
			// The third container, subtitle color and secondary button use the inverse state. For
			// example, isActive false gives thirdContainer backgroundSelected and
			// containerSelected, and makes secondaryButton VISIBLE.
			notSelected = !selected;
			if(firstGroupFlags != 0) {
				if(notSelected) {
					dirtyFlags |= (0x80L | 0x2000000000L | 0x8000000000L | 0x20000000000L);
				}else {
					dirtyFlags |= (0x40L | 0x1000000000L | 0x4000000000L | 0x10000000000L);
				}
			}
			if((dirtyFlags & 0x23L) != 0) {
				dirtyFlags |= (notSelected) ? 0x200000L : 0x100000L;
			}
			if((dirtyFlags & 0x22L) != 0) {
				subtitleTextColor = ViewDataBinding.getColorFromResource(subtitleView, (notSelected) ? R.color.contentSelected : R.color.contentUnselected);
				thirdContainerBackground = DrawableLoader.getDrawable(thirdContainer.getContext(), (notSelected) ? R.drawable.backgroundSelected : R.drawable.backgroundUnselected);
				thirdContainerColor = ViewDataBinding.getColorFromResource(thirdContainer, (notSelected) ? R.color.containerSelected : R.color.containerUnselected);
				secondaryButtonVisibility = (notSelected) ? View.VISIBLE : View.GONE;
			}else {
				thirdContainerBackground = null;
				subtitleTextColor = 0;
				thirdContainerColor = 0;
				secondaryButtonVisibility = 0;
			}
		}else {
			thirdContainerBackground = null;
			firstContainerBackground = null;
			titleIconDrawable = null;
			thirdContainerColor = 0;
			titleTextColor = 0;
			subtitleIconVisibility = 0;
			// When no 0x23 bit is set, notSelected stays false; it is read again only under the
			// same mask at the subtitle step.
			notSelected = false;
			subtitleTextColor = 0;
			secondaryButtonVisibility = 0;
			firstContainerColor = 0;
			titleIconTint = 0;
		}
		int tertiaryButtonVisibility;
		int secondContainerColor;
		Drawable fourthContainerBackground;
		boolean notVisible;
		int fourthContainerColor;
		int secondaryIconVisibility;
		Drawable secondContainerBackground;
		int primaryTextColor;
		int primaryIconTint;
		Drawable primaryIconDrawable;
		int secondaryTextColor;
		// This group mirrors the first: 0x2c is isHighlighted, subtitle text or invalidateAll, and
		// the styling steps inside test 0x24.
		if((dirtyFlags & 0x2cL) != 0) {
			boolean visible = ViewDataBinding.safeUnbox(isVisible);
			if((dirtyFlags & 0x24L) != 0) {
				if(visible) {
					dirtyFlags |= (0x2000L | 0x8000L | 0x80000L | 0x80000000L | 0x200000000L | 0x8000000000000L);
				}else {
					dirtyFlags |= (0x1000L | 0x4000L | 0x40000L | 0x40000000L | 0x100000000L | 0x4000000000000L);
				}
			}
			long secondGroupFlags = dirtyFlags & 0x24L;
			if(secondGroupFlags != 0) {
				// With isHighlighted true, secondContainer, primaryTextView and primaryIcon take
				// the Selected resources and secondaryIcon is VISIBLE; fourthContainer,
				// secondaryTextView and tertiaryButton then take the inverse.
				secondContainerBackground = DrawableLoader.getDrawable(secondContainer.getContext(), (visible) ? R.drawable.backgroundSelected : R.drawable.backgroundUnselected);
				primaryIconDrawable = DrawableLoader.getDrawable(primaryIcon.getContext(), (visible) ? R.drawable.iconSelected : R.drawable.iconUnselected);
				secondContainerColor = ViewDataBinding.getColorFromResource(secondContainer, (visible) ? R.color.containerSelected : R.color.containerUnselected);
				primaryTextColor = ViewDataBinding.getColorFromResource(primaryTextView, (visible) ? R.color.contentSelected : R.color.contentUnselected);
				primaryIconTint = ViewDataBinding.getColorFromResource(primaryIcon, (visible) ? R.color.contentSelected : R.color.contentUnselected);
				secondaryIconVisibility = (visible) ? View.VISIBLE : View.GONE;
			}else {
				secondContainerBackground = null;
				primaryIconDrawable = null;
				primaryIconTint = 0;
				secondaryIconVisibility = 0;
				secondContainerColor = 0;
				primaryTextColor = 0;
			}
			notVisible = !visible;
			if(secondGroupFlags != 0) {
				if(notVisible) {
					dirtyFlags |= (0x200L | 0x800000L | 0x200000000000L | 0x2000000000000L);
				}else {
					dirtyFlags |= (0x100L | 0x400000L | 0x100000000000L | 0x1000000000000L);
				}
			}
			if((dirtyFlags & 0x2cL) != 0) {
				dirtyFlags |= (notVisible) ? 0x80000000000L : 0x40000000000L;
			}
			if((dirtyFlags & 0x24L) != 0) {
				fourthContainerBackground = DrawableLoader.getDrawable(fourthContainer.getContext(), (notVisible) ? R.drawable.backgroundSelected : R.drawable.backgroundUnselected);
				secondaryTextColor = ViewDataBinding.getColorFromResource(secondaryTextView, (notVisible) ? R.color.contentSelected : R.color.contentUnselected);
				fourthContainerColor = ViewDataBinding.getColorFromResource(fourthContainer, (notVisible) ? R.color.containerSelected : R.color.containerUnselected);
				tertiaryButtonVisibility = (notVisible) ? View.VISIBLE : View.GONE;
			}else {
				secondaryTextColor = 0;
				tertiaryButtonVisibility = 0;
				fourthContainerBackground = null;
				fourthContainerColor = 0;
			}
		}else {
			primaryIconDrawable = null;
			fourthContainerBackground = null;
			secondContainerBackground = null;
			secondaryTextColor = 0;
			primaryTextColor = 0;
			notVisible = false;
			fourthContainerColor = 0;
			primaryIconTint = 0;
			secondaryIconVisibility = 0;
			tertiaryButtonVisibility = 0;
			secondContainerColor = 0;
		}
		// 0x30 is isEnabled or invalidateAll; a true isEnabled shows the footer, while false or
		// null hides it with GONE.
		long footerFlags = dirtyFlags & 0x30L;
		int footerVisibility;
		if(footerFlags != 0) {
			boolean checked = ViewDataBinding.safeUnbox(isChecked);
			if(footerFlags != 0) {
				dirtyFlags |= (checked) ? 0x20000L : 0x10000L;
			}
			footerVisibility = (checked) ? View.VISIBLE : footerGone;
		}else {
			// 0 equals View.VISIBLE, but it is only applied under the same 0x30 test, so it never
			// reaches the footer.
			footerVisibility = 0;
		}
		long subtitleFlags = dirtyFlags & 0x23L;
		// With isActive true, the subtitle view shows the fixed summaryFirstLabel string; with
		// false it shows whatever setTitleText stored, which may be null.
		if(subtitleFlags != 0) {
			if(!notSelected) {
				subtitle = subtitleView.getResources().getString(R.string.summaryFirstLabel);
			}
		}else {
			subtitle = null;
		}
		long titleFlags = dirtyFlags & 0x2cL;
		if(titleFlags != 0) {
			// The second label follows the same rule: isHighlighted true shows summarySecondLabel,
			// and false shows the text given to setSubtitleText.
			if(!notVisible) {
				title = secondaryTextView.getResources().getString(R.string.summarySecondLabel);
			}
		}else {
			title = null;
		}
		// Writes happen after all values are computed and only for groups whose bits were set, so
		// a change to one input leaves the other groups' views untouched.
		if((dirtyFlags & 0x22L) != 0) {
			this.titleView.setTextColor(titleTextColor);
			ImageViewBindingAdapter.setImageDrawable(this.titleIcon, titleIconDrawable);
			this.subtitleView.setTextColor(subtitleTextColor);
			this.subtitleIcon.setVisibility(subtitleIconVisibility);
			ViewBindingAdapter.setBackground(this.firstContainer, firstContainerBackground);
			ViewBindings.setBackgroundColor(this.firstContainer, firstContainerColor);
			ViewBindingAdapter.setBackground(this.thirdContainer, thirdContainerBackground);
			ViewBindings.setBackgroundColor(this.thirdContainer, thirdContainerColor);
			this.secondaryButton.setVisibility(secondaryButtonVisibility);
			// ImageView.setImageTintList exists only from API 21, so on older devices the icon
			// keeps its own colors.
			if(ViewDataBinding.getBuildSdkInt() >= 21) {
				this.titleIcon.setImageTintList(Converters.convertColorToColorStateList(titleIconTint));
			}
		}
		if(subtitleFlags != 0) {
			TextViewBindingAdapter.setText(this.subtitleView, subtitle);
		}
		if((dirtyFlags & 0x24L) != 0) {
			this.primaryTextView.setTextColor(primaryTextColor);
			ImageViewBindingAdapter.setImageDrawable(this.primaryIcon, primaryIconDrawable);
			this.secondaryTextView.setTextColor(secondaryTextColor);
			this.secondaryIcon.setVisibility(secondaryIconVisibility);
			ViewBindingAdapter.setBackground(this.secondContainer, secondContainerBackground);
			ViewBindings.setBackgroundColor(this.secondContainer, secondContainerColor);
			ViewBindingAdapter.setBackground(this.fourthContainer, fourthContainerBackground);
			ViewBindings.setBackgroundColor(this.fourthContainer, fourthContainerColor);
			this.tertiaryButton.setVisibility(tertiaryButtonVisibility);
			if(ViewDataBinding.getBuildSdkInt() >= 21) {
				this.primaryIcon.setImageTintList(Converters.convertColorToColorStateList(primaryIconTint));
			}
		}
		if(titleFlags != 0) {
			TextViewBindingAdapter.setText(this.secondaryTextView, title);
		}
		if((dirtyFlags & 0x30L) != 0) {
			this.footerLayout.setVisibility(footerVisibility);
		}
	}
	
	@Override
	public void setIsEnabled(Boolean value) {
		// isEnabled is stored in the isChecked field and marks bit 0x10, which only the footer
		// step reads.
		this.isChecked = value;
		synchronized(this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BR.isEnabled);
		super.requestRebind();
	}
	
	@Override
	public void setTitleText(String value) {
		// titleText is stored in the subtitle field and marks 0x1; it reaches the subtitle view
		// only while isActive is false.
		this.subtitle = value;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.titleText);
		super.requestRebind();
	}
	
	@Override
	public void setSubtitleText(String value) {
		// subtitleText is stored in the title field and marks 0x8; it reaches secondaryTextView
		// only while isHighlighted is false.
		this.title = value;
		synchronized(this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BR.subtitleText);
		super.requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit counts, including the initial -1; there are no included bindings to ask.
			if(dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns 0x20 instead of OR-ing it in: every mask tested in executeBindings contains
			// 0x20, so this one bit recomputes all groups from the current fields.
			dirtyFlags = 0x20L;
		}
		requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The superclass is given 0 observed fields, so no observable change arrives here.
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, Object object) {
		// Dispatches on the BR id and casts the value, so a value of the wrong type throws
		// ClassCastException; an unknown id returns false and changes nothing.
		boolean variableSet = true;
		if(BR.titleText == variableId) {
			setTitleText((String)object);
		}else if(BR.isActive == variableId) {
			setIsActive((Boolean)object);
		}else if(BR.isHighlighted == variableId) {
			setIsHighlighted((Boolean)object);
		}else if(BR.subtitleText == variableId) {
			setSubtitleText((String)object);
		}else if(BR.isEnabled == variableId) {
			setIsEnabled((Boolean)object);
		}else {
			variableSet = false;
		}
		return variableSet;
	}
	
	private FragmentContactsSummaryBinding(DataBindingComponent component, View v, Object[] objectArray) {
		// Slot numbers match the layout's tags, and each cast assumes the view type found in that
		// slot.
		super(component, v, 0, (ImageView)objectArray[16], (LinearLayout)objectArray[9], (LinearLayout)objectArray[1], (LinearLayout)objectArray[12], (LinearLayout)objectArray[4], (Button)objectArray[18], (MaterialButton)objectArray[15], (MaterialButton)objectArray[7], (TextView)objectArray[17]);
		this.rootLayout = (LinearLayout)objectArray[0];
		// Clears the tag that mapBindings used to find the view.
		this.rootLayout.setTag(null);
		this.titleView = (TextView)objectArray[10];
		this.titleView.setTag(null);
		this.titleIcon = (ImageView)objectArray[11];
		this.titleIcon.setTag(null);
		this.subtitleView = (TextView)objectArray[13];
		this.subtitleView.setTag(null);
		this.subtitleIcon = (ImageView)objectArray[14];
		this.subtitleIcon.setTag(null);
		this.primaryTextView = (TextView)objectArray[2];
		this.primaryTextView.setTag(null);
		this.primaryIcon = (ImageView)objectArray[3];
		this.primaryIcon.setTag(null);
		this.secondaryTextView = (TextView)objectArray[5];
		this.secondaryTextView.setTag(null);
		this.secondaryIcon = (ImageView)objectArray[6];
		this.secondaryIcon.setTag(null);
		this.footerLayout = (LinearLayout)objectArray[8];
		this.footerLayout.setTag(null);
		this.firstContainer.setTag(null);
		this.secondContainer.setTag(null);
		this.thirdContainer.setTag(null);
		this.fourthContainer.setTag(null);
		this.secondaryButton.setTag(null);
		this.tertiaryButton.setTag(null);
		// Links the root view to this binding so the binding can be looked up from the view.
		setRootTag(v);
		// Called last, after every view field is assigned, because the first pass writes to all of
		// them.
		invalidateAll();
	}
	
}

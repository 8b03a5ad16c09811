/*
 * Binds a screen made of an image, a ripple background, a progress bar and two sliders, none of
 * which is driven by variables. The constructor maps six view slots, passes slots 1 to 5 to the
 * superclass cast to their view types, and keeps the root from slot 0. executeBindings only clears
 * the pending mask, and setVariable accepts any id without storing it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartara.android_core_ui.presentation.sliderView.GartaRaSlider;
import com.skyfishjy.library.RippleBackground;

import app.R;

public class FragmentSosRequestBinding extends SliderRippleBinding3 {
	
	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Each id is mapped to its slot number; mapBindings fills the array by these numbers, and the
	 * constructor's casts assume the matching view types.
	 */
	private static final SparseIntArray viewsWithIds;
	
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.sosImage, 1);
		viewsWithIds.put(R.id.sosRipple, 2);
		viewsWithIds.put(R.id.sosProgress, 3);
		viewsWithIds.put(R.id.sosSlider, 4);
		viewsWithIds.put(R.id.sosSecondSlider, 5);
	}
	
	/**
	 * Starting at -1, the mask keeps hasPendingBindings true until a pass clears it; invalidateAll
	 * resets it to 0x1.
	 */
	private long dirtyFlags = -1;
	private final LinearLayout rootLayout;
	
	public FragmentSosRequestBinding(DataBindingComponent component, View v) {
		this(component, v, ViewDataBinding.mapBindings(component, v, 6,
				includes, viewsWithIds));
	}
	
	@Override
	protected void executeBindings() {
		synchronized(this) {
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
		return true;
	}
	
	private FragmentSosRequestBinding(DataBindingComponent component, View v, Object[] objectArray) {
		super(component, v, 0, (ImageView)objectArray[1], (GartaRaSlider)objectArray[5], (GartaRaSlider)objectArray[4], (ProgressBar)objectArray[3], (RippleBackground)objectArray[2]);
		this.rootLayout = (LinearLayout)objectArray[0];
		this.rootLayout.setTag(null);
		setRootTag(v);
		// Schedules the first pass, which only empties the mask.
		invalidateAll();
	}
	
}

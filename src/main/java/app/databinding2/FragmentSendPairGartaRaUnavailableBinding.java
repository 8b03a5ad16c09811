/*
 * Switches a screen between its action button and a progress bar. setIsLoading stores the flag and
 * marks bit 0x1, and invalidateAll marks 0x2. When either bit is set, executeBindings makes
 * exactly one of the two views visible. The constructor passes slots 0 and 2 to 7 to the
 * superclass, keeps the progress bar from slot 1, and ends with invalidateAll so the first pass
 * sets both visibilities.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;

public class FragmentSendPairGartaRaUnavailableBinding extends LoadingBinding {
	
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds;
	
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.unavailableToolbar, 3);
		viewsWithIds.put(R.id.unavailableImage, 4);
		viewsWithIds.put(R.id.unavailableTitle, 5);
		viewsWithIds.put(R.id.unavailableIcon, 6);
		viewsWithIds.put(R.id.unavailableMessage, 7);
	}
	
	/**
	 * Bits 0x1 and 0x2 are inputs, while 0x4 to 0x20 only record the branch taken. Starting at -1
	 * keeps hasPendingBindings true until the first pass.
	 */
	private long dirtyFlags = -1;
	private final ProgressBar progressBar;
	
	public FragmentSendPairGartaRaUnavailableBinding(DataBindingComponent component, View v) {
		this(component, v, ViewDataBinding.mapBindings(component, v, 8,
				includes, viewsWithIds));
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		Boolean isLoading = this.isLoading;
		int buttonVisibility = 0;
		long loadingFlags = dirtyFlags & 3L;
		int progressVisibility;
		if(loadingFlags != 0) {
			// safeUnbox treats a null isLoading as false, so the button shows and the progress bar
			// hides.
			boolean loading = ViewDataBinding.safeUnbox(isLoading);
			if(loadingFlags != 0) {
				if(loading) {
					dirtyFlags |= 0x8L | 0x20L;
				}else {
					dirtyFlags |= 0x4L | 0x10L;
				}
			}
			// isLoading true gives actionButton GONE and progressBar VISIBLE; false gives the
			// reverse.
			buttonVisibility = (loading) ? View.GONE : View.VISIBLE;
			progressVisibility = (loading) ? View.VISIBLE : View.GONE;
		}else {
			// This 0 is never applied, since the views are written only under the same mask.
			progressVisibility = 0;
		}
		if((dirtyFlags & 3) != 0) {
			this.actionButton.setVisibility(buttonVisibility);
			this.progressBar.setVisibility(progressVisibility);
		}
	}
	
	@Override
	public void setIsLoading(Boolean value) {
		this.isLoading = value;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.isLoading);
		super.requestRebind();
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
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, Object object) {
		boolean variableSet = true;
		if(BR.isLoading == variableId) {
			setIsLoading((Boolean)object);
		}else {
			variableSet = false;
		}
		return variableSet;
	}
	
	private FragmentSendPairGartaRaUnavailableBinding(DataBindingComponent component, View v, Object[] objectArray) {
		// An empty toolbar slot gives the superclass a null ToolbarBinding rather than throwing.
		super(component, v, 0, (ImageView)objectArray[6], (ImageView)objectArray[4], (Button)objectArray[2], (LinearLayout)objectArray[0], objectArray[3] != null ? ToolbarBinding.from((View) objectArray[3]) : null, (TextView)objectArray[7], (TextView)objectArray[5]);
		this.actionButton.setTag(null);
		this.contentContainer.setTag(null);
		this.progressBar = (ProgressBar)objectArray[1];
		this.progressBar.setTag(null);
		setRootTag(v);
		// Replaces the -1 start value with 0x2, so the first pass computes both visibilities.
		invalidateAll();
	}
	
}

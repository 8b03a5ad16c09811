/*
 * Binds a CheckVersion value to the version-check layout, setting the title and subtitle text and
 * whether the update button shows. A setter or setVariable stores the value, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the object lock and
 * pushes the derived values into the views. Bit 0x1 marks a new version and 0x2 a full invalidate,
 * and either one refreshes every view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.R;
import com.gartara.domain.entity.configuration.CheckVersion;

public class CheckVersionBinding extends CheckVersionBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private final TextView subtitleText;


    /**
     * Dirty bits, guarded by synchronized(this): 0x1 means the version changed and 0x2 means
     * everything must be rebound. The field starts with every bit set, and the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CheckVersionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array; slots 4 and 5 are found by the ids in sViewsWithIds,
        // and slots 0 to 3 are cast and cleared in the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CheckVersionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (ImageView) bindings[4]
            , (Button) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each mapped view that receives a value has its tag cleared once the views have been
        // located.
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.updateButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even before a
        // version is set. With no version, title and subtitle become null and the button stays
        // visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending 0x1, which does no harm because 0x2
            // alone triggers the same full refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.version == variableId) {
            // A value of any type other than CheckVersion makes this cast throw
            // ClassCastException.
            setVersion((CheckVersion) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVersion(@Nullable CheckVersion Version) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new value.
        this.version = Version;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.version);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits in one locked step means that a setter called while the
            // views are being updated sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitleString = null;
        CheckVersion.CheckVersionStatus versionStatus = null;
        String versionText = null;
        int updateButtonVisibility = 0;
        boolean subtitleEmpty = false;
        CheckVersion version = this.version;
        String newVersion = null;
        boolean textEmpty = false;
        String titleSubtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (version != null) {
                // read version.status
                versionStatus = version.getStatus();
                // read version.subtitle
                subtitleString = version.getSubtitle();
                // read version.text
                versionText = version.getText();
            }


            // read (version.status)==(FORCE)
            boolean statusForce = (versionStatus) == (CheckVersion.CheckVersionStatus.FORCE);
            // Bits 0x4 to 0x80 are set only on the local copy, to record which branch each test
            // took. Of these, only 0x20 (text empty) is tested again below.
            if ((dirtyFlags & 0x3L) != 0) {
                // A FORCE status hides the update button; any other status, including a null
                // version, shows it.
                if (statusForce) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read subtitle.empty
            if (subtitleString != null) {
                // A null subtitle counts as not empty, so it is shown as null rather than replaced
                // by the default subtitle string.
                subtitleEmpty = subtitleString.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (subtitleEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read text.empty
            if (versionText != null) {
                textEmpty = versionText.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (textEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read (version.status)==(FORCE) ? View.GONE : View.VISIBLE
            updateButtonVisibility = statusForce ? View.GONE : View.VISIBLE;
        }
        // Only an empty text needs the formatted title. For example, text "" with newVersion "2.1"
        // sets the title to update_message_title formatted with "2.1", while a null text is not
        // empty and skips this.
        if ((dirtyFlags & 0x20L) != 0) {
            if (version != null) {
                // read version.newVersion
                newVersion = version.getNewVersion();
            }
            titleSubtitle = this.titleText.getResources().getString(R.string.update_message_title, newVersion);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read subtitle.empty ? update_message_subtitle : subtitle
                subtitleString = subtitleEmpty ? subtitleText.getResources().getString(R.string.update_message_subtitle) : subtitleString;

                // read text.empty ? titleSubtitle : text
                versionText = textEmpty ? titleSubtitle : versionText;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleString);
            this.updateButton.setVisibility(updateButtonVisibility);
            TextViewBindingAdapter.setText(this.titleText, versionText);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.update_check_logo_image, 4);
        sViewsWithIds.put(R.id.update_check_text_button_skip, 5);
    }

}

/*
 * Holds six header views and seven bindable values, one Boolean and six strings, for a profile
 * header. This class declares no inflate factory, so instances come only through a subclass
 * constructor. The seven abstract setters leave storing the values and refreshing the views to
 * that subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final CircularRevealLinearLayout header;

    protected String subtitle;

    protected Boolean active;

    public final TextView nameText;

    public final TextView emailText;

    public final TextView roleText;

    protected String description;

    public final ShapeableImageView avatar;

    protected String amount;

    protected String phone;

    public final TextView statusText;

    protected String time;

    protected String title;

    /**
     * The views are stored as passed. The seven value fields are not set here and start as null.
     */
    protected ProfileHeaderBinding(Object bindingComponent,
                                   View root,
                                   int index,
                                   CircularRevealLinearLayout header,
                                   TextView nameText,
                                   TextView emailText,
                                   TextView roleText,
                                   ShapeableImageView avatar,
                                   TextView statusText) {
        super(bindingComponent, root, index);
        this.header = header;
        this.nameText = nameText;
        this.emailText = emailText;
        this.roleText = roleText;
        this.avatar = avatar;
        this.statusText = statusText;
    }

    public abstract void setTitle(String value);

    public abstract void setActive(Boolean value);

    public abstract void setSubtitle(String value);

    public abstract void setDescription(String value);

    public abstract void setAmount(String value);

    public abstract void setPhone(String value);

    public abstract void setTime(String value);
}

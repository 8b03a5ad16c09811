/*
 * Gives typed access to the views of the summary layout, with no data binding variables. bind
 * looks up each required view under the given root in a fixed order and builds an instance only if
 * every one is found, wrapping the avatar view into its own RootViewBinding along the way. The
 * inflate methods inflate summary and pass the root to bind, so a layout missing any required id
 * fails at once with a NullPointerException that names the resource. getRoot returns the view that
 * bind cast to ConstraintLayout.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.binding3.RootViewBinding;
import app.R;
import androidx.viewbinding.ViewBinding;

public final class SummaryBinding2 implements ViewBinding {

    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout rootView;

    public final RootViewBinding avatar;
    public final Button button;
    public final TextView amountText;
    public final ImageView leftIcon;
    /**
     * Both guidelines are required by bind, so a layout without either one fails to bind.
     */
    public final Guideline startGuideline;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Guideline endGuideline;
    public final ImageView rightIcon;

    private SummaryBinding2(ConstraintLayout rootView, Button button, RootViewBinding avatar, Guideline startGuideline, ImageView leftIcon, ImageView rightIcon, Guideline endGuideline, TextView titleText, TextView subtitleText, TextView amountText) {
        this.rootView = rootView;

        this.button = button;
        this.avatar = avatar;
        this.startGuideline = startGuideline;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.endGuideline = endGuideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
    }

    /**
     * Each lookup stores its id in id before searching. When a search returns null, id still names
     * the first missing view. For example, if start_guideline is absent, the exception text ends
     * with that resource's full name.
     */
    public static SummaryBinding2 bind(View view) {
        int id;
        // A successful lookup returns from inside this block. Control leaves it through the break
        // only after a lookup has failed.
        missingId:
        {
            id = R.id.button;
            Button button = (Button) view.findViewById(id);
            if (button != null) {
                id = R.id.avatar;
                View _avatar = view.findViewById(id);
                if (_avatar != null) {
                    // The avatar binding is built before the remaining lookups, so its own bind
                    // runs even when a later view turns out to be missing.
                    RootViewBinding avatar = RootViewBinding.bind(_avatar);
                    id = R.id.start_guideline;
                    Guideline startGuideline = (Guideline) view.findViewById(id);
                    if (startGuideline != null) {
                        id = R.id.start_icon;
                        ImageView leftIcon = (ImageView) view.findViewById(id);
                        if (leftIcon != null) {
                            id = R.id.end_icon;
                            ImageView rightIcon = (ImageView) view.findViewById(id);
                            if (rightIcon != null) {
                                id = R.id.end_guideline;
                                Guideline endGuideline = (Guideline) view.findViewById(id);
                                if (endGuideline != null) {
                                    id = R.id.title;
                                    TextView titleText = (TextView) view.findViewById(id);
                                    if (titleText != null) {
                                        id = R.id.summary_subtitle;
                                        TextView subtitleText = (TextView) view.findViewById(id);
                                        if (subtitleText != null) {
                                            id = R.id.amount;
                                            TextView amountText = (TextView) view.findViewById(id);
                                            if (amountText != null) {
                                                // The root is cast to ConstraintLayout; any other
                                                // root type throws ClassCastException here.
                                                return new SummaryBinding2((ConstraintLayout) view, button, avatar, startGuideline, leftIcon, rightIcon, endGuideline, titleText, subtitleText, amountText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource name.
        String missingId2 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public static SummaryBinding2 inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static SummaryBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, then added by hand, so bind receives the
        // summary root rather than the parent. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

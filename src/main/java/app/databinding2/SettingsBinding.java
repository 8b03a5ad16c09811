/*
 * Abstract binding for the settings layout. It exposes 25 views as public final fields: a toolbar,
 * header, content and numbered linear layouts, two cards, five custom buttons, four text views,
 * two images, two dividers and a progress bar. This class declares no binding variables or
 * setters; it only carries view references. Callers get an instance from inflate, which passes the
 * settings layout id to ViewDataBinding.inflateInternal so the concrete subclass can wire each
 * view through the constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.presentation.ui.customview.component.SBCustomButton;

import app.R;

public abstract class SettingsBinding extends ViewDataBinding {

    public final CircularRevealLinearLayout headerLayout;
    public final SBCustomButton actionButton;

    public final View divider;

    public final CircularRevealLinearLayout firstLayout;

    public final CircularRevealLinearLayout secondLayout;

    public final CircularRevealLinearLayout thirdLayout;

    public final SBCustomButton secondButton;

    public final CircularRevealLinearLayout fourthLayout;
    public final CircularRevealCardView cardView;
    public final SBCustomButton thirdButton;

    public final CircularRevealLinearLayout fifthLayout;

    public final ProgressBar progressBar;

    public final SBCustomButton fourthButton;

    public final CircularRevealLinearLayout sixthLayout;

    public final SBCustomButton fifthButton;
    public final MaterialTextView titleText;

    public final CircularRevealCardView secondCardView;
    public final ShapeableImageView avatarImage;

    public final MaterialTextView nameText;

    public final ShapeableImageView logoImage;

    public final MaterialTextView subtitleText;

    public final MaterialTextView descriptionText;

    public final CircularRevealLinearLayout contentLayout;

    public final MaterialToolbar toolbar;

    public final View divider2;

    /**
     * The view arguments are positional, and many share a type: eight linear layouts, five custom
     * buttons and four text views. A swap in the subclass's call would still compile but would
     * store the wrong view, so arguments must follow this exact parameter order.
     */
    protected SettingsBinding(Object bindingComponent, View view, int localFieldCount, CircularRevealLinearLayout headerLayout, SBCustomButton actionButton, View divider, CircularRevealLinearLayout firstLayout, CircularRevealLinearLayout secondLayout, CircularRevealLinearLayout thirdLayout, SBCustomButton secondButton, CircularRevealLinearLayout fourthLayout, CircularRevealCardView cardView, SBCustomButton thirdButton, CircularRevealLinearLayout fifthLayout, ProgressBar progressBar, SBCustomButton fourthButton, CircularRevealLinearLayout sixthLayout, SBCustomButton fifthButton, MaterialTextView titleText, CircularRevealCardView secondCardView, ShapeableImageView avatarImage, MaterialTextView nameText, ShapeableImageView logoImage, MaterialTextView subtitleText, MaterialTextView descriptionText, CircularRevealLinearLayout contentLayout, MaterialToolbar toolbar, View divider2) {
        // localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
        // observed fields.
        super(bindingComponent, view, localFieldCount);
        // Each reference is stored as given with no null check, so a view missing from the layout
        // leaves its field null.
        this.headerLayout = headerLayout;
        this.actionButton = actionButton;
        this.divider = divider;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.secondButton = secondButton;
        this.fourthLayout = fourthLayout;
        this.cardView = cardView;
        this.thirdButton = thirdButton;
        this.fifthLayout = fifthLayout;
        this.progressBar = progressBar;
        this.fourthButton = fourthButton;
        this.sixthLayout = sixthLayout;
        this.fifthButton = fifthButton;
        this.titleText = titleText;
        this.secondCardView = secondCardView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.divider2 = divider2;
    }

    public static SettingsBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        // inflateInternal resolves the binding class from the settings layout id; the explicit
        // type argument types the result as SettingsBinding.
        return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.settings, root, attachToRoot, component);
    }

}

/*
 * Describes a dialog's title, icon, button string resources and message as Parcelable values. The
 * sealed base holds the shared getters, and four abstract families add how the message is given.
 * Each concrete @Parcelize leaf fixes its icon and buttons and takes only the title and, where
 * present, the message. Every level keeps its own private copy of these values and overrides the
 * getters to return it.
 */
package app.dialog2

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.R
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, its direct subclasses are only the four nested families, so a when
 * over DialogData can cover all of them.
 */
sealed class DialogData(
    private val title: String,
    @DrawableRes private val icon: Int,
    @StringRes private val positiveButton: Int,
    @StringRes private val negativeButton: Int?) : Parcelable {

    open fun getTitle(): String = title
    open fun getIcon(): Int = icon
    /**
     * Null means the dialog has no negative button resource, as with WarningDialog.
     */
    open fun getNegativeButton(): Int? = negativeButton
    open fun getPositiveButton(): Int = positiveButton

    /**
     * In this family the message is a string resource id instead of text.
     */
    abstract class DialogWithMessageRes(
        private val title: String,
        @DrawableRes private val icon: Int,
        @StringRes private val positiveButton: Int,
        @StringRes private val negativeButton: Int?,
        @StringRes private val messageRes: Int
    ) : DialogData(title, icon, positiveButton, negativeButton) {

        /**
         * As a data class, its equality and hashCode compare only the title. The icon, buttons and
         * message resource are constants passed to the parent.
         */
        @Parcelize
        data class Success(private val title: String)
            : DialogWithMessageRes(title, R.drawable.ic_success, R.string.ok, R.string.close, R.string.dialog_log_out) {
            override fun getTitle() = title
        }

        /**
         * Passes null as the negative button, so getNegativeButton returns null for this dialog.
         */
        @Parcelize
        class WarningDialog(private val title: String)
            : DialogWithMessageRes(title, R.drawable.ic_warning, R.string.ok, null, R.string.dialog_sign_up_before_trackorder) {
            override fun getTitle() = title
        }

        override fun getIcon(): Int = icon

        override fun getNegativeButton(): Int? = negativeButton

        override fun getPositiveButton() = positiveButton

    }

    /**
     * In this family both buttons are non-null resources and the message is plain text.
     */
    abstract class PromptDialog(
        private val title: String,
        @DrawableRes private val icon: Int,
        @StringRes private val positiveButton: Int,
        @StringRes private val negativeButton: Int,
        private val message: String) : DialogData(title, icon, positiveButton, negativeButton) {

        @Parcelize
        class SuccessPromptDialog(private val title: String, private val message: String) : PromptDialog(title, R.drawable.ic_dialog_success, R.string.yes, R.string.no, message) {
            override fun getMessage() = message

            override fun getTitle() = title
        }

        @Parcelize
        class WarningPromptDialog(private val title: String, private val message: String) : PromptDialog(title, R.drawable.ic_warning, R.string.confirm, R.string.cancel, message) {
            override fun getMessage() = message

            override fun getTitle() = title
        }

        override fun getIcon(): Int = icon

        /**
         * The parameter is non-null at this level, so this widened Int? result is never null.
         */
        override fun getNegativeButton(): Int? = negativeButton

        override fun getPositiveButton(): Int = positiveButton

        open fun getMessage(): String = message

        override fun getTitle(): String = title
    }

    /**
     * Same shape as PromptDialog; the leaves differ only in the icon and button resources they
     * pass up.
     */
    abstract class MessageDialog(
        private val title: String,
        @DrawableRes private val icon: Int,
        @StringRes private val positiveButton: Int,
        @StringRes private val negativeButton: Int,
        private val message: String) : DialogData(title, icon, positiveButton, negativeButton) {

        @Parcelize
        class SuccessMessageDialog(private val title: String, private val message: String) : MessageDialog(title, R.drawable.ic_dialog_success, R.string.yes, R.string.no, message) {
            override fun getMessage() = message

            override fun getTitle() = title
        }

        @Parcelize
        class WarningMessageDialog(private val title: String, private val message: String) : MessageDialog(title, R.drawable.ic_warning, R.string.got_it, R.string.no, message) {
            override fun getMessage() = message

            override fun getTitle() = title
        }

        override fun getIcon(): Int = icon

        override fun getNegativeButton(): Int? = negativeButton

        override fun getPositiveButton(): Int = positiveButton

        open fun getMessage(): String = message

        override fun getTitle(): String = title
    }

    /**
     * The concrete subclass that is picked decides the icon and buttons.
     */
    abstract class InfoDialog(
        private val title: String,
        @DrawableRes private val icon: Int,
        @StringRes private val positiveButton: Int,
        @StringRes private val negativeButton: Int,
        private val message: String) : DialogData(title, icon, positiveButton, negativeButton) {

        @Parcelize
        class SuccessInfoDialog(private val title: String, private val message: String) : InfoDialog(title, R.drawable.ic_dialog_success, R.string.yes, R.string.no, message) {
            override fun getMessage() = message

            override fun getTitle() = title
        }

        @Parcelize
        class WarningInfoDialog(private val title: String, private val message: String) : InfoDialog(title, R.drawable.ic_warning, R.string.got_it, R.string.no, message) {
            override fun getMessage() = message

            override fun getTitle() = title
        }

        override fun getIcon(): Int = icon

        override fun getNegativeButton(): Int? = negativeButton

        override fun getPositiveButton(): Int = positiveButton

        /**
         * The leaves override this and getTitle to return their own copies, which hold the same
         * values passed up the constructor chain.
         */
        open fun getMessage(): String = message

        override fun getTitle(): String = title

    }

}

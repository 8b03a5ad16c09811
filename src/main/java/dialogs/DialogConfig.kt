/*
 * Parcelable bundle of dialog resources: icon, done button, title and header. The private
 * constructor keeps subclasses inside this class, such as DefaultConfig.
 */
package dialogs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.R.drawable as DrawableIds
import app.R.string as StringRes

/**
 * Provides ui/resources to configure dialogs.
 */
abstract class DialogConfig private constructor(
  val icon: Int,
  val doneButtonTitle: Int = StringRes.dialogDoneButton,
  val title: String? = null,
  val titleRes: Int? = null,
  val headerTitle: Int? = null,
) : Parcelable {
  /**
   * Singleton that sets titleRes and leaves title null.
   */
  @Parcelize
  object DefaultConfig : DialogConfig(
    icon = DrawableIds.defaultDialogIcon,
    doneButtonTitle = StringRes.defaultDoneButton,
    titleRes = StringRes.defaultTitle,
    headerTitle = StringRes.defaultHeaderTitle
  )
}

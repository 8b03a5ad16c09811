/*
 * Carries the texts, an optional image, and the close and request-permission callbacks that a
 * permission dialog is built from.
 */
package app.ui.bindings

import android.graphics.drawable.Drawable

data class PermissionDialogData(
  val  title : String,
    val  subTitle : String,
   val  imageDrawable : Drawable?,
    val onClose : ()->Unit,
    val  onRequestPermission : ()->Unit
)

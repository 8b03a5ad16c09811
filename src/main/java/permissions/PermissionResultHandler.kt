/*
 * Sorts a permission result into the names that were denied. It calls failAction with those names
 * and the mandatory flag, or calls action if none were denied.
 */
package permissions

import android.content.pm.PackageManager

class PermissionResultHandler(
  private val failAction: (List<String>, Boolean) -> Unit,
  private val action: () -> Unit,
) {

  fun handleResult(
    permissions: Array<String>,
    grantResults: IntArray,
    isMandatory: Boolean,
  ) {
    val denied = ArrayList<String>()
    for (i in grantResults.indices) {
      if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
        denied.add(permissions[i])
      }
    }
    // Empty grantResults leaves denied empty, so action runs.
    if (denied.isNotEmpty()) {
      failAction(denied, isMandatory)
    } else {
      action()
    }
  }
}

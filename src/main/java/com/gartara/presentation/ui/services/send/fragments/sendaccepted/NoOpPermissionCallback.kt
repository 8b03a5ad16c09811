/*
 * Provides a permission-result handler that ignores the permissions and their outcome.
 */
package com.gartara.presentation.ui.services.send.fragments.sendaccepted

object NoOpPermissionCallback {
    fun onPermissionResult(list: List<String>, isGranted: Boolean) {}
}

/*
 * Base fragment that lets subclasses pick a contact's phone number and request permission to read
 * contacts. Results are forwarded to numberEditTextCallbacks. Both launchers come from delegates
 * that register at onCreate, so pickContact and requestReadContactsPermission work only between
 * onCreate and onDestroy.
 */
package com.gartara.android_core_ui.presentation

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import callbacks.NumberEditTextCallbacks
import com.gartara.android_core_ui.extensions.PermissionResultDelegate
import com.gartara.android_core_ui.extensions.PickContactDelegate

abstract class BaseContactFragment : BaseFragment(), ContactPickerView {

	private val readContactsPermission = Manifest.permission.READ_CONTACTS
	/**
	 * Only a grant reaches the callbacks. Denial and permanent denial are ignored.
	 */
	private val contactPermissionContract: ActivityResultLauncher<String> by PermissionResultDelegate(
		fragment = this,
		permission = readContactsPermission,
		onGranted = { numberEditTextCallbacks?.onReadContactsGranted(this) },
		onDenied = {},
		onPermanentlyDenied = {}
	)
	/**
	 * The display name is discarded and a cancelled pick is ignored.
	 */
	private val pickContactContract: ActivityResultLauncher<Void?> by PickContactDelegate(
		fragment = this,
		onContactPicked = { _, number -> onContactPicked(number) },
		onCancel = {}
	)
	var numberEditTextCallbacks: NumberEditTextCallbacks? = null

	/**
	 * Override to handle the number differently. By default nothing happens while
	 * numberEditTextCallbacks is null.
	 */
	protected open fun onContactPicked(number: String) {
		numberEditTextCallbacks?.onNumberPicked(number)
	}

	override fun pickContact() = pickContactContract.launch(null)

	override fun requestReadContactsPermission() {
		contactPermissionContract.launch(readContactsPermission)
	}
}

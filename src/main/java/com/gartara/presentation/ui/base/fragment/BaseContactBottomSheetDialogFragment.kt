/*
 * Adds contact picking to the bottom sheet base: pickContact stores a country ISO code, asks for
 * READ_CONTACTS when it is missing, and launches the system picker under request code 1000. The
 * chosen contact comes back in onActivityResult and is passed, together with the stored code, to
 * ContactReader, which reports back through ContactPickerCallback methods such as
 * onContactInvalid. The code survives recreation through the saved state bundle, and
 * CountryCodeViewModel is wired up in onViewCreated.
 */
package com.gartara.presentation.ui.base.fragment

import app.databinding.br.ResourceIds
import app.di.injectors.ContactPickerCallback
import app.di.injectors.ContactReader
import app.di.injectors.CountryCodeViewModel
import app.helpers.observeNonNull
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import androidx.lifecycle.ViewModelProvider
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View

abstract class BaseContactBottomSheetDialogFragment : BaseBottomSheetDialogFragment(),
    ContactPickerCallback {

    private lateinit var viewModel: CountryCodeViewModel
    /**
     * Empty until pickContact runs or saved state restores it; it is read when the picker result
     * arrives.
     */
    private var countryIsoCode : String = ""

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
           this,
           viewModelFactory.get()
        ).get(CountryCodeViewModel::class.java).apply {
           // Each non-null country code from the view model is passed to the open hook
           // onFetchedCountryIsoCode, which does nothing by default.
           observeNonNull(countryIsoCodeLiveData) {
               onFetchedCountryIsoCode(it)
           }
           observeNonNull(progressLive, StartWithToastLauncher(this@BaseContactBottomSheetDialogFragment))
           observeNonNull(sessionExpiredLive, StartActivityLauncher(this@BaseContactBottomSheetDialogFragment))
           observeNonNull(houstonLive, StartActivityOnEvent(this@BaseContactBottomSheetDialogFragment))
        }
    }

    open fun onFetchedCountryIsoCode(countryIso: String) {
    }

    fun pickContact(countryIso: String) {
        countryIsoCode = countryIso
        // Without the permission, onPermissionsGranted starts the request, and the picker opens
        // only after the permission is granted.
        if (!hasPermission(Manifest.permission.READ_CONTACTS)) {
            onPermissionsGranted()
        } else {
            openContacts()
        }
    }

    private fun openContacts() {
        Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI).apply {
            type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            startActivityForResult(this, 1000)
        }
    }

    private fun permissionDenied(permissions: List<String>, neverAskAgain: Boolean) {
    }

    override fun onContactInvalid() {
        showSnackbarWithRes(
            ResourceIds.StringRes.invalidContactTitle,
            ResourceIds.StringRes.invalidContactMessage
        )
    }

    protected override fun onPermissionsGranted() {
        // Because this overrides the base hook, both pickContact and the base's code 101 in
        // onActivityResult lead to a READ_CONTACTS request with a rationale shown.
        requestAndRun(
            listOf(Manifest.permission.READ_CONTACTS),
            action = { openContacts() },
            onDenied = { permissions, neverAskAgain -> permissionDenied(permissions, neverAskAgain) },
            shouldShowRationale = true
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A cancelled pick, or any other result code, is ignored.
            1000 -> if (resultCode == Activity.RESULT_OK) {
                ContactReader().readContact(context, data, countryIsoCode, this)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("countryIsoCode", countryIsoCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the code before the view model is set up, so that a result arriving after
        // recreation still uses it.
        savedInstanceState?.getString("countryIsoCode")?.let { countryIsoCode = it }
        setupViewModel()
    }
}

/*
 * Gives regular fragments, built on BaseFragment, the same contact picking flow as the bottom
 * sheet variant: pickContact stores a country ISO code, requests READ_CONTACTS if it is missing,
 * and starts the picker under request code 107. ContactReader reads the result using the stored
 * code, and an invalid contact shows a snackbar. Unlike the bottom sheet variant, a denied request
 * shows a snackbar here, and no rationale is requested.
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
import com.google.android.material.snackbar.Snackbar
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View

abstract class BaseContactFragment : BaseFragment(), ContactPickerCallback {

    private lateinit var countryCodeViewModel: CountryCodeViewModel
    /**
     * Empty until pickContact runs or saved state restores it.
     */
    private var countryIsoCode : String = ""

    private fun setupViewModel() {
        countryCodeViewModel = ViewModelProvider(
            this,
            viewModelFactory.get()
        ).get(CountryCodeViewModel::class.java).apply {
            // Forwards each non-null code to onFetchedCountryIsoCode, which is empty by default.
            observeNonNull(countryIsoCodeLiveData) {
                onFetchedCountryIsoCode(it)
            }
            observeNonNull(progressLive, StartWithToastLauncher(this@BaseContactFragment))
            observeNonNull(sessionExpiredLive, StartActivityLauncher(this@BaseContactFragment))
            observeNonNull(houstonLive, StartActivityOnEvent(this@BaseContactFragment))
        }
    }

    open fun onFetchedCountryIsoCode(countryIso: String) {
    }

    fun pickContact(countryIso: String) {
        countryIsoCode = countryIso
        if (!hasPermission(Manifest.permission.READ_CONTACTS)) {
            // A missing permission goes through onRequestCodeResult, which opens the picker only
            // after approval.
            onRequestCodeResult()
        } else {
            openContacts()
        }
    }

    private fun openContacts() {
        Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI).apply {
            type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            startActivityForResult(this, 107)
        }
    }

    private fun permissionDenied(permissions: List<String>, neverAskAgain: Boolean) {

        // Both branches use the same message with different titles; with never ask again selected,
        // the system will not prompt again, so the snackbar stays until it is dismissed, and
        // otherwise it shows for LENGTH_LONG.
        if (neverAskAgain) {
            showSnackbarWithRes(
                ResourceIds.StringRes.contactsPermissionBlockedTitle,
                ResourceIds.StringRes.contactsPermissionMessage,
                Snackbar.LENGTH_INDEFINITE
            )
        } else {
            showSnackbarWithRes(
                ResourceIds.StringRes.contactsPermissionDeniedTitle,
                ResourceIds.StringRes.contactsPermissionMessage,
                Snackbar.LENGTH_LONG
            )
        }
    }

    override fun onContactInvalid() {
        showSnackbarWithRes(
            ResourceIds.StringRes.invalidContactTitle,
            ResourceIds.StringRes.invalidContactMessage
        )
    }

    protected override fun onRequestCodeResult() {
        // Asks for READ_CONTACTS through BaseFragment's requestAndRun without a rationale;
        // approval opens the picker and denial goes to permissionDenied.
        requestAndRun(
            listOf(Manifest.permission.READ_CONTACTS),
            onApproved = { openContacts() },
            onDenied = { permissions, neverAskAgain -> permissionDenied(permissions, neverAskAgain) },
            showRationaleMessage = false
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only RESULT_OK is handled; the picked data, the context and the stored code go to
            // ContactReader, which calls back on this fragment.
            107 -> if (resultCode == Activity.RESULT_OK) {
                ContactReader().readContact(context, data, countryIsoCode, this)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved here and read back in onViewCreated, before setupViewModel runs.
        outState.putString("countryIsoCode", countryIsoCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.getString("countryIsoCode")?.let { countryIsoCode = it }
        setupViewModel()
    }
}

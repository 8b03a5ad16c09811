/*
 * Shows the current user's profile as read-only, with a user id that can be copied. onViewCreated
 * first wires the toolbar and the id row. It then gets a UserRatingViewModel, asks it to load the
 * user, and observes the user, rating, failure, progress, session-expiry and houston streams.
 * Last, it locks the phone field. Each user emission runs setupUIWithUser, which fills the rows,
 * hides those without data and subscribes to the phone field's validity stream. The view model is
 * kept in ratingViewModel so the id-copy handler can read the latest user.
 */
package com.gartara.presentation.ui.main.contents.myaccount.personaldetails.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.base.Failure
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.customview.BodaPhoneNumberEditTextItem
import com.gartara.presentation.ui.customview.order.BodaKeyValueIconItem
import com.gartara.presentation.ui.customview.order.BodaKeyValueItem
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.loadImage
import app.helpers.observeNonNull
import app.helpers.parseCountryAndNumberOrNull
import app.helpers.setGone
import app.helpers.showFailure
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.ui.rating.UserRatingViewModel
import app.databinding.br.DrawableIds
import app.R.id as IdRes
import app.R.layout as LayoutRes
import app.R.string as StringRes

class PersonalDetailsFragment : BaseFragment() {
    /**
     * Set only at the end of observeViewModel, and onCopyUserIdClicked depends on that having run.
     */
    private lateinit var ratingViewModel: UserRatingViewModel

    override fun getLayoutId(): Int {
        return LayoutRes.fragmentPersonalDetails
    }

    override val screenNameForAnalytics: String get() = "my_account_personal_details_screen"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeViewModel()
        disablePhoneInput()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun disablePhoneInput() {
        // Disabling both the country picker and the text field makes the phone number
        // display-only.
        requireView().findViewById<BodaPhoneNumberEditTextItem>(IdRes.phoneNumberItem).setCountryPickerEnable(false)
        requireView().findViewById<BodaPhoneNumberEditTextItem>(IdRes.phoneNumberItem).setEditTextEnable(false)
    }

    private fun setupListeners() {
        requireView().findViewById<Toolbar>(IdRes.toolbar).setNavigationOnClickListener { onBackClicked(it) }
        // This first handler copies the id from the view model's current user. setupUIWithUser
        // replaces it with one bound to the loaded id.
        requireView().findViewById<BodaKeyValueItem>(IdRes.userIdItem).setOnClickListener { onCopyUserIdClicked(it) }
    }

    private fun observeViewModel() {
        // Scoped to this fragment, so the same view model is returned for as long as the
        // fragment's ViewModelStore lives.
        val viewModel = ViewModelProvider(this, viewModelFactory.get()).get(UserRatingViewModel::class.java)

        viewModel.loadUser()

        observeNonNull(viewModel.user, ::setupUIWithUser)
        observeNonNull(viewModel.rating) {
            requireView().findViewById<BodaKeyValueIconItem>(IdRes.ratingItem).setValue(it.toString())
        }
        // A MultipleError shows its phone_number entry inline on the phone field, and every other
        // failure goes to showFailure.
        observeNonNull(viewModel.failureLive) { failure ->
            if (failure is Failure.MultipleError) {
                val failurePhoneNumber = failure.getErrorValue("phone_number")
                requireView().findViewById<BodaPhoneNumberEditTextItem>(IdRes.phoneNumberItem).setError2(failurePhoneNumber)
            } else {
                showFailure(failure)
            }
        }

        observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))

        ratingViewModel = viewModel
    }

    private fun setupUIWithUser(user: User) {

        requireView().findViewById<ImageView>(IdRes.profilePhoto).loadImage(user.photoUrl, DrawableIds.userPhotoPlaceholder, true)

        requireView().findViewById<BodaKeyValueItem>(IdRes.firstNameItem).findViewById<TextView>(IdRes.valueText).text = user.firstName
        requireView().findViewById<BodaKeyValueItem>(IdRes.lastNameItem).findViewById<TextView>(IdRes.valueText).text = user.lastName

        // Splits the stored number into a country name code and a local number. If the context is
        // gone or parsing returns null, both fields get empty strings.
        val countryAndNumber = context?.let { ctx -> ctx.parseCountryAndNumberOrNull(user.phoneNumber.orEmpty()) }
        requireView().findViewById<BodaPhoneNumberEditTextItem>(IdRes.phoneNumberItem).setCountryForNameCode(countryAndNumber?.first ?: "")
        requireView().findViewById<BodaPhoneNumberEditTextItem>(IdRes.phoneNumberItem).setText(countryAndNumber?.second ?: "")

        // The elvis branch runs only when id is null, because the let block ends in
        // setOnClickListener, which returns Unit. In that case the id row is hidden.
        user.id?.let {
            requireView().findViewById<BodaKeyValueItem>(IdRes.userIdItem).findViewById<TextView>(IdRes.valueText).text = it
            requireView().findViewById<BodaKeyValueItem>(IdRes.userIdItem).setOnClickListener { v -> copyUserId(it, v) }
        } ?: requireView().findViewById<BodaKeyValueItem>(IdRes.userIdItem).setGone()
        // A null or empty email hides the row instead of showing a blank value.
        if (user.email.isNullOrEmpty()) {
            requireView().findViewById<BodaKeyValueItem>(IdRes.emailItem).setGone()
        } else {
            requireView().findViewById<BodaKeyValueItem>(IdRes.emailItem).findViewById<TextView>(IdRes.valueText).text = user.email
        }

        requireView().findViewById<BodaPhoneNumberEditTextItem>(IdRes.phoneNumberItem).setLastNumber(user.phoneNumber.orEmpty())
        // Scroll down to the phone field while the entered number is invalid
        requireView().findViewById<BodaPhoneNumberEditTextItem>(IdRes.phoneNumberItem)
            .getCorrectNumberObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The scroll target is the phone item's bottom edge in ScrollView content
                // coordinates. The subscription lives in disposables and is released with them.
                if (!it) {
                    requireView().findViewById<ScrollView>(IdRes.scrollView)
                        .smoothScrollTo(0, requireView().findViewById<BodaPhoneNumberEditTextItem>(IdRes.phoneNumberItem).bottom)
                }
            }.addTo(disposables)

        // The rating row's label is set here, while its value comes from the separate rating
        // observer.
        requireView().findViewById<BodaKeyValueIconItem>(IdRes.ratingItem).setKey(getString(StringRes.ratingLabel))
    }

    private fun onCopyUserIdClicked(view: View) {
        // Copies the id from whatever user the view model holds right now. Nothing happens when
        // the user or id is null, and the toast shows only if a ClipboardManager was obtained.
        ratingViewModel.user.value?.id?.let {
            val cm = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("User Id", it)
            cm?.setPrimaryClip(clip)
            cm?.let {  Toast.makeText(requireContext(), getString(StringRes.copiedToClipboard), Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * Same copy-and-toast steps, but the id is the one captured when the user was bound rather
     * than read back from the view model.
     */
    private fun copyUserId(it: String, view: View) {
        val cm = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("User Id", it)
        cm?.setPrimaryClip(clip)
        cm?.let { Toast.makeText(requireContext(), getString(StringRes.copiedToClipboard), Toast.LENGTH_SHORT).show() }
    }

    private fun onBackClicked(view: View) {
        // Goes through the activity so that its back handling, including the exit animation,
        // applies.
        activity?.onBackPressed()
    }

    companion object {
        fun newInstance(): PersonalDetailsFragment {
            return PersonalDetailsFragment()
        }
    }
}

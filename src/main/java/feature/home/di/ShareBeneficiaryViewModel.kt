/*
 * Backs a share-beneficiary screen. It loads recent beneficiaries as UI models, tracks which one
 * is selected, resolves a beneficiary by phone number and exposes the user's phone number. Each
 * request observes on the main thread, sets the loading flag around the call and is added to the
 * shared disposables. On failure, handleFailure receives a lambda that reruns the same call with
 * the same arguments. The mutable LiveData stays private, and screens read it through the getter
 * methods.
 */
package feature.home.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.di.providers3.GetShareBeneficiaryUseCase
import app.di.providers3.GetShareRecentBeneficiaryListParams
import app.di.providers3.GetShareRecentBeneficiaryListUseCase
import app.repository.ConfigurationRepository2
import app.user.GetLocalUserUseCase
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.share.ShareBeneficiary
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import shareui.ShareBeneficiaryMapper
import shareui.ShareBeneficiaryUI

class ShareBeneficiaryViewModel(
    private val getLocalUserUseCase: GetLocalUserUseCase,
    private val getBeneficiaryUseCase: GetShareBeneficiaryUseCase,
    private val getShareRecentBeneficiaryListUseCase: GetShareRecentBeneficiaryListUseCase,
    configurationRepository: ConfigurationRepository2,
) : BaseViewModel2() {

    private val _beneficiaries = MutableLiveData<List<ShareBeneficiaryUI>>()
    /**
     * Read-only view of the beneficiary list, handed out by getBeneficiariesLiveData.
     */
    private val beneficiaries: LiveData<List<ShareBeneficiaryUI>> = _beneficiaries

    private val _selectedBeneficiary = MutableLiveData<ShareBeneficiary>()
    private val selectedBeneficiary: LiveData<ShareBeneficiary> = _selectedBeneficiary

    private val _phoneNumber = MutableLiveData<String>()
    private val phoneNumber: LiveData<String> = _phoneNumber

    /**
     * Loading starts as soon as the ViewModel is built, so the phone number LiveData fills without
     * any call from the screen.
     */
    init {
        loadPhoneNumber()
        loadCountry(configurationRepository)
    }

    fun loadRecentBeneficiaries(limit: Int) {
        getShareRecentBeneficiaryListUseCase.execute(params = GetShareRecentBeneficiaryListParams(count = limit))
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { setLoading(true) }
                            .doAfterTerminate { setLoading(false) }
                            .subscribe(
                                    {
                                        // The list value is replaced as a whole, so observers are
                                        // notified once per load.
                                        val mapper = ShareBeneficiaryMapper()
                                        _beneficiaries.value =
                                                it.map { domain ->
                                                    mapper.toUi(
                                                        domain
                                                    )
                                                }
                                    },
                                    { handleFailure(it) { loadRecentBeneficiaries(limit) }}
                            )
                            .addTo(disposables)
    }

    /**
     * Maps the local user to its phone number and publishes it on the main thread.
     */
    private fun loadPhoneNumber() {

         getLocalUserUseCase(Unit)
                .map (User::phoneNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setLoading(true) }
                .doAfterTerminate { setLoading(false) }
                .subscribe(
                        { _phoneNumber.value = it },
                        { handleFailure(it) { loadPhoneNumber() }}
                )
                 .addTo(disposables)
    }

    fun getPhoneNumberLiveData(): LiveData<String> {
        return phoneNumber
    }

    fun getBeneficiariesLiveData(): LiveData<List<ShareBeneficiaryUI>> {
        return beneficiaries
    }

    fun getSelectedBeneficiaryLiveData(): LiveData<ShareBeneficiary> {
        return selectedBeneficiary
    }

    private fun updateSelection(beneficiary: ShareBeneficiaryUI, selected: Boolean) {
        // Rebuilds the list so that at most one item is selected. With ids a, b and c and b
        // chosen, only b ends up true, while passing selected=false clears every flag. If the list
        // is unset, an empty list is used.
        val currentBeneficiaries = _beneficiaries.value ?: emptyList()
        _beneficiaries.value = currentBeneficiaries.map {
            it.copy(selected = beneficiary.id == it.id && selected)
        }
    }

    fun selectBeneficiary(beneficiary: ShareBeneficiaryUI) {
        // A beneficiary that is still being checked for eligibility is ignored, and no request
        // starts.
        if (beneficiary.isCheckingEligibility) {
            return
        }
        getBeneficiaryUseCase.execute(params = GetShareBeneficiaryUseCase.GetShareBeneficiaryParams(beneficiary.phoneNumber))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setLoading(true) }
                .doAfterTerminate { setLoading(false) }
                .subscribe(
                        {
                            // The list is marked and the selection is set only after the lookup
                            // succeeds. On failure the list keeps its old flags.
                            updateSelection(beneficiary, true)
                            _selectedBeneficiary.value = it
                        },
                        { handleFailure(it) { selectBeneficiary(beneficiary) }}
                )
                .addTo(disposables)
    }

    fun lookupBeneficiary(phoneNumber: String) {
        // Unlike selectBeneficiary, a lookup by typed number sets the selected beneficiary without
        // touching the selection flags in the list.
        getBeneficiaryUseCase.execute(params = GetShareBeneficiaryUseCase.GetShareBeneficiaryParams(phoneNumber))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setLoading(true) }
                .doAfterTerminate { setLoading(false) }
                .subscribe(
                        { _selectedBeneficiary.value = it },
                        { handleFailure(it) { lookupBeneficiary(phoneNumber)} }
                )
                .addTo(disposables)
    }

}

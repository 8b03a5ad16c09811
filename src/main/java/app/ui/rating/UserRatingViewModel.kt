/*
 * Holds the locally stored user and the user's rating as LiveData for a screen. The rating request
 * starts as soon as the view model is built, but the user is only loaded when a caller invokes
 * loadUser. Both streams are observed on the main thread and added to the shared disposables. On
 * error, each hands the throwable to handleFailure with a retry lambda that reruns the same load.
 */
package app.ui.rating

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.user.GetLocalUserUseCase
import app.repository.RatingRepository
import app.base.BaseViewModel2

import com.gartara.auth_api.domain.User

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class UserRatingViewModel(
    private val getLocalUserUseCase: GetLocalUserUseCase,
    private val ratingServiceRepository: RatingRepository
) :
    BaseViewModel2() {

    private val userSource = MutableLiveData<User>()
    val user: LiveData<User> = userSource

    private val ratingSource = MutableLiveData<Float>()
    val rating: LiveData<Float> = ratingSource

    init {
        loadRating()
    }

    fun loadUser() {
        getLocalUserUseCase(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { user -> setUser(this, user) },
                { error -> onUserError(this, error) })
            .addTo(disposables)
    }

    private fun retryLoadRating(viewModel: UserRatingViewModel) {
        viewModel.loadRating()
    }

    private fun setUser(viewModel: UserRatingViewModel, user: User) {
        // Set with value rather than posted, which works because the stream was switched to the
        // main thread first.
        viewModel.userSource.value = user
    }

    private fun onUserError(viewModel: UserRatingViewModel, error: Throwable) {
        viewModel.handleFailure(error) { viewModel.loadUser() }
    }

    private fun onRatingLoaded(viewModel: UserRatingViewModel, rating: Float?) {
        // A null rating posts nothing, so observers keep whatever rating they last saw.
        rating?.let { viewModel.ratingSource.postValue(it) }
    }

    private fun loadRating() {
        ratingServiceRepository.getRatingWeight()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { rating -> onRatingLoaded(this, rating) },
                { error -> onRatingError(this, error) })
            .addTo(disposables)
    }

    private fun onRatingError(viewModel: UserRatingViewModel, error: Throwable) {
        viewModel.handleFailure(error) { retryLoadRating(viewModel) }
    }
}

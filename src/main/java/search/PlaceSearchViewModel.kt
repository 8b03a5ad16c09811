/*
 * Drives a place search with two requests: autocomplete predictions for a typed query and a list
 * of frequent places. Both are mapped to PlaceItem and delivered on the main thread into the same
 * results LiveData. The search reports progress through loadingState as View visibility constants,
 * while the frequent load uses setLoading. searchPlaces cancels both requests before it starts,
 * and the frequent list is kept in frequentPlaces once it loads.
 */
package search

import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2 as BaseViewModel
import app.place.mapping.FrequentPlaceMapper
import app.place.mapping.PlaceItem
import app.place.mapping.PlacePredictionMapper
import com.gartara.domain.entity.place.FrequentPlace
import com.gartara.domain.entity.place.PlacePrediction
import domain.usecase.place.AutocompletePlacesUseCase
import domain.usecase.place.GetFrequentPlacesUseCase
import domain.usecase.place.PlaceQueryUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

internal class PlaceSearchViewModel(
  private val placesAutocompleteUseCase: AutocompletePlacesUseCase,
  private val frequentPlacesUseCase: GetFrequentPlacesUseCase
) : BaseViewModel() {

  /**
   * Kept apart from disposables so that disposeRequests can cancel only the current search and
   * frequent load, though each is also added to disposables.
   */
  private var searchDisposable: Disposable? = null
  private var frequentDisposable: Disposable? = null

  var frequentPlaces: List<PlaceItem>? = null
    private set

  private val loadingStateData = MutableLiveData<Int>()
  val loadingState: LiveData<Int> = loadingStateData

  private val resultsData = MutableLiveData<List<PlaceItem>>()
  val results: LiveData<List<PlaceItem>> = resultsData

  private fun mapPredictions(predictions: List<PlacePrediction>): List<PlaceItem> {
    return predictions.map { PlacePredictionMapper().toPlaceItem(it) }
  }

  private fun onSearchStarted(disposable: Disposable) =
      loadingStateData.setValue(VISIBLE)

  /**
   * Disposing a running search, for example when a new query arrives, would otherwise leave the
   * indicator VISIBLE, because doAfterTerminate does not run on dispose.
   */
  private fun onSearchDisposed() =
      loadingStateData.setValue(INVISIBLE)

  private fun onSearchTerminated() =
      loadingStateData.setValue(INVISIBLE)

  private fun postResults(results: List<PlaceItem>) =
      resultsData.setValue(results)

  /**
   * The retry lambda captures the query, so a retry reruns the same search, which again cancels
   * any pending request.
   */
  private fun onSearchError(query: String, throwable: Throwable) =
      handleFailure(throwable) { searchPlaces(query) }

  private fun onFrequentStarted(disposable: Disposable) = setLoading(true)

  private fun onFrequentLoaded(places: List<PlaceItem>) {
    setLoading(false)
    resultsData.setValue(places)
    frequentPlaces = places
  }

  private fun onFrequentError(throwable: Throwable) =
      handleFailure(throwable, ::loadFrequentPlaces)

  private fun mapFrequentPlaces(places: List<FrequentPlace>): List<PlaceItem> {
    // Frequent places come back marked as selected, unlike predictions.
    return places.map { place ->
      FrequentPlaceMapper()
          .toPlaceItem(place)
          .apply { isSelected = true }
    }
  }

  fun searchPlaces(query: String) {
    disposeRequests()

    searchDisposable = placesAutocompleteUseCase.getPredictions(PlaceQueryUtils.normalizeQuery(query))
        .map(::mapPredictions)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(::onSearchStarted)
        .doOnDispose(::onSearchDisposed)
        .doAfterTerminate(::onSearchTerminated)
        .subscribe(::postResults) { onSearchError(query, it) }
        .apply { addTo(disposables) }
  }

  fun disposeRequests() {
    searchDisposable?.dispose()
    frequentDisposable?.dispose()
  }

  fun loadFrequentPlaces() {
    frequentDisposable = frequentPlacesUseCase.getFrequentPlaces(Unit)
        .map(::mapFrequentPlaces)
        .delay(700L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(::onFrequentStarted)
        .subscribe(::onFrequentLoaded, ::onFrequentError)
        .apply { addTo(disposables) }
  }
}

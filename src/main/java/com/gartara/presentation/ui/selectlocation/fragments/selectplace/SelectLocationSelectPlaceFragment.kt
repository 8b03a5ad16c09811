/*
 * A search bottom sheet where the user finds a place by typing or picks one from frequent
 * locations, and the choice goes to submitLocation. Text typed in searchEditText passes through an
 * Rx chain: each change updates the icon and list at once, and after a 350 ms pause any query of
 * at least three non-blank characters goes to PlaceSearchViewModel.searchPlaces. LiveData from
 * that view model fills both FrequentLocationsView and the adapter, and shows loading
 * placeholders, the progress bar and errors. Once the sheet's height has been measured, the zoom
 * value from DeliveryLocationViewModel starts driving a cross-fade between the frequent list and
 * the search container. Create the fragment with newInstance, because onViewCreated throws when
 * the expanded flag is missing.
 */
package com.gartara.presentation.ui.selectlocation.fragments.selectplace

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.jakewharton.rxbinding3.widget.textChanges
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.presentation.ui.customview.FrequentLocationsView
import com.gartara.presentation.ui.customview.recycler.layoutmanager.CustomLinearLayoutManager
import com.gartara.presentation.ui.selectlocation.fragments.base.SelectLocationBaseBottomSheetFragment
import app.decoration2.DividerItemDecoration
import app.delivery.DeliveryLocationViewModel
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.dpToPx
import app.helpers.getScreenSize
import app.ui.helpers.hideKeyboard
import app.helpers.observeNonNull
import app.helpers.setDrawableClickListener
import app.helpers.setGone
import app.helpers.setInvisible
import app.ui.helpers.setDrawables
import app.helpers.setThrottledClickListener
import app.helpers.show
import app.helpers.showKeyboard
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.android.synthetic.main.fragment_select_location_select_place.*
import location.SelectLocationState
import logging.Logger2 as Logger
import app.place.mapping.PlaceItem
import search.PlaceSearchViewModel
import app.servicetypes.ServiceListAdapter

class SelectLocationSelectPlaceFragment : SelectLocationBaseBottomSheetFragment() {

    //<editor-fold desc="Properties">
    private val screenName: String = ""

    /**
     * Assigned only at the end of setupViewModel; reading it earlier throws
     * UninitializedPropertyAccessException, so setupViewModel must run before anything that
     * touches it.
     */
    private lateinit var viewModel: PlaceSearchViewModel
    //</editor-fold>

    private val debounceMillis = 350L
    /**
     * With a minimum of 3, "ab" never triggers a search, "abc" does, and "   " is rejected because
     * isValidQuery also requires non-blank text.
     */
    private val minQueryLength = 3

    override fun getLayoutId(): Int = R.layout.fragment_select_location_select_place

    override val screenNameForAnalytics: String get() = screenName

    /**
     * Created lazily on first use, by the time it is attached in setupRecyclerView; tapping a row
     * drops the edit text focus, then submits the row's place id, coordinates and main text.
     */
    private val adapter: ServiceListAdapter by lazy {
        ServiceListAdapter(KnownServiceTypes.FOOD) { setLocationItem ->
            searchEditText.clearFocus()
            submitLocation(
                    setLocationItem.placeId,
                    setLocationItem.latitude,
                    setLocationItem.longitude,
                    setLocationItem.mainText
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        super.onViewCreated(view, savedInstanceState)

        // The key is the boxed Boolean class name ("java.lang.Boolean") and must match the key
        // written in newInstance; if there are no arguments, or the key is absent, an IOException
        // ends view creation.
        arguments?.getSerializable("${Boolean::class.javaObjectType.name}").let {
            it?.let {
                handleSearchFocus(it as Boolean)
            } ?: kotlin.run {
                throw IOException("SelectLocationSelectPlaceFragment needs a isExpanded to inflate")
            }
        }

        // Order matters: the view model must exist before setupListeners subscribes to text
        // changes, which call viewModel.searchPlaces and refreshPlaces.
        setupViewModel()
        setEditHintDefault()
        setupRecyclerView()
        setupListeners()
    }

    //<editor-fold desc="Handle search">

    private fun setupListeners() {
        searchEditText.setDrawableClickListener(
                onEndClick = ::leftEditTextIconClicked,
                onDefaultClick = ::onTouchEditText
        )

        // Gaining focus by any route, including requestFocus in handleSearchFocus, has the same
        // effect as touching the field.
        searchEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                onItemSelected(3)
            }
        }

        headerLayout.setThrottledClickListener {
            dispatchClose()
        }

        cancelText.setThrottledClickListener {
            searchEditText.clearFocus()
            sendEvent(SelectLocationState.SelectPlaceDragState())
        }

        // skipInitialValue ignores the text present at subscription. doOnNext runs before
        // debounce, so the UI reacts to every keystroke while only the settled value is searched.
        // debounce delivers on a background scheduler, so observeOn brings the search call back to
        // the main thread. The subscription lives in the shared disposables.
        searchEditText.textChanges()
                .skipInitialValue()
                .map { it.toString().trim() }
                .doOnNext { onQueryChanged(it) }
                .debounce(debounceMillis, TimeUnit.MILLISECONDS)
                .filter { it.isValidQuery() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.searchPlaces(it) }
                .addTo(disposables)
    }

    /**
     * Example: "" shows the default icon, hides the progress bar and reloads frequent places; "ab"
     * shows the clear icon and still shows frequent places; "abc" clears the adapter so the list
     * stays empty until the debounced search returns.
     */
    private fun onQueryChanged(query: CharSequence) {
        val isValidLength = query.isNotEmpty()

        if (!isValidLength) {
            showEmptyQueryState()
        } else {
            setEditHintSearching()
        }

        if (query.isValidQuery()) {
            resetAdapterState()
        } else {
            refreshPlaces()
        }
    }

    //Called when the user touches the Edit Text
    private fun onTouchEditText() {
        onItemSelected(3)
    }


    //Useful to determine if string have a valid length and contain characters
    private fun CharSequence.isValidQuery(): Boolean =
            this.length >= minQueryLength && this.isNotBlank()

    //Clear query text, hide keyboard and clear Edit Text focus if query length is greater than 0
    private fun leftEditTextIconClicked() {
        // Does nothing on an empty field. Setting "" emits a text change, so onQueryChanged("")
        // restores the default icon and the frequent places.
        with(searchEditText) {
            if (text.isNotEmpty()) {
                setText("")
                hideKeyboard()
                clearFocus()
                onItemSelected(4)
            }
        }
    }

    //Change Edit Text icon to the default one

    private fun setEditHintDefault() {
        searchEditText.setDrawables(R.drawable.ic_search to null)
    }

    //Change progress bar visibility
    private fun changeEditProgressBarVisibility(progressBarVisibility: Int) {
        progressBar.visibility = progressBarVisibility
    }

    //Hide progress bar and restore the default icon when the query is empty
    private fun showEmptyQueryState() {
        changeEditProgressBarVisibility(View.GONE)
        setEditHintDefault()
    }

    //Clear adapter state from the recycler view
    private fun resetAdapterState() {
        adapter.clearItems()
    }

    //Change Edit Text icon to searching mode
    private fun setEditHintSearching() {
        searchEditText.setDrawables(R.drawable.ic_clear to null)
    }

    //Refresh recycler view with frequents locations if any, or load them
    private fun refreshPlaces() {
        // Cached frequentPlaces are shown at once when present; loadFrequentPlaces is called only
        // when they are null.
        viewModel.disposeRequests()
        val frequentPlaces = viewModel.frequentPlaces

        frequentPlaces?.let {
            replaceAddressList(it)
        } ?: kotlin.run {
            viewModel.loadFrequentPlaces()
        }
    }

    private fun handleSearchFocus(shouldForceKeyboardUp: Boolean) {
        if (shouldForceKeyboardUp) {
            // Handler() binds to the calling thread's looper. After 800 ms, the null check skips
            // the posted block if the view is gone; otherwise it clicks, focuses and raises the
            // keyboard once the edit text has processed its queue.
            Handler().postDelayed({
                onItemSelected(3)
                searchEditText?.post {
                    searchEditText.performClick()
                    searchEditText.requestFocus()
                    showKeyboard()
                }
            }, 800)
        }
    }

    //</editor-fold>

    //<editor-fold desc="Setup">
    private fun setupRecyclerView() {
        context?.let {
            // A minimum height of the full screen keeps the list tall even with few items.
            recyclerView.minimumHeight = getScreenSize(it).y
            recyclerView.layoutManager = CustomLinearLayoutManager(it)
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The keyboard is hidden both when the user starts dragging the list and when
                // scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    this@SelectLocationSelectPlaceFragment.hideKeyboard()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        context?.let {
            recyclerView.addItemDecoration(DividerItemDecoration(it))
        }

        recyclerView.adapter = adapter
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so the search view model lives as long as the fragment does.
        val searchViewModel = ViewModelProvider(this, viewModelFactory.get()).get(PlaceSearchViewModel::class.java)

        searchViewModel.loadFrequentPlaces()

        observeNonNull(searchViewModel.results, ::replaceAddressList)

        observeNonNull(searchViewModel.loadingLive) {
            if (it) {
                // A true loading value adds 10 placeholder rows; a false value changes nothing
                // here, and the next setItems replaces the list.
                adapter.addLoadingPlaceholder(10)
            }
        }

        observeNonNull(searchViewModel.loadingState, ::changeEditProgressBarVisibility)

        // The frequent list shows a failure state whose retry reloads frequent places, while the
        // adapter shows the failure's own message when it has one, or the generic error otherwise;
        // both adapter paths retry through the failure's retryAction.
        observeNonNull(searchViewModel.failureLive) { failure ->
            frequentLocationsView.setFailure { searchViewModel.loadFrequentPlaces() }
            if (failure is Failure.FailureWithMessage) {
                adapter.showError(
                        text = failure.msg,
                        onretry = { failure.retryAction.invoke() }
                )
            } else {
                adapter.showError(
                        text = getString(R.string.generic_error),
                        onretry = { failure.retryAction.invoke() }
                )
            }
        }

        observeNonNull(searchViewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(searchViewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(searchViewModel.houstonLive, StartActivityOnEvent(this))

        viewModel = searchViewModel
    }

    /**
     * The same list goes to both the frequent locations view and the adapter, and a tap in either
     * submits the location the same way.
     */
    private fun replaceAddressList(locations: List<PlaceItem>) {
        frequentLocationsView.showLocations(
                serviceType = KnownServiceTypes.FOOD,
                frequentLocations = locations,
                onItemClick = {
                    submitLocation(it.placeId, it.latitude, it.longitude, it.mainText)
                }
        )
        adapter.setItems(locations)
    }
    //</editor-fold>

    override fun measureSheetHeight(): Single<Int> {
        // Every layout pass first hides placesContainer, so the height read leaves it out. The
        // first non-zero height removes the listener, succeeds the Single once and binds the zoom
        // observer; while the height stays 0, nothing is emitted.
        return Single.create { emitter ->
            bottomSheet
                    .viewTreeObserver
                    .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            placesContainer.setGone()
                            val height = bottomSheet.height
                            Logger.log("calculateBottomSheetHeight $height")
                            if (height != 0) {
                                bottomSheet
                                        .viewTreeObserver
                                        .removeOnGlobalLayoutListener(this)
                                emitter.onSuccess(height)

                                bindExpansionCallback()
                            }
                        }
                    })
        }
    }

    private fun bindExpansionCallback() {
        withViewModel { deliveryViewModel: DeliveryLocationViewModel ->
            observeNonNull(deliveryViewModel.zoom, ::onExpandedChange)
        }
    }

    /**
     * Progress fades the two views against each other. Example: at 0.5 both alphas are 0.5 and the
     * top padding is 22*0.5+8 = 19 dp; at 0 the padding is 8 dp and placesContainer is invisible;
     * at 1 it is 30 dp and frequentLocationsView is invisible.
     */
    private fun onExpandedChange(progress: Float) {
        frequentLocationsView.alpha = abs(progress - 1)
        placesContainer.alpha = progress

        val padding = (22 * progress + 8).toInt().dpToPx(resources.displayMetrics)

        headerLayout.setPadding(
                headerLayout.paddingStart,
                padding,
                headerLayout.paddingEnd,
                headerLayout.paddingBottom
        )

        // Only exact 0f and 1f hide a view; any value between them shows both.
        when (progress) {
            1f -> frequentLocationsView.setInvisible()
            0f -> placesContainer.setInvisible()
            else -> {
                placesContainer.show()
                frequentLocationsView.show()
            }
        }
    }

    companion object {
        /**
         * Stores the flag under the same key that onViewCreated reads; handleSearchFocus only
         * raises the keyboard when the flag is true.
         */
        fun newInstance(isExpanded: Boolean): SelectLocationSelectPlaceFragment {
            val args = Bundle()
            val fragment = SelectLocationSelectPlaceFragment()

            args.apply {
                putSerializable(
                        "${Boolean::class.javaObjectType.name}",
                        isExpanded
                )
            }
            fragment.arguments = args

            return fragment
        }
    }
}

/*
 * Bottom-sheet screen for choosing a pick-up or drop-off place. It reads a StopType and an expand
 * flag from its arguments, labels the sheet to match, and shows the frequent places from
 * PlacesViewModel in both a FrequentLocationsView and a RecyclerView. Search text is trimmed and
 * debounced, and only queries that pass isQueryValid reach the view model's searchPlaces. Once the
 * sheet container has a measured height, that height is emitted through getStateObservable, and
 * routeZoom offsets then cross-fade the frequent-locations view against the main hint. Instances
 * must come from newInstance, because onViewCreated throws when the arguments are absent.
 */
package com.gartara.presentation.ui.services.send.fragments.selectplace

import android.os.Bundle
import com.jakewharton.rxbinding3.widget.textChanges
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.presentation.ui.customview.FrequentLocationsView
import com.gartara.presentation.ui.customview.recycler.layoutmanager.CustomLinearLayoutManager
import app.domain.ride.StopType
import com.gartara.presentation.ui.services.send.fragments.base.SendBaseBottomSheetFragment
import app.databinding2.FrequentLocationsBinding
import app.decoration2.DividerItemDecoration as ItemDividerDecoration
import app.helpers.hideKeyboard
import app.helpers.showKeyboard
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.dpToPx
import app.helpers.getScreenSize
import app.helpers.observeNonNull
import app.ui.helpers.setDrawables
import app.helpers.setDrawableClickListener
import app.helpers.setInvisible
import app.helpers.setThrottledClickListener
import app.ui.helpers.setVisible
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import logging.Logger2 as Logger
import app.place.mapping.PlaceItem
import app.servicetypes.ServiceListAdapter
import app.send.state.SendBottomSheetState
import app.inject.sendfragments.PlacesViewModel

/**
 * Selecting a place from the frequent row or the list, or choosing the map, hands control on
 * through submitPlaceDetails or showDialog4.
 */
class SendSelectPlaceFragment : SendBaseBottomSheetFragment() {

    private lateinit var binding: FrequentLocationsBinding

    private lateinit var viewModel: PlacesViewModel

    /**
     * Search requests wait until the text has stopped changing for 350 ms.
     */
    private val debounceMillis: Long = 350
    /**
     * Trimmed text shorter than this refreshes frequent places instead of searching. For example,
     * "ab" restores the frequent list, while "abc" clears the list and is searched after the
     * debounce.
     */
    private val minQueryLength: Int = 3

    /**
     * The adapter is built on first access. A click first takes focus off the search field, so the
     * focus listener does not re-expand the sheet, and then submits the item's id, coordinates and
     * main text.
     */
    private val adapterLazy = lazy {
        ServiceListAdapter(KnownServiceTypes.SEND, onItemClick = { item ->
            (requireView().findViewById<EditText>(R.id.autoCompleteTextViewSendPlaces)).clearFocus()
            submitPlaceDetails(item.placeId, item.latitude, item.longitude, item.mainText)
        })
    }

    private val adapter by adapterLazy

    override fun getLayoutId(): Int =
        R.layout.frequent_locations

    /**
     * The analytics screen name is an empty string.
     */
    override val screenNameForAnalytics: String
        get() = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FrequentLocationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null bundle throws IOException here, before any setup runs. The StopType read below is
        // cast without a null check.
        if (arguments == null) {
            throw IOException("SendSelectPlaceFragment needs a Mode to inflate")
        }
        // The key is the StopType class name, matching what newInstance writes.
        route = arguments?.getParcelable<Parcelable>("${StopType::class.java.name}") as StopType

        // The flag is stored as a Serializable under the boxed Boolean class name,
        // "java.lang.Boolean", as newInstance writes it. A missing value throws.
        val isExpanded = arguments?.getSerializable("${Boolean::class.javaObjectType.name}")
            ?: throw IOException("SendSelectPlaceFragment needs a isExpanded to inflate")
        expandIfRequested(isExpanded as Boolean)

        // The view model must be assigned before setupListeners, because the search subscription
        // and refreshFrequentLocations both dereference it.
        setupViewModel()
        bindModeLabels()
        setupResultList()
        setupListeners()
    }

    /**
     * Only acts when isExpanded is true. After an 800 ms delay it expands the sheet, then posts to
     * the search field so that the click, the focus request and the keyboard happen after that
     * frame. Null-safe lookups tolerate a view that has been destroyed in the meantime.
     */
    private fun expandIfRequested(isExpanded: Boolean) {
        if (isExpanded) {
            Handler().postDelayed({
                setSheetState(BottomSheetBehavior.STATE_EXPANDED)
                view?.findViewById<EditText>(R.id.autoCompleteTextViewSendPlaces)?.post {
                    view?.findViewById<EditText>(R.id.autoCompleteTextViewSendPlaces)?.performClick()
                    view?.findViewById<EditText>(R.id.autoCompleteTextViewSendPlaces)?.requestFocus()
                    this.showKeyboard()
                }
            }, 800)
        }
    }

    /**
     * Sets the title text, its start icon and the search hint for DROP_OFF or PICK_UP. Any other
     * StopType keeps the layout's defaults.
     */
    private fun bindModeLabels() {
        when (route) {
            StopType.DROP_OFF -> {
                requireView().findViewById<TextView>(R.id.tvTitle).text =
                    getString(R.string.place_page_drop_off)
                requireView().findViewById<TextView>(R.id.tvTitle).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dropoff_purple_1, 0, 0, 0)
                (requireView().findViewById<EditText>(R.id.autoCompleteTextViewSendPlaces)).hint =
                    getString(R.string.send_where_to_prompt)
            }
            StopType.PICK_UP -> {
                requireView().findViewById<TextView>(R.id.tvTitle).text =
                    getString(R.string.send_pickup_containers_prompt)
                requireView().findViewById<TextView>(R.id.tvTitle).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pickup_purple, 0, 0, 0)
                (requireView().findViewById<EditText>(R.id.autoCompleteTextViewSendPlaces)).hint =
                    getString(R.string.send_pickup_prompt)
            }
            else -> {}
        }
    }

    /**
     * The list's minimum height is set to the full screen height in pixels.
     */
    private fun setupResultList() {
        context?.let { ctx ->
            requireView().findViewById<RecyclerView>(R.id.rvPlaces).apply {
                minimumHeight = getScreenSize(ctx).y
                layoutManager = CustomLinearLayoutManager(ctx)
            }
        }

        // The keyboard hides both when a drag starts and when scrolling settles.
        requireView().findViewById<RecyclerView>(R.id.rvPlaces).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE ||
                    newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    this@SendSelectPlaceFragment.hideKeyboard()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        context?.let { ctx ->
            ItemDividerDecoration(ctx).apply {
                requireView().findViewById<RecyclerView>(R.id.rvPlaces).addItemDecoration(this)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvPlaces).adapter = adapter
    }

    /**
     * The frequent-places load starts as soon as the view model is obtained. Each frequentPlaces
     * emission replaces the contents of both lists.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get())
            .get(PlacesViewModel::class.java).apply {

                loadFrequentPlaces()

                this@SendSelectPlaceFragment.observeNonNull(frequentPlaces) { frequentLocations ->
                    replaceAddressList(frequentLocations)
                }

                // A true value appends 10 placeholder rows, while false is ignored. Placeholders
                // therefore go away only when setItems or clearItems replaces the list.
                this@SendSelectPlaceFragment.observeNonNull(loadingLive) { shouldDisplay ->
                    if (shouldDisplay)
                        adapter.addLoadingPlaceholder(10)
                }

                // Suggestion results are observed but not rendered.
                this@SendSelectPlaceFragment.observeNonNull(suggestions) { }

                // Every failure arms two retries. The frequent-locations view retry reloads
                // frequent places. The list shows the failure's own message for
                // FailureWithMessage, or the generic list_failed text otherwise, and its retry
                // runs the failure's retryAction.
                this@SendSelectPlaceFragment.observeNonNull(failureLive) { failure ->
                    requireView().findViewById<FrequentLocationsView>(R.id.frequentLocations).setFailure {
                        loadFrequentPlaces()
                    }
                    when (failure) {
                        is Failure.FailureWithMessage ->
                        {
                            adapter.showError(failure.msg) {
                            failure.retryAction.invoke()
                            }
                        }
                        else ->
                            adapter.showError(getString(R.string.list_failed)) {
                                failure.retryAction.invoke()
                            }
                    }
                }

                // These three observers hand navigation or toast events to the launcher helpers
                // bound to this fragment.
                this@SendSelectPlaceFragment.observeNonNull(progressLive, StartWithToastLauncher(this@SendSelectPlaceFragment))
                this@SendSelectPlaceFragment.observeNonNull(sessionExpiredLive, StartActivityLauncher(this@SendSelectPlaceFragment))
                this@SendSelectPlaceFragment.observeNonNull(houstonLive, StartActivityOnEvent(this@SendSelectPlaceFragment))
            }
    }

    /**
     * Emits the sheet container's height once, after the first layout pass that gives it a nonzero
     * height.
     */
    override fun getStateObservable(): Single<Int> =
        Single.create {
                emitter: SingleEmitter<Int> -> observeSheetHeight(emitter)
        }

    /**
     * Both conditions must hold. Callers pass text that has already been trimmed, so in practice
     * the length check decides.
     */
    private fun isQueryValid(text: CharSequence) = text.length >= minQueryLength && text.isNotBlank()

    private fun hideResults() {
    }

    /**
     * Empties the list so frequent places are not shown while a query of valid length is being
     * searched.
     */
    private fun showSuggestions() {
        (adapter).clearItems()
    }

    /**
     * Puts the close icon in the start drawable slot, where taps are routed to
     * leftEditTextIconClicked.
     */
    private fun showClearIcon() {
        (requireView().findViewById<EditText>(R.id.autoCompleteTextViewSendPlaces)).setDrawables(R.drawable.ic_close_small to null)
    }

    /**
     * Both views receive the same list, and a tap in either submits the place in the same way.
     */
    private fun replaceAddressList(frequentLocations: List<PlaceItem>) {
        requireView().findViewById<FrequentLocationsView>(R.id.frequentLocations).showLocations(KnownServiceTypes.SEND, frequentLocations) { item ->
            submitPlaceDetails(item.placeId, item.latitude, item.longitude, item.mainText)
        }
        adapter.setItems(frequentLocations)
    }

    /**
     * Cancels the view model's pending requests, then reuses cached frequent places when present.
     * The return inside let means loadFrequentPlaces runs only when there is no cached value.
     */
    private fun refreshFrequentLocations() {
        viewModel.cancelRequests()
        viewModel.frequentPlaces.value?.let {
            replaceAddressList(it)
            return
        } ?: viewModel.loadFrequentPlaces()
    }

    /**
     * Taps on the start drawable clear the query, while other taps and gaining focus expand the
     * sheet. The text pipeline below calls onQueryChanged for every edit, then debounces, filters
     * by isQueryValid and searches on the main thread. It is disposed together with the fragment's
     * disposables.
     */
    private fun setupListeners() {
        requireView().findViewById<EditText>(R.id.autoCompleteTextViewSendPlaces).setDrawableClickListener(onStartClick = this::leftEditTextIconClicked, onDefaultClick = this::onTouchEditText)
        requireView().findViewById<EditText>(R.id.autoCompleteTextViewSendPlaces).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) setSheetState(BottomSheetBehavior.STATE_EXPANDED)
        }

        // The drop hint row closes the sheet.
        requireView().findViewById<LinearLayout>(R.id.llSearchDropHint).setThrottledClickListener {
            closeSheet()
        }

        // Focus is cleared first so the sheet is not re-expanded by the focus listener, and then
        // the map drag state opens for the current route.
        requireView().findViewById<AppCompatTextView>(R.id.tvChooseLocationOnMap).setThrottledClickListener {
            requireView().findViewById<EditText>(R.id.autoCompleteTextViewSendPlaces).clearFocus()
            showDialog4(SendBottomSheetState.SelectPlaceDragState(route, null))
        }

        // Text changes of the search field
        requireView().findViewById<EditText>(R.id.autoCompleteTextViewSendPlaces).textChanges().skipInitialValue()
            .map { it.toString().trim() }
            .doOnNext { text ->
                onQueryChanged(text)
            }
            .debounce(debounceMillis, TimeUnit.MILLISECONDS)
            .filter { text -> isQueryValid(text) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { q -> viewModel.searchPlaces(q) }
            .addTo(disposables)
    }

    /**
     * Does nothing for an empty field. Otherwise, clearing the text emits "" through textChanges,
     * which refreshes frequent places, and then the keyboard is hidden and the sheet collapsed.
     */
    private fun leftEditTextIconClicked() {
        if (requireView().findViewById<EditText>(R.id.autoCompleteTextViewSendPlaces).text?.isNotEmpty() == true) {
            requireView().findViewById<EditText>(R.id.autoCompleteTextViewSendPlaces).setText("")
            this.hideKeyboard()
            requireView().findViewById<EditText>(R.id.autoCompleteTextViewSendPlaces).clearFocus()
            setSheetState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    /**
     * Runs only from observeSheetHeight, so offsets are handled only after the sheet has been
     * measured.
     */
    private fun observeSelection() {
        withViewModel {
            this@SendSelectPlaceFragment.observeNonNull(routeZoom) { sheetOffset ->
                onExpandedChange(sheetOffset)
            }
        }
    }

    /**
     * The offset cross-fades the two views and grows the hint row's top padding from 8 dp to 30
     * dp. At 0.5, both alphas are 0.5 and the padding is (8 + 11) = 19 dp, converted to pixels. At
     * exactly 1 the frequent view is hidden, at exactly 0 the main hint is hidden, and any other
     * value makes both visible again.
     */
    private fun onExpandedChange(sheetOffset: Float) {
        requireView().findViewById<FrequentLocationsView>(R.id.frequentLocations).alpha = abs(sheetOffset - 1)
        requireView().findViewById<LinearLayout>(R.id.llMainHint).alpha = sheetOffset

        val endPadding = (8 + (22f * sheetOffset)).toInt().dpToPx(resources.displayMetrics)
        val padding: Int = endPadding

        requireView().findViewById<LinearLayout>(R.id.llSearchDropHint).apply {
            setPadding(paddingStart, padding, paddingEnd, paddingBottom)
        }

        if (sheetOffset == 1f) {
            requireView().findViewById<FrequentLocationsView>(R.id.frequentLocations).setInvisible()
        } else if (sheetOffset == 0f) {
            requireView().findViewById<LinearLayout>(R.id.llMainHint).setInvisible()
        } else {
            requireView().findViewById<LinearLayout>(R.id.llMainHint).setVisible(true)
            requireView().findViewById<FrequentLocationsView>(R.id.frequentLocations).setVisible(true)
        }
    }

    /**
     * Runs on every change before the debounce. Non-empty text shows the clear icon, and the list
     * is either cleared for searching or reset to frequent places.
     */
    private fun onQueryChanged(it: CharSequence) {
        if (it.isEmpty()) hideResults() else showClearIcon()
        if (isQueryValid(it)) showSuggestions() else refreshFrequentLocations()
    }

    /**
     * Any tap on the field other than on its start icon expands the sheet.
     */
    private fun onTouchEditText() {
        setSheetState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Layout passes that report a height of 0 are ignored. The listener removes itself on the
     * first nonzero height, so the emitter succeeds only once and observeSelection is registered
     * only once.
     */
    private fun observeSheetHeight(emitter: SingleEmitter<Int>) {
        requireView().findViewById<LinearLayout>(R.id.bottomSheetSendPlaces).apply {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val height = requireView().findViewById<LinearLayout>(R.id.bottomSheetSendPlaces).height
                    Logger.d("calculateBottomSheetHeight $height")
                    if (height != 0) {
                        requireView().findViewById<LinearLayout>(R.id.bottomSheetSendPlaces).viewTreeObserver.removeOnGlobalLayoutListener(this)
                        emitter.onSuccess(height)
                        observeSelection()
                    }
                }
            })
        }
    }

    companion object {
        /**
         * Reuses an existing arguments bundle or creates one, writing the mode and flag under the
         * same class-name keys that onViewCreated reads.
         */
        fun newInstance(mode: StopType, isExpanded: Boolean): SendSelectPlaceFragment = SendSelectPlaceFragment().apply {
            val bundle = arguments ?: Bundle().also { arguments = it }
            bundle.putParcelable("${StopType::class.java.name}", mode)
            bundle.putSerializable("${Boolean::class.javaObjectType.name}", isExpanded)
        }
    }
}

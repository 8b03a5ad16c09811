package app.fragments

import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import app.helpers.dpToPx
import app.helpers.getScreenSize
import app.helpers.getStatusBarHeight
import app.R.id as IdRes
import app.R.string as StringRes
import com.google.android.gms.maps.MapView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.circularreveal.CircularRevealFrameLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.presentation.ui.customview.BodaBottomSheetBehavior
import com.gartara.presentation.ui.services.MapController
import javax.inject.Inject
import logging.Logger2

abstract class BaseMapActivity : BaseActivity2() {

    val mapView: MapView by lazy {
        findViewById<MapView>(IdRes.mapView)
    }

    val locationButton: ImageView by lazy {
        findViewById<ImageView>(IdRes.location_button)
    }

    val centerPin: ImageView by lazy {
        findViewById<ImageView>(IdRes.center_pin)
    }

    protected abstract val bottomSheetBehavior: BodaBottomSheetBehavior<FrameLayout>

    @Inject
    lateinit var mapController: MapController

    protected var screenHeight = 0
        private set
    protected var navBarHeight = 0
        private set
    protected var bottomMoved = false
        private set
    protected var mapReady = true

    private val mapViewBundleKey = "MapViewBundleKey"

    private fun applyBottomHeight(height: Int) {
        bottomSheetBehavior.setPeekHeight(height)
        updateBottomMoved()
        mapController.updateBottomPadding(bottomSheetBehavior.getPeekHeight())
    }

    private fun applyBottomState(state: Int) {
        // The state is set to hideable before it is set to hidden, so the hidden state can take
        // effect.
        if (state == BottomSheetBehavior.STATE_HIDDEN && !bottomSheetBehavior.isHideable()) {
            bottomSheetBehavior.setHideable(true)
        }

        bottomSheetBehavior.setState(state)
    }

    private fun setupSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light status bar flag is only used from API M on. A transparent status bar plus
            // cleared translucent flag lets the map draw behind it.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        setFullscreen(false)
        window.statusBarColor = Color.TRANSPARENT
    }

    private fun updateBottomMoved() {
        val top = findViewById<CircularRevealFrameLayout>(IdRes.bottomSheetContainer).top
        // The sheet counts as moved whenever its container's top is not exactly at the screen
        // height, for example a top of 1800 with a height of 1920.
        bottomMoved = screenHeight - top != 0
    }

    private fun measureScreen() {
        val size: Point = getScreenSize(this)
        screenHeight = size.y
        navBarHeight = getStatusBarHeight(resources)
    }

    private fun attachMapController() {
        mapView.getMapAsync(mapController)
    }

    private fun fixLocationButtonLayout() {
        // The child views with ids 1 and 5 are looked up inside the MapView hierarchy. When the
        // first one is missing, the layout is left unchanged.
        if (mapView.findViewById<View>(Integer.parseInt("1")) != null) {
            val locationButton = (mapView.findViewById<View>(Integer.parseInt("1")).parent as? View)?.findViewById<View>(Integer.parseInt("5"))
            val layoutParams = locationButton?.layoutParams as? RelativeLayout.LayoutParams
            // Clearing the start and top rules before setting bottom and end moves the view to the
            // bottom-end corner with 16dp and 10dp margins.
            layoutParams?.apply {
                addRule(RelativeLayout.ALIGN_PARENT_START, 0)
                addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                addRule(RelativeLayout.ALIGN_PARENT_END)
                setMarginEnd(16.dpToPx(resources.displayMetrics))
                bottomMargin = 10.dpToPx(resources.displayMetrics)
            }
        }
    }

    private fun setFullscreen(fullscreen: Boolean) {
        val attrs: WindowManager.LayoutParams = window.attributes
        if (fullscreen) attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS else attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.attributes = attrs
    }

    protected fun changeBottomHeight(height: Int) {
        Logger2.log("changeBottomHeight $height")
        // The height is posted to the container's queue, but the collapse request below is also
        // posted after it, so both run in order once layout is possible.
        findViewById<CircularRevealFrameLayout>(IdRes.bottomSheetContainer).post {
            applyBottomHeight(height)
        }
        changeBottomState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    protected fun changeBottomState(state: Int) {
        findViewById<CircularRevealFrameLayout>(IdRes.bottomSheetContainer).post {
            applyBottomState(state)
        }
    }

    protected fun showDialogSafely(dialog: DialogFragment) {
        if (!isFinishing) {
            val fragmentManager = supportFragmentManager
            // Skipped when the state is already saved or the manager is destroyed. An
            // IllegalStateException that still occurs is recorded and not rethrown.
            if (!fragmentManager.isDestroyed() && !fragmentManager.isStateSaved()) {
                try {
                    dialog.show(fragmentManager, dialog::class.simpleName)
                } catch (e: IllegalStateException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            }
        }
    }

    protected fun showFinishDialog() {
        showDialog(StringRes.finish_dialog_title, StringRes.finish_dialog_message, onPositiveClick = {
            finish()
        })
    }

    protected fun showLeaveDialog() {
        showDialog(StringRes.leave_dialog_title, StringRes.leave_dialog_message, onPositiveClick = {
            finish()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map restores from its own nested bundle, and it may be null on first creation.
        mapView.onCreate(savedInstanceState?.getBundle(mapViewBundleKey))
        lifecycle.addObserver(mapController)
        fixLocationButtonLayout()
        attachMapController()
        measureScreen()
        // The screen must be measured before later sheet updates compare the container top against
        // screenHeight.
        setupSystemUi()
    }

    override fun onDestroy() {
        mapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onPause() {
        // The map is paused before the superclass pauses, which is the reverse of the resume
        // order.
        mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The existing nested bundle is reused when present, so the map state is always written
        // under the same key.
        var mapViewBundle = outState.getBundle(mapViewBundleKey)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(mapViewBundleKey, mapViewBundle)
        }

        mapView.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }
}

/*
 * A bottom sheet that shows send summary info and measures its own summary container. It overrides
 * getStateObservable to supply a Single that emits the container's height in pixels once layout
 * gives it a non-zero size. Its summary button calls setNormalMode on the base sheet.
 */
package com.gartara.presentation.ui.services.send.fragments.sendsummaryinfo

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.helpers.setThrottledClickListener
import com.gartara.presentation.ui.services.send.fragments.base.SendBaseBottomSheetFragment
import io.reactivex.Single
import io.reactivex.SingleEmitter
import logging.Logger2 as Logger

class SendSummaryInfoFragment : SendBaseBottomSheetFragment() {

    override fun getLayoutId(): Int = ResourceIds.sendSummaryInfo

    override val screenNameForAnalytics: String get() = ""

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is looked up through requireView, so this must run after the view exists, which
        // onViewCreated guarantees.
        requireView().findViewById<Button>(IdRes.summaryButton)
            .setThrottledClickListener {
                setNormalMode()
            }
    }

    override fun getStateObservable(): Single<Int> {
        // Single.create runs this block on each subscription, so every subscriber registers its
        // own layout listener. requireView throws if the fragment's view is already gone at that
        // moment.
        return Single.create<Int> { e: SingleEmitter<Int> ->

            val viewTreeObserver: ViewTreeObserver =
                requireView().findViewById<ConstraintLayout>(IdRes.summaryContainer).viewTreeObserver

            // Emits the container height once it has been laid out with a non-zero size
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    val height: Int = requireView().findViewById<ConstraintLayout>(IdRes.summaryContainer).height
                    Logger.appLogWriter.log("calculateBottomSheetHeight $height")
                    // Layout passes that report a height of zero are skipped and the listener
                    // stays attached. For example, a first pass with height 0 emits nothing, and a
                    // later pass with 540 emits 540.
                    if (height != 0) {
                        // Removing the listener stops it from running again on every later layout
                        // pass once a height has been delivered.
                        requireView().findViewById<ConstraintLayout>(IdRes.summaryContainer)
                            .viewTreeObserver.removeOnGlobalLayoutListener(this)
                        e.onSuccess(height)
                    }
                }
            })
        }
    }

    companion object {
        fun newInstance() = SendSummaryInfoFragment()
    }
}

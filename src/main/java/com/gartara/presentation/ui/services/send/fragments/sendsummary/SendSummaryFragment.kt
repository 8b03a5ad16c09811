package com.gartara.presentation.ui.services.send.fragments.sendsummary

import android.view.ViewTreeObserver
import app.R.layout as ResourceIds
import app.domain.ride.RideEndReason
import com.gartara.presentation.ui.services.send.fragments.base.SendBaseBottomSheetFragment
import io.reactivex.Single

/**
 * The send summary sheet. It keeps the reason it is shown for (a normal summary or the end of a
 * ride) in its arguments and reports its height to the shared send view model like every sheet.
 */
class SendSummaryFragment : SendBaseBottomSheetFragment() {

    override fun getLayoutId(): Int = ResourceIds.fragment_send_summary

    override val screenNameForAnalytics: String
        get() = SendSummaryFragment::class.java.simpleName

    // Emits the root height once a layout pass has given it a non-zero size.
    override fun getStateObservable(): Single<Int> = Single.create { emitter ->
        val root = requireView()
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (root.height != 0) {
                    root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    emitter.onSuccess(root.height)
                }
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        emitter.setCancellable { root.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }

    companion object {
        fun newInstance(summaryState: RideEndReason?) = SendSummaryFragment().apply {
            if (summaryState != null) itemToArgs(summaryState)
        }
    }
}

/*
 * Shows a status-checking bottom sheet that counts down a time limit from a
 * WaitingTimeoutViewModel and displays the remaining time as mm:ss. setupViewModel runs from
 * onViewCreated and subscribes to the timeout and to three navigation streams. Each timeout value
 * rebuilds the single stored CountDownTimer, whose ticks write into one TextView. The timer is the
 * only mutable state, and onDestroy cancels it so it stops touching the view.
 */
package com.gartara.presentation.ui.airtel.dialogs.mandate_status_checking

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.findView
import app.helpers.observeNonNull
import mom.WaitingTimeoutViewModel
import app.R
import java.util.Locale
import java.util.concurrent.TimeUnit

class AirtelMandateStatusCheckingStatusFragment : BaseBottomSheetDialogFragment() {

    override val layoutResId: Int = R.layout.persi_airtel_dialog_status_checking
    override val screenNameForAnalytics: String = AirtelMandateStatusCheckingStatusFragment::class.java.simpleName

    companion object {
        fun newInstance(): AirtelMandateStatusCheckingStatusFragment {
            return AirtelMandateStatusCheckingStatusFragment()
        }
    }

    /**
     * Holds at most one countdown and stays null until the first timeout arrives.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
    }

    private fun setupViewModel() {
        val viewModel = ViewModelProvider(this, viewModelFactory.get()).get(WaitingTimeoutViewModel::class.java)
        // Each published time limit starts a new countdown.
        observeNonNull(viewModel.timeout, {
            // Each published limit cancels and replaces the stored timer.
            countDownTimer?.cancel()
            countDownTimer = buildCountdownTimer(it)
            countDownTimer?.start()
        })
        // The other streams pass their events to launchers that start screens from this fragment.
        observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))
    }

    private fun buildCountdownTimer(limit: Long): CountDownTimer {
        return object : CountDownTimer(limit, 1_000L) {
            override fun onFinish() {
                // Writes 00:00 explicitly because the last onTick may leave a value above zero on
                // screen.
                findView<TextView>(R.id.waiting_for_account_tv_count).text = 0L.formatMillis()
            }

            override fun onTick(millisUntilFinished: Long) {
                findView<TextView>(R.id.waiting_for_account_tv_count).text = millisUntilFinished.formatMillis()
            }
        }
    }

    // Formats milliseconds as mm:ss.
    private fun Long.formatMillis(): String {
        // For 125_000 ms the minutes are 2 and the seconds are 5, giving 02:05. Minutes wrap at
        // 60, so 3_725_000 ms also reads 02:05.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(this) % 60
        // Fractional seconds are truncated, so 1_999 ms shows as 00:01.
        val seconds = (this / 1_000.0 % 60).toInt()
        return String.format(Locale.US, "%02d:%02d", minutes.toInt(), seconds)
    }
}

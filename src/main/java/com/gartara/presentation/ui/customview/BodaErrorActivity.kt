/*
 * Shows a crash screen. onCreate reads the crash log out of the intent through CrashRecovery,
 * reports it to analytics, and wires three buttons: restart, show log, and copy log. The log must
 * be stored before reporting, because every analytics helper reads crashLog. The name helpers cut
 * the first "at com.gartara." frame down to a short class name and a trimmed frame.
 */
package com.gartara.presentation.ui.customview

import analytics.CompositeAnalyticsProvider
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import app.analytics3.CrashScreenEvents
import app.R.id as IdRes
import app.databinding.br.ResourceIds
import app.R.string as StringRes
import app.fragments.BaseActivity2
import app.helpers.setThrottledClickListener
import app.helpers.show
import crash.CrashRecovery
import java.util.concurrent.atomic.AtomicReference

class BodaErrorActivity : BaseActivity2() {

	/**
	 * Used as the clipboard label for the copied log.
	 */
	private val tag = "BodaErrorActivity log"
	override fun getActivityLayout() = ResourceIds.resIdLoc
	/**
	 * Set once in onCreate and read by the analytics helpers and the show-log button.
	 */
	private val crashLog = AtomicReference<String>()

	/**
	 * Takes the last dot segment of a trimmed frame. For example "at com.gartara.a.Foo$1" becomes
	 * "com.a.Foo", then "Foo".
	 */
	private fun extractSimpleName(log: String) = trimLogLine(log).substringAfterLast(".")

	/**
	 * If the log has no "at com.gartara." frame, substringAfter returns the whole log, so the
	 * result is the prefix plus the full text.
	 */
	private fun trimLogLine(log: String): String = log.substringAfter("at com.gartara.").substringBefore("$").let {
		"${packagePrefix()}$it"
	}


	/**
	 * Keeps only the text before the first dot of the package string, plus a dot. This gives
	 * "com.".
	 */
	private fun packagePrefix() = "com.gartara.presentation".substringBefore(".") + "."

	/**
	 * Casts the analytics service to CompositeAnalyticsProvider. It sets the screen
	 * "app_crash_screen" with the short name, then a user property built from the short name and
	 * the trimmed frame.
	 */
	private fun reportCrashAnalytics() {
		(analyticsService.get() as CompositeAnalyticsProvider).setScreen(this, "app_crash_screen", extractSimpleName(crashLog.get()))
		(analyticsService.get() as CompositeAnalyticsProvider).setUserProperty(CrashScreenEvents.crashScreenEvent(extractSimpleName(crashLog.get()), trimLogLine(crashLog.get())))
	}
	private fun setupButtons() {
		findViewById<Button>(IdRes.restart_button).setThrottledClickListener {
			// If the intent carries no retry payload, the restart button does nothing.
			CrashRecovery
				.retryPayloadFrom(intent)
				?.apply {
					CrashRecovery.retryWith(this@BodaErrorActivity, this)
				}
		}
		findViewById<Button>(IdRes.show_log_button).setThrottledClickListener {
			findViewById<TextView>(IdRes.log_text).text = crashLog.get()
			// The copy button is made visible here, after the log has been placed in the text view
			// that it copies from.
			findViewById<Button>(IdRes.copy_log_button).show()
		}
		findViewById<Button>(IdRes.copy_log_button).setThrottledClickListener {
			val clipboard =
				getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
			// Copies the text that is shown in the log view, not crashLog directly.
			clipboard.setPrimaryClip(
				ClipData.newPlainText(tag, findViewById<TextView>(IdRes.log_text).text)
			)
			showSnackbarWithRes(StringRes.log_copied, StringRes.log_copied_action, 0)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Must run before reportCrashAnalytics, which reads this value.
		crashLog.set(CrashRecovery.crashLogFrom(this, intent))
		reportCrashAnalytics()
		setupButtons()
	}
}

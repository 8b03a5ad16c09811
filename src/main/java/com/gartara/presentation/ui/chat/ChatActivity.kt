/*
 * Hosts the chat for one ride. The activity is started through createIntent with the ride and an
 * optional message as extras. onCreate either sends the user to the main screen or opens the chat
 * in ChatViewModel, then observes the view model's chat store. Messages fill the list, an arrival
 * closes the screen, and a driver phone number starts a CALL_PHONE permission request that ends in
 * a dial. The number waits in pendingMessage until the permission result arrives.
 */
package com.gartara.presentation.ui.chat

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import app.chat.ChatViewModel
import app.R.layout as ResourceIds
import app.R.string as StringRes
import app.databinding2.ItemResultBinding as FragmentSendReceiveUpdateBinding
import app.fragments.BaseActivity2
import app.helpers.dialPhone
import app.helpers.observeNonNull
import chat.ChatAdapter
import chat.MessageClickListener
import com.gartara.domain.entity.ride.Service
import com.gartara.presentation.ui.main.MainActivity
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class ChatActivity : BaseActivity2() {

	companion object {
		/**
		 * Both extras may be null. SINGLE_TOP means that if this activity is already on top of the
		 * task, the existing instance is reused.
		 */
		fun createIntent(
			ride: Service.Ride?,
			messageToSend: String?,
			context: Context
		): Intent = Intent(context, ChatActivity::class.java).apply {
			putExtra("RIDE", ride)
			putExtra("MESSAGE_TO_SEND", messageToSend)
			addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
		}
	}

	override fun getActivityLayout() = ResourceIds.activity_chat
	override val binding: FragmentSendReceiveUpdateBinding by lazy { FragmentSendReceiveUpdateBinding.inflate(layoutInflater) }

	private val adapter by lazy {
		ChatAdapter(MessageClickListener(viewModel.getChatStore().getReSendMessageCallback()))
	}

	private lateinit var viewModel: ChatViewModel

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding.setLifecycleOwner(this)
		// This local shadows the lateinit field until it is assigned further down. Until then,
		// only this local may be used.
		val viewModel =
			ViewModelProvider(this, viewModelFactory.get()).get(ChatViewModel::class.java)

		val ride = intent.getParcelableExtra<Service.Ride>("RIDE")
		val messageToSend = intent.getStringExtra("MESSAGE_TO_SEND")
		// On versions before M, or when no task info is found, the count falls back to 1. That
		// makes the branch below treat the chat as the only screen in the task.
		val taskInfoActivityCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			val am = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
			am
				?.appTasks
				?.firstOrNull()
				?.taskInfo
				?.numActivities ?: 1
		} else 1

		// Without a ride, or when the chat is the only screen in the task, go to the main screen instead
		if (ride == null || (taskInfoActivityCount <= 1)) {
			// The observers below are still registered after this redirect, even though the
			// activity is finishing.
			val intent = MainActivity.createIntent(applicationContext)
			finish()
			startActivity(intent)
		} else {
			viewModel.openChat(ride, messageToSend)
		}

		observeNonNull(viewModel.progressLive, ::onProgress)
		observeNonNull(viewModel.sessionExpiredLive, ::onSessionExpired)
		observeNonNull(viewModel.houstonLive, ::onHoustonLive)

		// The field must be assigned before the adapter is first read on the following lines,
		// because the lazy adapter reads viewModel.getChatStore() when it is created.
		this.viewModel = viewModel
		binding.setViewModel(viewModel.getChatStore())
		binding.list.adapter = adapter

		viewModel.getChatStore().getMessages().observe(this) {
			// Each non-null list gets its own 500 ms timer before scrolling to position 0. The
			// timers are added to disposables, so several quick updates cause several scrolls.
			it?.apply {
				adapter.submitList(this)
				Completable.timer(500, TimeUnit.MILLISECONDS)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe {
						scrollToTop()
					}
					.addTo(disposables)
			}
		}

		viewModel.getChatStore().getArrival().observe(this) {
			it?.apply {
				// The arrival is cleared in the store before finishing, so the same value is acted
				// on once.
				viewModel.getChatStore().clearArrival()
				finish()
			}
		}

		viewModel.getChatStore().getDriverPhone().observe(this) {
			if (it != null) {
				// The phone number is cleared from the store and kept in pendingMessage. The
				// permission flow then reads it when the result comes back.
				this.viewModel.getChatStore().clearDriverPhone()
				pendingMessage = it
				onReturnedFromSettings()
			}
		}
	}

	private fun scrollToTop() {
		binding.list.scrollToPosition(0)
	}

	override fun onStart() {
		super.onStart()
		viewModel.closeChat()
	}

	override fun onStop() {
		super.onStop()
		viewModel.leaveChat()
	}

	private var pendingMessage: String? = null

	/**
	 * Opens this package's app-details settings page in a new task, where the user can grant the
	 * permission by hand.
	 */
	private fun openSettings() {
		val intent = Intent()
		intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
		val uri: Uri = Uri.fromParts("package", packageName, null)
		intent.data = uri
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		startActivity(intent)
	}

	/**
	 * If pendingMessage is null, granting the permission dials nothing.
	 */
	private fun permissionAccepted() {
		pendingMessage?.let { dialPhone(this, it) }
	}

	/**
	 * Both parameters are ignored. The branch depends only on whether Android still allows showing
	 * a rationale for CALL_PHONE. If it does, the OK action asks again. If it does not, the
	 * settings page opens when the snackbar is dismissed.
	 */
	private fun permissionDenied(permissions: List<String>, permanentlyDeclined: Boolean) {
		if (ActivityCompat.shouldShowRequestPermissionRationale(
				this,
				Manifest.permission.CALL_PHONE
			)
		) {
			showSnackbar(
				getString(StringRes.permission_declined_explanation),
				getString(StringRes.ok)
			) {
				onReturnedFromSettings()
			}
		} else {
			showSnackbar(
				getString(StringRes.permission_permanently_declined),
				getString(StringRes.action_settings),
				dismissListener = ::openSettings
			)
		}
	}

	/**
	 * Requests CALL_PHONE through the base activity and routes the result to permissionAccepted or
	 * permissionDenied. It is also reused to start the first request and to retry from the
	 * rationale snackbar.
	 */
	override fun onReturnedFromSettings() {
		requestAndRun(
			listOf(
				Manifest.permission.CALL_PHONE
			), ::permissionAccepted, ::permissionDenied
		)
	}
}

/*
 * Hosts a TopUpBottomDialogFragment for a TopUpAction passed in the launch intent, together with
 * an event message and a goToMainActivity flag, all stored by createIntent under class-name keys.
 * onCreate reads all three and throws an IOException when the extras, the message or the flag are
 * missing. It records an analytics user property chosen by the action type, then shows the sheet.
 * The flag changes finish so that it opens MainActivity instead of running the base finish.
 */
package com.gartara.presentation.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import analytics.CompositeAnalyticsProvider
import app.fragments.BaseActivity2
import com.gartara.presentation.ui.main.MainActivity
import com.gartara.presentation.ui.main.contents.home.topup.TopUpBottomDialogFragment
import app.analytics2.NamedAnalyticsEvent
import app.ui.helpers.setStatusBarColor
import app.R
import app.session.di.TopUpAction
import app.analytics3.TopUpAnalytics
import java.io.IOException
import java.io.Serializable

class TopUpDialogsActivity : BaseActivity2() {

    private var layoutRes = R.layout.activity_top_up_dialogs

    private var goToMainActivity = false

    override fun getActivityLayout(): Int {
        return layoutRes
    }

    override fun finish() {
        // With goToMainActivity true this starts MainActivity in place of the base finish.
        if (goToMainActivity) {
            startActivity(MainActivity.createIntent(this))
        }else{
            super.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor(R.color.colorError)

        val errorMessage =
            "${this::class.java.simpleName} needs a ${TopUpAction::class.java.simpleName} to populate"

        intent.run {
            // The extras are checked first. The TopUpAction cast then fails with an exception if
            // the key holds no TopUpAction.
            if (extras == null) throw IOException(errorMessage)

            val topUpAction = extras!!.getParcelable<Parcelable>(
                "${TopUpAction::class.java.name}"
            ) as TopUpAction

            val errorMessageCancel =
                "${this@TopUpDialogsActivity::class.java.simpleName} needs a ${String::class.java.simpleName} to populate"

            // The message comes back as a Serializable stored under the String class-name key, and
            // its absence raises errorMessageCancel.
            extras?.getSerializable("${String::class.java.name}")?.let {

                val cancelPersonalMessageEvent = it as String

                val errorMessageGoToMain =
                    "${this@TopUpDialogsActivity::class.java.simpleName} needs a ${Boolean::class.javaObjectType.simpleName} to populate"

                // The flag is required once a message is present, and it replaces the false
                // default that finish reads.
                extras?.getSerializable(
                    "${Boolean::class.javaObjectType.name}"
                )?.let {
                    goToMainActivity = it as Boolean
                } ?: throw IOException(errorMessageGoToMain)

                var namedAnalyticsEvent:NamedAnalyticsEvent? = null
                // TextMessage is matched by type, while Confirm and Cancel are matched by
                // equality. They map to successScreen, failedScreen and expiredScreen, and any
                // other action records no event.
                if (topUpAction is TopUpAction.TextMessage) {
                    namedAnalyticsEvent = TopUpAnalytics.successScreen(cancelPersonalMessageEvent)
                }else if (topUpAction == TopUpAction.Confirm) {
                    namedAnalyticsEvent = TopUpAnalytics.failedScreen(cancelPersonalMessageEvent)
                }else if (topUpAction == TopUpAction.Cancel) {
                    namedAnalyticsEvent = TopUpAnalytics.expiredScreen(cancelPersonalMessageEvent)
                }

                namedAnalyticsEvent?.run {
                    (analyticsService.get() as CompositeAnalyticsProvider).setUserProperty(this)
                }

                val sheet = TopUpBottomDialogFragment.newInstance(topUpAction)
                // On recreation the fragment manager restores the earlier sheet, so it is added
                // only on first creation to avoid showing two.
                if (savedInstanceState == null) sheet.show(supportFragmentManager, sheet::class.simpleName)
            } ?: throw IOException(errorMessageCancel)
        }

    }

    companion object {
        fun createIntent(
            context: Context,
            topUpDialogUI: TopUpAction,
            eventMessage:String,
            goToMainActivity:Boolean
        ): Intent {
            return Intent(context, TopUpDialogsActivity::class.java).apply {
                putExtra("${TopUpAction::class.java.name}", topUpDialogUI)
                // The Serializable casts select the Serializable overload of putExtra, which
                // matches getSerializable in onCreate. Because the keys are class names, each type
                // can be passed only once.
                putExtra("${Boolean::class.javaObjectType.name}", goToMainActivity as Serializable)
                putExtra("${String::class.java.name}", eventMessage as Serializable)
            }
        }
    }
}

/*
 * Hosts the trip fare screen by reading three extras written by createIntent and pushing a
 * TripFareFragment built from them. The two flag extras are keyed by the boxed Boolean class name
 * plus a suffix, and the fare data is keyed by its class name, so createIntent and onCreate must
 * agree on these keys. The go-to-main flag is kept in a field and decides what finish does.
 */
package com.gartara.presentation.ui.tripfare

import app.fragments.FragmentHostActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.gartara.domain.entity.ratingseriver.TripFareData
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.MainActivity
import java.io.IOException
import java.io.Serializable

class TripFareActivity : FragmentHostActivity() {

    private var goToMainActivity = false
    private var fragment: BaseFragment? = null
    private var autoPushFragment3 = false

    override val autoPushFragment: Boolean
        get() = autoPushFragment3


    override fun createStartFragment(): BaseFragment? {
        return fragment
    }

    /**
     * When goToMainActivity is true, this starts MainActivity instead of calling super.finish;
     * only a false flag closes the activity normally.
     */
    override fun finish() {
        if (goToMainActivity) {
            startActivity(MainActivity.createIntent(this))
        } else super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Extra keys carry the value's class name as prefix
        val goToMain = intent.extras?.getSerializable(Boolean::class.javaObjectType.name + "GO_TO_MAIN_ACTIVITY")
            ?: throw IOException("TripFareActivity needs a goToMainActivity to populate")
        // The value was stored as a Serializable Boolean by createIntent, so the cast holds for
        // intents built there.
        goToMainActivity = goToMain as Boolean

        val message = "${javaClass.simpleName} needs a ${TripFareData::class.java.simpleName} to populate"
        if (intent.extras == null) {
            throw IOException(message)
        }
        val tripFareData = intent.extras?.getParcelable<Parcelable>("${TripFareData::class.java.name}") as TripFareData

        val isPastOrder = intent.extras?.getSerializable(Boolean::class.javaObjectType.name + "IS_PAST_ORDER")
            ?: throw IOException("")
        // The fragment is pushed only on a fresh start, so a recreated activity does not push a
        // second copy on top of the restored one.
        if (savedInstanceState == null)
            pushBaseFragment(TripFareFragment.newInstance(isPastOrder as Boolean, tripFareData))
    }

    companion object {

        /**
         * SINGLE_TOP reuses an instance already at the top of the task. Each Boolean is cast to
         * Serializable so the Serializable putExtra overload is used, which matches the
         * getSerializable reads in onCreate.
         */
        fun createIntent(context: Context, goToMainActivity: Boolean = false, isPastOrder: Boolean = false, tripFareData: TripFareData) : Intent {
            return Intent(context, TripFareActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra(Boolean::class.javaObjectType.name + "GO_TO_MAIN_ACTIVITY", goToMainActivity as Serializable)
                putExtra(Boolean::class.javaObjectType.name + "IS_PAST_ORDER", isPastOrder as Serializable)
                putExtra("${TripFareData::class.java.name}", tripFareData)
            }
        }
    }


}

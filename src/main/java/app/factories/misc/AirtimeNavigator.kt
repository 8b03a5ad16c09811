/*
 * Opens the airtime screen: createIntent builds the AirtimeActivity intent, and start launches it
 * from the given context.
 */
package app.factories.misc

import android.content.Context
import com.gartara.airtime.presentation.main.AirtimeActivity
import meltefen.MelteFenStarter

class AirtimeNavigator : MelteFenStarter {
    fun createIntent(context: Context) = AirtimeActivity.createIntent(context)
    override fun start(context: Context) = context.startActivity(createIntent(context))
}

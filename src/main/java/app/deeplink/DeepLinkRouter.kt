/*
 * Maps a destination name to one of a fixed set of destinations and opens the matching screen from
 * the given context. Only the promo and live-location routes use the extra string. Names that
 * match no destination fall back to UNDEFINED, which does nothing.
 */
package app.deeplink

import android.content.Context
import com.gartara.presentation.ui.main.MainActivity
import com.gartara.presentation.ui.main.contents.home.share.ShareActivity
import com.gartara.presentation.ui.pay.PayActivity
import com.gartara.presentation.ui.services.food.FoodActivity
import com.gartara.presentation.ui.services.ride.RideActivity
import com.gartara.presentation.ui.services.send.NewSendActivity as SendActivity
import com.gartara.presentation.ui.shareLiveLocation.ShareLiveLocationActivity
import com.gartara.presentation.ui.topup.TopUpLauncherActivity
import logging.Logger2
import pay.ui2.PayType
import java.util.Locale

object DeepLinkRouter {

    enum class Destination {
        FOOD, RIDE, SEND, WITHDRAW, PAY,
        SAVINGS, WALLET_TOPUP, TRANSFER,
        AIRTIME, PROMO,
        SHARE_LIVE_LOCATION, UNDEFINED
    }

    fun open(context: Context?, destinationName: String, extra: String) {
        val destination = try {
            // Uppercasing with Locale.ROOT makes the match case-insensitive, so "food" and "Food"
            // both resolve to FOOD. A name not in the enum makes valueOf throw, and the catch
            // turns that into UNDEFINED.
            Destination.valueOf(destinationName.toUpperCase(Locale.ROOT))
        } catch (ignored: Exception) {
            Destination.UNDEFINED
        }

        when (destination) {
            Destination.FOOD -> context?.startActivity(FoodActivity.createIntent(context))
            Destination.RIDE -> context?.startActivity(RideActivity.Launcher.startWithTripDetails(context))
            Destination.SEND -> context?.startActivity(SendActivity.newIntent(context))
            Destination.WITHDRAW -> context?.startActivity(PayActivity.newIntent(context, PayType.AGENT_WITHDRAWAL))
            Destination.PAY -> context?.startActivity(PayActivity.newIntent(context, PayType.PAY))
            // SAVINGS starts no activity. It only refreshes state, and only when the context is a
            // MainActivity; any other context does nothing.
            Destination.SAVINGS -> (context as? MainActivity)?.refreshMainState()
            Destination.WALLET_TOPUP -> context?.startActivity(TopUpLauncherActivity.newIntent(context))
            Destination.TRANSFER -> context?.startActivity(ShareActivity.createIntent(context))
            // AIRTIME and PROMO use a hard cast instead of a safe call, so they require a
            // MainActivity. A null or other context makes the cast throw.
            Destination.AIRTIME -> (context as MainActivity).startTripFlow()
            Destination.PROMO -> (context as MainActivity).openPaymentMethods(extra)
            Destination.SHARE_LIVE_LOCATION -> {
                Logger2.log("EXTRA: $extra")
                // Takes the first two slash-separated segments and rejoins them; "a/b/c" becomes
                // "a/b". An extra with no slash leaves one segment and is ignored.
                val segments = extra.split("/").take(2)
                // Besides the two segments, the context must be a MainActivity; otherwise this
                // branch does nothing.
                if (context is MainActivity && segments.size == 2) {
                    context.startActivity(ShareLiveLocationActivity.createSenderIntent(context, segments[0] + "/" + segments[1]))
                }
            }
            else -> Unit
        }
    }
}

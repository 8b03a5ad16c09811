/*
 * Turns a trip history item into an OrderUi, choosing a localized name from the service and ride
 * type and a payment label from the item's payment methods. sbNumber, isOngoing and safeCar are
 * not set here, so they keep the OrderUi defaults.
 */
package order

import android.content.res.Resources
import app.databinding.br.ResourceIds.StringRes
import app.helpers.tripPaymentLabel
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.order.Receipt
import com.gartara.domain.entity.order.TripHistoryListItem
import com.gartara.domain.entity.ride.RideType

class OrderUiMapper(
  private val resources: Resources,
  private val countryCode: String
) {
  private fun resolvePaymentMethod(listItem: TripHistoryListItem, payment: TripHistoryListItem): String {
    // Send orders with any cash payment get a fixed label. Otherwise the trip payment label is
    // used, and it is wrapped in the mobile money format when any payment method is mobile money.
    if (payment.serviceType == KnownServiceTypes.SEND
      && payment.paymentMethod.any { it.paymentType == Receipt.PaymentMethod.Type.CASH }
    ) {
      return resources.getString(StringRes.sendCashPayment)
    }

    val saturn = listItem.tripPaymentLabel(resources)
    val momoProviderName = listItem.paymentMethod.firstOrNull { it.isMobileMoney }
      ?.let {
        resources.getString(StringRes.mobileMoneyPayment, saturn)
      } ?: saturn

    return momoProviderName
  }

  fun map(obj: TripHistoryListItem): OrderUi {
    val id = obj.uuid
    val name = when (obj.serviceType) {
      KnownServiceTypes.RIDE -> when (obj.tierType.rideType) {
        RideType.BODA
        -> if (countryCode.equals(CountryIso2AlphaCode.NIGERIA.code, true)) {
          resources.getString(StringRes.bodaRideNigeria)
        } else {
          resources.getString(StringRes.bodaRide)
        }
        RideType.CAR
        -> resources.getString(StringRes.carRide)
      }
      KnownServiceTypes.SEND
      -> resources.getString(StringRes.sendDelivery)
      // Food orders get an empty name.
      KnownServiceTypes.FOOD
      -> ""

    }

    val amount = obj.amount
    // The same item serves as both the label source and the payment source.
    val payment = resolvePaymentMethod(obj, obj)

    return OrderUi(
      id,
      name,
      amount,
      payment,
      obj.requestedAt,
      obj.currency,
      serviceType = obj.serviceType,
      tierType = obj.tierType
    )
  }
}

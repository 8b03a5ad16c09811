/*
 * Extension and top-level helpers for Android screens. The Fragment and Activity variants route
 * through their context or activity and do nothing when the fragment is detached. Receiver and
 * keyboard helpers come in matching register/unregister and show/hide pairs, and each register
 * call unregisters first. The remaining helpers are grouped by task: Glide image binding, payment
 * and transaction labels built from domain enums and string resources, dates formatted relative to
 * today, phone numbers parsed with libphonenumber, and spannable text builders.
 */
package app.helpers

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.format.DateUtils
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.R.drawable as DrawableIds
import app.R.string as StringRes
import app.transaction.ui.TransactionItem
import app.transaction.ui.TransactionSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.model.LatLng
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.order.Receipt
import com.gartara.domain.entity.order.TripHistoryListItem
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.SendDropOffStatus
import com.gartara.domain.entity.transaction.Transaction
import com.gartara.domain.entity.wallet.CardDetails
import resources.DrawableLoader
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import logging.Logger2
import java.math.RoundingMode
import java.text.DateFormatSymbols
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Unregisters the receiver first so repeated calls never leave two registrations. Registration
 * goes on the application context, which unregisterFragmentReceiver also uses, so both calls act
 * on the same registration. With no context attached, nothing is registered.
 */
fun <R : BroadcastReceiver> Fragment.registerFragmentReceiver(receiver: R, action: String) {
    unregisterFragmentReceiver(receiver)
    context?.applicationContext?.registerReceiver(receiver, IntentFilter(action))
}

/**
 * A null view is ignored. Otherwise the soft keyboard is hidden for the window that owns the
 * view's token.
 */
fun Context.hideKeyboard(view: View?) {
    view?.let {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

/**
 * Does nothing when the fragment has no activity.
 */
fun Fragment.hideKeyboard() {
    activity?.hideKeyboard()
}

/**
 * toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown. The call is
 * skipped entirely when the input method manager is not active.
 */
fun View.toggleKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (imm.isActive) {
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

/**
 * Margins are in pixels. If the current layoutParams are not MarginLayoutParams (or are null), the
 * cast throws and the catch branch runs.
 */
fun View.setMargins(start: Int = 0, top: Int = 0, end: Int = 0, bottom: Int = 0) {
    try {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(start, top, end, bottom)
    } catch (e: Exception) {
        // The replacement params are MATCH_PARENT by WRAP_CONTENT, so any width and height the
        // view had before are lost on this path.
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        params.setMargins(start, top, end, bottom)
        layoutParams = params
    }
}

/**
 * Builds a single Glide request: placeholder/error drawable, then crop, listener, optional circle
 * crop and optional corner transformations, and finally into(this). callback runs when a resource
 * is ready and error runs when the load fails.
 */
fun ImageView.bindUrl(
    url: String?,
    placeholderRes: Int = DrawableIds.imagePlaceholder,
    isCircular: Boolean = false,
    roundedCornersInDp: Int? = null,
    cornersTypes: List<ShapeCorners.Corner> = emptyList(),
    callback: () -> Unit = {},
    error: () -> Unit = {}
) {
    // The same drawable is used as both placeholder and error image, so a failed load looks the
    // same as one still pending.
    val drawable = DrawableLoader.loadDrawable(context, placeholderRes)
    val requestOptions = RequestOptions().apply {
        placeholder(drawable)
        error(drawable)
        if (isCircular) circleCrop() else centerCrop()
    }

    // Both listener methods return false, so Glide still sets the resource or the error drawable
    // on the view after the callback runs.
    val oo = Glide.with(context).asDrawable()
        .apply(requestOptions)
        .load(url)
        .listener(
            object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    error.invoke()
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    callback.invoke()
                    return false
                }


            })

    if (isCircular) oo.apply(RequestOptions.circleCropTransform())

    if (roundedCornersInDp != null) {
        // CenterCrop comes first, followed by one ShapeCorners per entry in cornersTypes, with the
        // dp radius converted to pixels for this screen's density. Two corners give three
        // transformations, applied in list order. An empty cornersTypes list leaves only
        // CenterCrop.
        val ccc = arrayListOf<Transformation<Bitmap>>().apply {
            add(CenterCrop())
            addAll(cornersTypes.map { ShapeCorners(roundedCornersInDp.dpToPx(resources.displayMetrics), 0, it) })
        }.toTypedArray()
        oo.transform(*ccc)
    }
    // Starts the load. Everything applied to oo above must come before this call.
    oo.into(this)
}

/**
 * Loads the image at url into this view through bindUrl, with the placeholder shown until it
 * arrives or when it fails; cornerRadius (dp) rounds the given corners.
 */
fun ImageView.loadImage(
    url: String?,
    placeholder: Int = DrawableIds.imagePlaceholder,
    isCircular: Boolean = false,
    cornerRadius: Int? = null,
    corners: List<ShapeCorners.Corner> = emptyList()
) {
    bindUrl(url, placeholder, isCircular, cornerRadius, corners)
}

/**
 * Failures to unregister, for example a receiver that was never registered, are logged and
 * swallowed instead of thrown.
 */
fun <R : BroadcastReceiver> Fragment.unregisterFragmentReceiver(receiver: R) {
    try {
        context?.applicationContext?.unregisterReceiver(receiver)
    } catch (e: Exception) {
        Logger2.writer.logError(e)
    }
}

/**
 * Same unregister-then-register order as registerFragmentReceiver, but on this context rather than
 * the application context.
 */
fun <R : BroadcastReceiver> Context.registerReceiverSafe(receiver: R, action: String) {
    unregisterReceiverSafe(receiver)
    registerReceiver(receiver, IntentFilter(action))
}

/**
 * Runs block only when every argument is non-null and returns null otherwise. For example,
 * safeLet(1, null) { a, b -> a + b } gives null. A null result can also come from block itself
 * when R is nullable.
 */
fun <T1, T2, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? =
    if (p1 != null && p2 != null) block(p1, p2) else null

fun <T1, T2, T3, R> safeLet(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R): R? =
    if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null

fun <T1, T2, T3, T4, T5, R> safeLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    p4: T4?,
    p5: T5?,
    block: (T1, T2, T3, T4, T5) -> R
): R? =
    if (p1 != null && p2 != null && p3 != null && p4 != null && p5 != null) block(p1, p2, p3, p4, p5) else null

fun <T1, T2, T3, T4, T5, T6, R> safeLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    p4: T4?,
    p5: T5?,
    p6: T6?,
    block: (T1, T2, T3, T4, T5, T6) -> R
): R? =
    if (p1 != null && p2 != null && p3 != null && p4 != null && p5 != null && p6 != null)
        block(p1, p2, p3, p4, p5, p6)
    else null

/**
 * Exceptions from unregisterReceiver, such as a receiver that is not registered, are logged and
 * not rethrown.
 */
fun <R : BroadcastReceiver> Context.unregisterReceiverSafe(receiver: R) {
    try {
        this.unregisterReceiver(receiver)
    } catch (e: Exception) {
        Logger2.writer.logError(e)
    }
}

/**
 * When nothing has focus, a new unattached View is passed instead, so the call always has a view
 * argument.
 */
fun Activity.showKeyboard() {
    showKeyboard(currentFocus ?: View(this))
}

/**
 * SHOW_IMPLICIT asks for the keyboard without forcing it. A null view is ignored.
 */
fun Context.showKeyboard(view: View?) {
    view?.let {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * Does nothing when the fragment has no activity.
 */
fun Fragment.showKeyboard() {
    activity?.showKeyboard()
}

/**
 * Find view by id
 */
fun <T : View> Fragment.findView(id: Int): T = requireView().findViewById(id)

/**
 * Format amount with decimal separator '.', thousand separator ',' and round
 * down to 2 dp
 * @return The format monetary amount
 */
fun Double.formatAmount(): String {
    val otherSymbols = DecimalFormatSymbols().apply {
        decimalSeparator = '.'
        groupingSeparator = ','
    }
    // Fixed separators keep the output the same in every locale. Rounding is DOWN, meaning toward
    // zero. For example, 1234.567 gives "1,234.56", -1.239 gives "-1.23", and 5.0 gives "5"
    // because the optional decimal digits are dropped.
    with(DecimalFormat("#,##0.##", otherSymbols)) {
        roundingMode = RoundingMode.DOWN
        return format(this@formatAmount)
    }
}

/**
 * A typed paymentType is preferred and passes cardDetails through for the card brand. Only when
 * paymentType is null is the free-text paymentName() mapped instead.
 */
fun Receipt.PaymentMethod.paymentLabel(resources: Resources): String {
    paymentType?.let { paymentType ->
        return paymentType.paymentTypeLabel(resources, cardDetails)
    }

    return paymentName().paymentNameLabel(resources)
}

/**
 * The when covers every Type value, so no else branch is needed. Only CARD uses cardDetails, and
 * it puts the brand into the string, or an empty string when there is no card or no brand.
 */
private fun Receipt.PaymentMethod.Type.paymentTypeLabel(resources: Resources, cardDetails: CardDetails?): String =
    when (this) {
        Receipt.PaymentMethod.Type.CREDIT -> resources.getString(StringRes.paymentCredit)
        Receipt.PaymentMethod.Type.BUSINESS -> resources.getString(StringRes.paymentBusiness)
        Receipt.PaymentMethod.Type.CASH -> resources.getString(StringRes.paymentCash)
        Receipt.PaymentMethod.Type.PROMO -> resources.getString(StringRes.paymentPromo)
        Receipt.PaymentMethod.Type.MPESA -> resources.getString(StringRes.paymentMpesa)
        Receipt.PaymentMethod.Type.MTN -> resources.getString(StringRes.paymentMtn)
        Receipt.PaymentMethod.Type.FLEXIPAY -> resources.getString(StringRes.paymentFlexipay)
        Receipt.PaymentMethod.Type.NXTPE -> resources.getString(StringRes.paymentNxtpe)
        Receipt.PaymentMethod.Type.CARD -> {
            resources.getString(StringRes.paymentCard, cardDetails?.brand ?: "")
        }
    }

/**
 * The name is upper-cased with Locale.ROOT, so "cash" and "Cash" both match CASH. "MOBILE_MONEY"
 * has its own label, and any other name is returned unchanged. CARD never has a brand on this
 * path.
 */
private fun String.paymentNameLabel(resources: Resources): String = when (toUpperCase(Locale.ROOT)) {
    Receipt.PaymentMethod.Type.CREDIT.name -> resources.getString(StringRes.paymentCredit)
    Receipt.PaymentMethod.Type.BUSINESS.name -> resources.getString(StringRes.paymentBusiness)
    Receipt.PaymentMethod.Type.CASH.name -> resources.getString(StringRes.paymentCash)
    Receipt.PaymentMethod.Type.PROMO.name -> resources.getString(StringRes.paymentPromo)
    Receipt.PaymentMethod.Type.MPESA.name -> resources.getString(StringRes.paymentMpesa)
    Receipt.PaymentMethod.Type.MTN.name -> resources.getString(StringRes.paymentMtn)
    // This branch uses flexipayName, not the paymentFlexipay string used by the typed path.
    Receipt.PaymentMethod.Type.FLEXIPAY.name -> resources.getString(StringRes.flexipayName)
    Receipt.PaymentMethod.Type.NXTPE.name -> resources.getString(StringRes.paymentNxtpe)
    Receipt.PaymentMethod.Type.CARD.name -> {
        resources.getString(StringRes.paymentCard, "")
    }
    "MOBILE_MONEY" -> resources.getString(StringRes.mobileMoney)
    else -> this
}

/**
 * The bold span covers only the text appended here, not what the builder already held.
 */
fun SpannableStringBuilder.appendBoldText(text: String) =
    appendSpans(listOf(StyleSpan(Typeface.BOLD))) {
        append(text)
    }

/**
 * The separator goes after the span's end, and since the span is INCLUSIVE_EXCLUSIVE, text
 * appended at its end is not bold. For example, "Total".boldWithSeparator(": ") gives a bold
 * "Total" followed by a plain ": ".
 */
fun String.boldWithSeparator(separator: String) =
    SpannableStringBuilder().appendBoldText(this).append(separator)

/**
 * ACTION_CALL places the call directly instead of opening the dialer. Any exception from
 * startActivity, such as a missing call permission, reaches the caller.
 */
fun dialPhone(context: Context, phone: String) {
    val intent = Intent(Intent.ACTION_CALL)
    intent.data = Uri.parse("tel:$phone")
    context.startActivity(intent)
}

/**
 * Matches reason.name, upper-cased, against Transaction.Reason names. Unmatched reasons, and bill
 * sources other than the two handled ones, fall back to reasonName with its first letter
 * capitalized.
 */
fun TransactionItem.transactionReasonLabel(
    resources: Resources,
    reasonName: String,
    countryCode: String,
    source: TransactionSource? = null
): String = when (reason.name.toUpperCase()) {
    Transaction.Reason.TRIP.name -> {
        resources.getString(StringRes.reasonTrip)
    }

    Transaction.Reason.GARTARA_TRIP.name -> {
        // The country code is compared ignoring case, so "ng" and "NG" both choose the Nigeria
        // label.
        if (countryCode.equals(CountryIso2AlphaCode.NIGERIA.code, true))
            resources.getString(StringRes.reasonRideTripNigeria)
        else
            resources.getString(StringRes.reasonRideTrip)
    }

    Transaction.Reason.CAR_TRIP.name -> {
        resources.getString(StringRes.reasonCarTrip)
    }

    // Uganda and Kenya share one top-up label, and every other country gets the generic one.
    Transaction.Reason.TOP_UP.name -> if (CountryIso2AlphaCode.UGANDA.matches(countryCode)
        || CountryIso2AlphaCode.KENYA.matches(countryCode)
    )
        resources.getString(StringRes.reasonTopUpUgandaKenya)
    else
        resources.getString(StringRes.reasonTopUp)

    // Two-way choice: Uganda/Kenya versus elsewhere, then the ride type derived from
    // senderVehicleType picks the boda or car label within each group.
    Transaction.Reason.S2P.name -> {
        if (CountryIso2AlphaCode.UGANDA.matches(countryCode)
            || CountryIso2AlphaCode.KENYA.matches(countryCode)
        ) {
            when (RideType.fromVehicleType(senderVehicleType)) {
                RideType.BODA -> {
                    resources.getString(StringRes.reasonS2pBodaUgandaKenya)
                }

                RideType.CAR -> {
                    resources.getString(StringRes.reasonS2pCarUgandaKenya)
                }
            }
        } else {
            when (RideType.fromVehicleType(senderVehicleType)) {
                RideType.BODA -> {
                    resources.getString(StringRes.reasonS2pBoda)
                }

                RideType.CAR -> {
                    resources.getString(StringRes.reasonS2pCar)
                }
            }
        }
    }

    // BILL and PAY_BILL share the same labels. A null source takes the else branch.
    Transaction.Reason.BILL.name, Transaction.Reason.PAY_BILL.name -> {
        when (source) {
            TransactionSource.KCCA -> {
                resources.getString(StringRes.reasonBillKcca)
            }

            TransactionSource.URA -> {
                resources.getString(StringRes.reasonBillUra)
            }

            else -> {
                reasonName.capitalize()
            }
        }
    }

    Transaction.Reason.BILL_REFUND.name -> {
        when (source) {
            TransactionSource.KCCA -> {
                resources.getString(StringRes.reasonBillRefundKcca)
            }

            TransactionSource.URA -> {
                resources.getString(StringRes.reasonBillRefundUra)
            }

            else -> {
                // Similar to handling of bill Tx
                reasonName.capitalize()
            }
        }
    }

    else -> {
        reasonName.capitalize()
    }
}

/**
 * GeneralRide receipts join each method's label with "/", so cash plus promo gives something like
 * "Cash/Promo". Food receipts carry a single payment name, which goes through paymentNameLabel.
 * Any other receipt type returns an empty string.
 */
fun Order.orderPaymentLabel(resources: Resources): String {
    var label = ""
    when (receipt) {
        is Receipt.GeneralRide -> {
            (receipt as Receipt.GeneralRide).paymentMethods.forEach { paymentMethod ->
                label += if (label.isEmpty()) paymentMethod.paymentLabel(resources)
                else "/${paymentMethod.paymentLabel(resources)}"
            }
        }

        is Receipt.Food -> {
            // Food payment is not in the same format as General Ride
            label += (receipt as Receipt.Food).paymentMethod.paymentNameLabel(resources)
        }
        else -> {}
    }
    return label
}

/**
 * Same "/" joining as the GeneralRide case. An empty paymentMethod list gives "". The slash is
 * added only once label is non-empty, so an empty first label does not produce a leading "/".
 */
fun TripHistoryListItem.tripPaymentLabel(resources: Resources): String {
    var label = ""
    paymentMethod.forEach { paymentMethod ->
        label += if (label.isEmpty()) paymentMethod.paymentLabel(resources)
        else "/${paymentMethod.paymentLabel(resources)}"
    }
    return label
}

/**
 * True when either the GPS or the network provider is enabled, so a network-only fix counts as
 * enabled.
 */
fun Context.isLocationEnabled(): Boolean {
    val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
        LocationManager.NETWORK_PROVIDER)
}

/**
 * Returns false when the fragment is detached.
 */
fun Fragment.isLocationEnabled(): Boolean {
    return context?.isLocationEnabled() ?: false
}

/**
 * Each call creates its own PhoneNumberUtil from this context. Any parse failure gives null.
 */
fun Context.parsePhonePartsOrNull(phoneWithPrefix: String): Pair<String, String>? {
    return try {
        val phoneUtil = PhoneNumberUtil.createInstance(this)
        // With an empty default region, parse needs the number in international form with a
        // leading "+". For example, "+256712345678" gives ("256", "712345678"), while a number
        // without "+" throws and ends as null.
        val phoneProto: Phonenumber.PhoneNumber = phoneUtil.parse(phoneWithPrefix, "")
        phoneProto.countryCode.toString() to phoneProto.nationalNumber.toString()
    } catch (exception: Exception) {
        null
    }
}

fun Context.parseCountryAndNumberOrNull(
    phoneWithPrefix: String,
): Pair<String, String>? {
    return try {
        val phoneUtil = PhoneNumberUtil.createInstance(this)
        val phoneProto: Phonenumber.PhoneNumber = phoneUtil.parse(phoneWithPrefix, "")
        // Converts the numeric calling code back to a region code, so the pair is the region plus
        // the national number rather than the calling code.
        val isoCode = phoneUtil.getRegionCodeForCountryCode(phoneProto.countryCode)
        val phoneNumberWithoutCode = phoneProto.nationalNumber.toString()
        isoCode to phoneNumberWithoutCode
    } catch (exception: Exception) {
        null
    }
}

/**
 * countryCode is expected with or without "+", such as "+256". An empty phone returns false
 * without parsing.
 */
fun Context.isValidPhone(countryCode: String, phone: String): Boolean {
    var isValid = false
    if (phone.isNotEmpty()) {
        try {
            val phoneUtil = PhoneNumberUtil.createInstance(this)
            val phoneProto = Phonenumber.PhoneNumber().apply {
                // "+256" becomes 256. Every occurrence of countryCode is removed from phone before
                // toLong, so "+256712345678" gives 712345678.
                setCountryCode(countryCode.replace("+", "").toInt())
                setNationalNumber(phone.replace(countryCode, "").toLong())
            }
            // A phone that still contains non-digits after the removal, such as spaces, throws
            // NumberFormatException. That exception is caught and the result stays false.
            isValid = phoneUtil.isValidNumberForRegion(phoneProto, phoneUtil.getRegionCodeForCountryCode(phoneProto.countryCode))
        } catch (exception: Exception) {
        }
    }

    return isValid
}

/**
 * Produces the time, a bullet, then "today", "yesterday" or a day/month/year date without zero
 * padding. The AM/PM strings start with a space, so a result reads like "3:05 PM •" followed by
 * the day text.
 */
fun Date.formatTimestampBullet(resources: Resources): String {
    val timeFormat = SimpleDateFormat("h:mma \u2022", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
        dateFormatSymbols = DateFormatSymbols(Locale.getDefault()).apply {
            amPmStrings = arrayOf(" AM", " PM")
        }
    }
    var timeDateFormatted = timeFormat.format(this)
    timeDateFormatted += when {
        DateUtils.isToday(time) -> {
            resources.getString(StringRes.today)
        }

        // If the time plus one day falls today, the date itself was yesterday.
        DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS) -> {
            resources.getString(StringRes.yesterday)
        }

        else -> {
            val dateFormat = SimpleDateFormat("d/M/yyyy", Locale.getDefault())
            dateFormat.format(this)
        }
    }
    return timeDateFormatted
}

/**
 * Puts the day first, then ", h:mma" with no space before AM/PM, for example the today string
 * followed by ", 3:05PM". Older dates use zero-padded dd/MM/yyyy.
 */
fun Date.formatTimestampWithDay(resources: Resources): String {
    val timeFormat = SimpleDateFormat(", h:mma", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
        dateFormatSymbols = DateFormatSymbols(Locale.getDefault()).apply {
            amPmStrings = arrayOf("AM", "PM")
        }
    }

    val time = timeFormat.format(this)
    return when {
        DateUtils.isToday(this.time) -> {
            resources.getString(StringRes.today) + time
        }

        DateUtils.isToday(this.time + DateUtils.DAY_IN_MILLIS) -> {
            resources.getString(StringRes.yesterday) + time
        }

        else -> {
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            dateFormat.format(this) + time
        }
    }
}

/** How long ago (or how far ahead) this time is, e.g. "5 minutes ago", counted in minutes. */
fun Date.getFancyTimeStringFromNow(resources: Resources): String =
    DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()

/**
 * The millisecond difference is truncated toward zero: 90 seconds gives 1, and a newDate before
 * oldDate gives a negative count.
 */
fun minutesBetween(oldDate: Date, newDate: Date): Int {
    return TimeUnit.MILLISECONDS.toMinutes(newDate.time - oldDate.time).toInt()
}

/**
 * With timeWithDate false, only the time is returned, such as "3:05PM". Otherwise the result has
 * the same today/yesterday/dd/MM/yyyy form as formatTimestampWithDay.
 */
fun Date.formatTime(resources: Resources, timeWithDate: Boolean = true): String {

    val timePattern = if (timeWithDate) ", h:mma" else "h:mma"
    val newDate = SimpleDateFormat(timePattern, Locale.getDefault()).apply {
        dateFormatSymbols = DateFormatSymbols(Locale.getDefault()).apply {
            amPmStrings = arrayOf("AM", "PM")
        }
    }

    return if (timeWithDate) {
        val time = newDate.format(this)
        when {
            DateUtils.isToday(this.time) -> {
                resources.getString(StringRes.today) + time
            }

            DateUtils.isToday(this.time + DateUtils.DAY_IN_MILLIS) -> {
                resources.getString(StringRes.yesterday) + time
            }

            else -> {
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(this) + time
            }
        }
    } else {
        newDate.format(this)
    }
}

/**
 * prefix is used only for today. Other dates show whole days from now with truncation, so 36 hours
 * ahead gives 1, and a past date gives 0 or a negative count.
 */
fun Date.formatRelativeDay(resources: Resources, prefix: String): String {
    return when {
        DateUtils.isToday(time) -> {
            resources.getString(StringRes.todayWithPrefix, prefix)
        }

        else -> {
            resources.getString(
                StringRes.inDays,
                TimeUnit.MILLISECONDS.toDays(time - Date().time)
            )
        }
    }
}

/**
 * The ISO code is upper-cased before lookup, so "ug" and "UG" both give 256.
 */
fun Context.getCountryCallingCode(countryIsoCode: String): Int =
    PhoneNumberUtil.createInstance(this).getCountryCodeForRegion(countryIsoCode.toUpperCase())

/**
 * Removes every bracket, including any that appear inside the elements' own strings. listOf(1, 2)
 * gives "1, 2".
 */
fun Collection<Any>.collectionToString() = toString().replace("[", "").replace("]", "")

fun Location.toLatLng() = LatLng(latitude, longitude)
fun LatLng.toLocation() = Location(latitude, longitude, "")

/**
 * API 24 and later pass FROM_HTML_MODE_LEGACY explicitly. Older versions use the single-argument
 * call, which has the same legacy behaviour.
 */
fun String.fromHtml(): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
} else {
    Html.fromHtml(this)
}

/**
 * Empty strings fail before the regex runs. The whole string must match, so surrounding spaces
 * make it invalid.
 */
fun String.isValidEmail() = !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Helper to append spans to a [SpannableStringBuilder].
 */
fun SpannableStringBuilder.appendSpans(
    spans: List<CharacterStyle>,
    block: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    // The start index is taken before block runs, so every span covers exactly the text block
    // appended. If block appends nothing, the spans are zero-length.
    val startIndex = length
    block()
    spans.forEach {
        setSpan(it, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return this
}

// Describes the time from now until the given date in its largest whole unit
fun Context.remainingTimeText(data: Date?): String {
    val currentTimeMillis = System.currentTimeMillis()
    val time = data?.time ?: currentTimeMillis
    // Date(...).time just returns the difference, so seconds is the signed time left. A null date
    // gives 0, and a past date gives a negative value; both end in "".
    val seconds = Date(time - currentTimeMillis).time / 1000
    val minutes = seconds / 60
    val hours = minutes / 60
    val days = hours / 24
    // The first positive unit wins. For example, 90 minutes gives hours = 1 and the singular hour
    // string, and 25 hours gives days = 1.
    return when {
        days > 0L -> if (days == 1L) getString(StringRes.oneDay, days.toString())
        else getString(StringRes.manyDays, days.toString())

        hours > 0L -> if (hours == 1L) getString(StringRes.oneHour, hours.toString())
        else getString(StringRes.manyHours, hours.toString())

        minutes > 0L -> if (minutes == 1L) getString(StringRes.oneMinute, minutes.toString())
        else getString(StringRes.manyMinutes, minutes.toString())

        seconds > 0L -> if (seconds == 1L) getString(StringRes.oneSecond, seconds.toString())
        else getString(StringRes.manySeconds, seconds.toString())

        else -> ""
    }
}

/**
 * Returns a plain-text ACTION_SEND intent without a chooser. The caller must start it.
 */
fun Context.createShareIntent(): Intent {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(StringRes.shareText))
    shareIntent.type = "text/plain"
    return shareIntent
}

/**
 * Returns a string resource id, not text, and the caller resolves it. Each SendDropOffStatus value
 * has a branch.
 */
fun SendDropOffStatus.sendDropOffStatusText(): Int {
    return when (this) {
        SendDropOffStatus.FAILED -> {
            StringRes.dropOffFailed
        }

        SendDropOffStatus.UNDELIVERED -> {
            StringRes.dropOffUndelivered
        }

        SendDropOffStatus.DELIVERED -> {
            StringRes.dropOffDelivered
        }
    }
}

/**
 * Below API 23, permissions are granted at install time, so this returns true without checking.
 */
fun Context.hasPermission(permission: String): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    } else {
        true
    }
}

/**
 * Falls back to a new unattached View when nothing in the activity has focus.
 */
fun Activity.hideKeyboard() {
    hideKeyboard(currentFocus ?: View(this))
}

/** A percentage as shown on a badge: 5f gives "5%", 2.5f gives "2.5%". */
fun Float.formatPercentage(): String = DecimalFormat("#.##").format(this) + "%"

/** When a form field gains focus the keyboard comes up for it. */
fun Fragment.onInputFocused() {
    showKeyboard()
}

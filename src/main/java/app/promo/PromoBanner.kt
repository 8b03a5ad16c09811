/*
 * Describes the banners a promo area can show, each subtype fixing its own icon and title
 * resources. Promo-code banners also carry a PromoCode and an ongoing flag, text banners carry
 * literal text, and resolveText turns whichever text source is set into a display string.
 */
package app.promo

import android.content.Context
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.R
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import com.gartara.domain.entity.configuration.PromoCode
import kotlinx.parcelize.Parcelize

/**
 * None of the subtypes declared here pass promotionalTextRes or animatableIconRes, and all of them
 * pass safeDelivery false.
 */
sealed class PromoBanner(
  open val icon: Int,
  open val title: Int,
  open val safeDelivery: Boolean,
  open val promotionalText: String? = null,
  @StringRes open val promotionalTextRes: Int? = null,
  @DrawableRes open val animatableIconRes: Int? = null
) : Parcelable {
  /**
   * A singleton with no text, so hasText is false and resolveText returns an empty string.
   */
  @Parcelize
  object EmptyBanner : PromoBanner(
    icon = R.drawable.ic_promo_empty,
    title = R.string.promo_banner_empty_title,
    safeDelivery = false
  )

  sealed class PromoCodeBanner(
    override val icon: Int,
    override val title: Int,
    override val safeDelivery: Boolean,
    override val promotionalText: String? = null,
    @StringRes override val promotionalTextRes: Int? = null,
    override val animatableIconRes: Int? = null,
    open var isOngoing: Boolean,
    open val promoCode: PromoCode?,
    private val countryIsoCode: String?
  ) : PromoBanner(icon, title, safeDelivery, promotionalText, promotionalTextRes, animatableIconRes)

  /**
   * The title is chosen at construction by a case-insensitive match of countryIsoCode against
   * Nigeria's code; any other value gets the default promo-code title.
   */
  @Parcelize
  data class NigeriaPromoCodeBanner(
    override var isOngoing: Boolean,
    override val promoCode: PromoCode?,
    val countryIsoCode: String?
  ) :
    PromoCodeBanner(
      R.drawable.ic_promo_code_nigeria,
      if (countryIsoCode.equals(CountryIso2AlphaCode.NIGERIA.code, true)) R.string.promo_code_title_nigeria else R.string.promo_code_title_default,
      false,
      isOngoing = isOngoing,
      promoCode = promoCode,
      countryIsoCode = countryIsoCode
    )

  @Parcelize
  data class RidePromoCodeBanner(
    override var isOngoing: Boolean,
    override val promoCode: PromoCode?,
    val countryIsoCode: String?
  ) :
    PromoCodeBanner(R.drawable.ic_promo_code_ride, R.string.promo_code_title_ride, false, isOngoing = isOngoing, promoCode = promoCode, countryIsoCode = countryIsoCode)

  @Parcelize
  data class ExpressPromoCodeBanner(
    override var isOngoing: Boolean,
    override val promoCode: PromoCode?,
    val countryIsoCode: String?
  ) :
    PromoCodeBanner(R.drawable.ic_promo_code_express, R.string.promo_code_title_express, false, isOngoing = isOngoing, promoCode = promoCode, countryIsoCode = countryIsoCode)

  @Parcelize
  data class FoodPromoCodeBanner(
    override var isOngoing: Boolean,
    override val promoCode: PromoCode?,
    val countryIsoCode: String?
  ) :
    PromoCodeBanner(R.drawable.ic_promo_code_food, R.string.promo_code_title_food, false, isOngoing = isOngoing, promoCode = promoCode, countryIsoCode = countryIsoCode)

  /**
   * PromoTextBanner and InfoTextBanner share the same title string and differ only in icon.
   */
  @Parcelize
  data class PromoTextBanner(
    override val promotionalText: String?,
  ) :
    PromoBanner(R.drawable.ic_promo_text, R.string.promo_text_title, false, promotionalText)

  @Parcelize
  data class InfoTextBanner(
    override val promotionalText: String?,
  ) :
    PromoBanner(R.drawable.ic_promo_info, R.string.promo_text_title, false, promotionalText)

  @Parcelize
  data class SafetyTextBanner(
    override val promotionalText: String?,
  ) :
    PromoBanner(R.drawable.ic_promo_safety, R.string.promo_safety_title, false, promotionalText)

  @Parcelize
  data class DeliveryTextBanner(
    override val promotionalText: String?,
  ) : PromoBanner(R.drawable.ic_promo_delivery, R.string.promo_delivery_title, false, promotionalText)

  /**
   * True when either text source is set; an empty literal with no resource counts as no text.
   */
  val hasText
    get() = !promotionalText.isNullOrEmpty() || promotionalTextRes != null

  /**
   * The string resource wins over the literal text, and with neither the result is an empty
   * string; e.g. a null resource and text "Save" gives "Save".
   */
  fun resolveText(context: Context) = promotionalTextRes?.let { context.getString(it) } ?: promotionalText ?: ""
}

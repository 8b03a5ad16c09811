/*
 * Names typed Firebase Remote Config keys and how to read each one: every key object holds the key
 * string and a read method that calls getString or getBoolean on the given FirebaseRemoteConfig.
 * Fixed keys are singletons reached through instance, while city-specific keys build their name
 * from a city id, so each city needs its own key object. RemoteConfigReader passes its configured
 * instance into read.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Locale

/**
 * The type parameter fixes what read returns, so readValue callers get a String or Boolean without
 * casting.
 */
sealed class RemoteConfigKey<T> private constructor(
    val key: String
) {

    abstract fun read(remoteConfig: FirebaseRemoteConfig): T

    class SafeDeliveryTagKey private constructor() : RemoteConfigKey<String>(SAFE_DELIVERY_TAG) {
        companion object {
            val instance = SafeDeliveryTagKey()

            private const val SAFE_DELIVERY_TAG = "SAFE_DELIVERY_TAG"
        }

        override fun read(remoteConfig: FirebaseRemoteConfig) = remoteConfig.getString(key)
    }



    class NewOrderButtonsKey private constructor() : RemoteConfigKey<String>(NEW_ORDER_BUTTONS) {
        companion object {
            val instance = NewOrderButtonsKey()

            private const val NEW_ORDER_BUTTONS = "NEW_ORDER_BUTTONS"
        }

        override fun read(remoteConfig: FirebaseRemoteConfig) = remoteConfig.getString(key)

        /**
         * read returns the raw string and of turns it into a variant, so "green" gives GREEN,
         * while null or "BLUE" gives OLD.
         */
        enum class NewOrderButtonsVariant(private val label: String) {
            OLD("OLD"),
            ORANGE("ORANGE"),
            GREEN("GREEN");

            companion object {
                /** The remote value, upper-cased, names the variant; a value that names none gives OLD. */
                fun of(value: String?) = values().firstOrNull { it.name == value?.toUpperCase(Locale.getDefault()) } ?: OLD
            }
        }
    }

    /**
     * For cityId 12 the key is CASHLESS_ADVANCE_FORM_ENABLED_12.
     */
    class CashlessAdvanceFormKey(cityId: Int) : RemoteConfigKey<Boolean>(CASHLESS_ADVANCE_FORM_ENABLED + "_" + cityId) {

        companion object {
            private const val CASHLESS_ADVANCE_FORM_ENABLED = "CASHLESS_ADVANCE_FORM_ENABLED"
        }

        override fun read(remoteConfig: FirebaseRemoteConfig) = remoteConfig.getBoolean(key)
    }

    /**
     * Groups the home pop-up keys, all suffixed with the city id; for city 12 the show flag is
     * read from HOME_POP_UP_SHOW_12.
     */
    sealed class CityPopUpKey<T> private constructor(key: String) : RemoteConfigKey<T>(key) {

        class CityPopUpShowKey(cityId: Int) : CityPopUpKey<Boolean>("HOME_POP_UP_SHOW_$cityId") {
            override fun read(remoteConfig: FirebaseRemoteConfig) = remoteConfig.getBoolean(key)
        }

        class CityPopUpTitleKey(cityId: Int) : CityPopUpKey<String>("HOME_POP_UP_TITLE_$cityId") {
            override fun read(remoteConfig: FirebaseRemoteConfig) = remoteConfig.getString(key)
        }

        class CityPopUpMessageKey(cityId: Int) : CityPopUpKey<String>("HOME_POP_UP_MESSAGE_$cityId") {
            override fun read(remoteConfig: FirebaseRemoteConfig) = remoteConfig.getString(key)
        }

        class CityPopUpShowAlwaysKey(cityId: Int) : CityPopUpKey<Boolean>("HOME_POP_UP_SHOW_ALWAYS_$cityId") {
            override fun read(remoteConfig: FirebaseRemoteConfig) = remoteConfig.getBoolean(key)
        }

        class CityPopUpVersionKey(cityId: Int) : CityPopUpKey<String>("HOME_POP_UP_VERSION_$cityId") {
            override fun read(remoteConfig: FirebaseRemoteConfig) = remoteConfig.getString(key)
        }
    }
}

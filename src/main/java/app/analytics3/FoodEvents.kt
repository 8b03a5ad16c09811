/*
 * Turns food and shop screen actions into named analytics events with flat lists of key-value
 * properties. Most track methods pass a food and shop name pair and a property list to buildEvent.
 * buildEvent asks FoodRepository's isFoodOrderActive for the shop flag, stores it in isShop, and
 * picks the shop name when the flag is true. The buffet methods and vendorFlowStart skip that step
 * and always use one fixed name. Properties come from private PropertyBuilder helpers that append
 * fixed key groups in call order, so the order of helper calls sets the order of the properties.
 */
package app.analytics3

import app.analytics2.AnalyticsEvent
import app.analytics2.NamedAnalyticsEvent
import app.repository.FoodRepository
import app.request.model.BuffetSummary
import app.request.model.LocationInfo
import app.request.model.AnalyticsMerchant
import app.request.model.VehicleInfo
import com.gartara.domain.entity.merchant.MerchantType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * An instance keeps isShop between calls, so its results depend on earlier lookups, unlike the
 * companion-only event factories.
 */
class FoodEvents(private val foodRepository: FoodRepository) {

    /**
     * Holds the subscription made by each buildEvent call until buildEvent clears it; clear,
     * unlike dispose, leaves the container able to accept the next call's subscription.
     */
    private val disposables = CompositeDisposable()

    /**
     * Last shop flag written by subscribeToShopFlag; it starts false, so restaurant names are used
     * until the repository reports true, and it keeps its value until a later subscription
     * overwrites it.
     */
    private var isShop = false

    /**
     * Each helper appends a fixed group of keys to the given list and returns that same list, so a
     * call can be passed straight in as the property argument or used inside apply.
     */
    companion object PropertyBuilder {

        /**
         * Adds three pairs; the values are passed through as they are, whatever their types in
         * BuffetSummary.
         */
        private fun appendBuffetOptions(list: MutableList<Pair<String, Any?>>, analyticsBuffetOptions: BuffetSummary): MutableList<Pair<String, Any?>> {
            return list.apply {
                addAll(listOf(
                        "main_options" to analyticsBuffetOptions.mainOptions,
                        "extra_options" to analyticsBuffetOptions.extraOptions,
                        "buffet_name" to analyticsBuffetOptions.buffetName
                ))
            }
        }

        /**
         * The location is nullable: with null, the three keys are still added, each with a null
         * value, so these events always carry latitude, longitude and address keys.
         */
        private fun appendLocation(list: MutableList<Pair<String, Any?>>, analyticsLocation: LocationInfo?): MutableList<Pair<String, Any?>> {
            return list.apply {
                addAll(listOf(
                        "latitude" to analyticsLocation?.latitude,
                        "longitude" to analyticsLocation?.longitude,
                        "address" to analyticsLocation?.address
                ))
            }
        }

        /**
         * Reads the same three fields as appendLocation but writes them under new_ prefixed keys;
         * the argument is non-null, so no safe calls are needed.
         */
        private fun appendNewLocation(list: MutableList<Pair<String, Any?>>, analyticsNewLocation: LocationInfo): MutableList<Pair<String, Any?>> {
            return list.apply {
                addAll(listOf(
                        "new_latitude" to analyticsNewLocation.latitude,
                        "new_longitude" to analyticsNewLocation.longitude,
                        "new_address" to analyticsNewLocation.address
                ))
            }
        }

        /**
         * Counterpart with old_ keys; a null location still yields all three keys, each with a
         * null value.
         */
        private fun appendOldLocation(list: MutableList<Pair<String, Any?>>, analyticsOldLocation: LocationInfo?): MutableList<Pair<String, Any?>> {
            return list.apply {
                addAll(listOf("old_latitude" to analyticsOldLocation?.latitude,
                        "old_longitude" to analyticsOldLocation?.longitude,
                        "old_address" to analyticsOldLocation?.address
                ))
            }
        }

        /**
         * Maps the merchant's name, coordinates and address to restaurant_ prefixed keys, whether
         * the event ends up with a food or a shop name.
         */
        private fun appendMerchant(list: MutableList<Pair<String, Any?>>, analyticsMerchant: AnalyticsMerchant): MutableList<Pair<String, Any?>> {
            return list.apply {
                addAll(listOf("restaurant_name" to analyticsMerchant.name,
                        "restaurant_latitude" to analyticsMerchant.latitude,
                        "restaurant_longitude" to analyticsMerchant.longitude,
                        "restaurant_address" to analyticsMerchant.address
                ))
            }
        }

        /**
         * Adds five driver_ keys from the vehicle: id, first name, last name, phone number and
         * vehicle number.
         */
        private fun appendSafeVehicle(list: MutableList<Pair<String, Any?>>, analyticsSafeVehicle: VehicleInfo): MutableList<Pair<String, Any?>> {
            return list.apply {
                addAll(listOf(
                        "driver_id" to analyticsSafeVehicle.id,
                        "driver_first_name" to analyticsSafeVehicle.firstName,
                        "driver_last_name" to analyticsSafeVehicle.lastName,
                        "driver_phone_number" to analyticsSafeVehicle.phoneNumber,
                        "driver_gartara_number" to analyticsSafeVehicle.vehicleNumber
                ))
            }
        }
    }

    // Refreshes the shop flag, then picks the shop or the restaurant event name
    private fun buildEvent(
            restaurantEvent: String,
            shopEvent: String,
            vendorProperties: List<Pair<String, Any?>>
    ): NamedAnalyticsEvent {
        // This call must come before isShop is read. Its success callback writes the flag and its
        // error callback resets it to false. If the source has not emitted by the read below, the
        // value left by an earlier call is used.
        subscribeToShopFlag()
        // Example: if the repository emitted true, trackOutOfArea yields shop_shops_out_of_area;
        // after false or an error it yields food_restaurants_out_of_area.
        val eventName = if (isShop) {
            shopEvent
        } else {
            restaurantEvent
        }
        // The property list is passed on unchanged and only the name depends on the flag, so the
        // food and shop variants carry the same keys.
        val event = NamedAnalyticsEvent.EMPTY.build(
                eventName,
                vendorProperties
        )
        // Ends the subscription made above once the name has been chosen, so repeated events do
        // not pile up live subscriptions in the container.
        disposables.clear()
        return event
    }

    /**
     * Subscribes to the repository's active food order flag and records the result in isShop;
     * adding the subscription to disposables lets buildEvent end it.
     */
    private fun subscribeToShopFlag() {
        foodRepository
                .isFoodOrderActive()
                .subscribe(
                        {
                            this.isShop = it
                        }, {
                    // A repository error counts as not a shop, so a failed lookup falls back to
                    // the restaurant event names.
                    this.isShop = false
                }
                ).addTo(disposables)
    }

    /**
     * This method and the next two differ only in their name pair; each carries exactly latitude,
     * longitude and address, with null values when no location is given.
     */
    fun trackRestaurantsListScreen(analyticsLocation: LocationInfo?): NamedAnalyticsEvent {
        return buildEvent(
                "food_restaurants_list_screen",
                "shop_shops_list_screen",
                PropertyBuilder
                        .appendLocation(ArrayList(), analyticsLocation)
        )
    }

    fun trackOutOfArea(analyticsLocation: LocationInfo?): NamedAnalyticsEvent {
        return buildEvent(
                "food_restaurants_out_of_area",
                "shop_shops_out_of_area",
                PropertyBuilder
                        .appendLocation(ArrayList(), analyticsLocation)
        )
    }

    fun trackChangeLocation(analyticsLocation: LocationInfo?): NamedAnalyticsEvent {
        return buildEvent(
                "food_restaurants_change_location",
                "shop_shops_change_location",
                PropertyBuilder
                        .appendLocation(ArrayList(), analyticsLocation)
        )
    }

    /**
     * The banner pairs are placed first and the location is appended after them, giving five pairs
     * in order: for example banner_id 7, banner_title "Sale", then latitude, longitude and
     * address.
     */
    fun trackRestaurantBanner(analyticsLocation: LocationInfo?, bannerId: Int, bannerTitle: String): NamedAnalyticsEvent {
        return buildEvent(
                "food_restaurants_banner",
                "shop_shops_banner",
                PropertyBuilder
                        .appendLocation(arrayListOf("banner_id" to bannerId, "banner_title" to bannerTitle), analyticsLocation)
        )
    }

    /**
     * The query term is the first pair, followed by the three location keys.
     */
    fun trackRestaurantSearch(queryTerm: String, analyticsLocation: LocationInfo?): NamedAnalyticsEvent {
        return buildEvent(
                "food_restaurants_search",
                "shop_shops_search",
                PropertyBuilder
                        .appendLocation(arrayListOf("query_term" to queryTerm), analyticsLocation)
        )
    }

    /**
     * Yields six pairs: the three old_ keys, which may hold nulls, then the three new_ keys.
     */
    fun trackSelectLocation(analyticsOldLocation: LocationInfo?, analyticsNewLocation: LocationInfo): NamedAnalyticsEvent {
        return buildEvent(
                "food_restaurants_select_location",
                "shop_shops_select_location",
                ArrayList<Pair<String, Any?>>().apply {
                    PropertyBuilder.appendOldLocation(this, analyticsOldLocation)
                    PropertyBuilder.appendNewLocation(this, analyticsNewLocation)
                }
        )
    }

    /**
     * Sends only the four restaurant_ keys.
     */
    fun trackRestaurantDetailScreen(analyticsMerchant: AnalyticsMerchant): NamedAnalyticsEvent {
        return buildEvent(
                "food_restaurant_detail_screen",
                "shop_shop_detail_screen",
                ArrayList<Pair<String, Any?>>().apply {
                    PropertyBuilder.appendMerchant(this, analyticsMerchant)
                }
        )
    }

    /**
     * The property key follows the merchant type, not the shop flag. RESTAURANT gives dish_name,
     * and any other type gives item_name with the same value. The merchant keys follow.
     */
    fun trackRestaurantDishAdded(analyticsMerchant: AnalyticsMerchant, dishName: String, merchantType: MerchantType): NamedAnalyticsEvent {
        return buildEvent(
                "food_restaurant_dish_added",
                "shop_shop_item_added",
                ArrayList<Pair<String, Any?>>().apply {
                    // Example: dishName "Soup" with a non-RESTAURANT type adds ("item_name",
                    // "Soup"), while the event name still depends on isShop.
                    this.add(if (merchantType == MerchantType.RESTAURANT) "dish_name" to dishName else "item_name" to dishName)
                    PropertyBuilder.appendMerchant(this, analyticsMerchant)
                }
        )
    }

    /**
     * Removal counterpart of trackRestaurantDishAdded, using the same merchant-type rule for
     * dish_name or item_name.
     */
    fun trackRestaurantDishRemoved(analyticsMerchant: AnalyticsMerchant, dishName: String, merchantType: MerchantType): NamedAnalyticsEvent {
        return buildEvent(
                "food_restaurant_dish_removed",
                "shop_shop_item_removed",
                ArrayList<Pair<String, Any?>>().apply {
                    this.add(if (merchantType == MerchantType.RESTAURANT) "dish_name" to dishName else "item_name" to dishName)
                    PropertyBuilder.appendMerchant(this, analyticsMerchant)
                }
        )
    }

    /**
     * Buffet events bypass buildEvent: they neither query the repository nor change isShop, and
     * always use the food_ name. Properties are the four merchant keys followed by main_options,
     * extra_options and buffet_name.
     */
    fun trackRestaurantBuffetAdded(analyticsMerchant: AnalyticsMerchant, analyticsBuffetOptions: BuffetSummary): NamedAnalyticsEvent {
        return NamedAnalyticsEvent.EMPTY.build(
                "food_restaurant_buffet_added",
                ArrayList<Pair<String, Any?>>().apply {
                    PropertyBuilder.appendMerchant(this, analyticsMerchant)
                    PropertyBuilder.appendBuffetOptions(this, analyticsBuffetOptions)
                }
        )
    }

    /**
     * Produces exactly the event trackRestaurantBuffetAdded produces for the same arguments.
     */
    fun trackRestaurantBuffetAddedAgain(analyticsMerchant: AnalyticsMerchant, analyticsBuffetOptions: BuffetSummary): NamedAnalyticsEvent {
        return NamedAnalyticsEvent.EMPTY.build(
                "food_restaurant_buffet_added",
                ArrayList<Pair<String, Any?>>().apply {
                    PropertyBuilder.appendMerchant(this, analyticsMerchant)
                    PropertyBuilder.appendBuffetOptions(this, analyticsBuffetOptions)
                }
        )
    }

    /**
     * Same seven properties as the added case, under the removal name, and it also skips the shop
     * flag.
     */
    fun trackRestaurantBuffetRemoved(analyticsMerchant: AnalyticsMerchant, analyticsBuffetOptions: BuffetSummary): NamedAnalyticsEvent {
        return NamedAnalyticsEvent.EMPTY.build(
                "food_restaurant_buffet_removed",
                ArrayList<Pair<String, Any?>>().apply {
                    PropertyBuilder.appendMerchant(this, analyticsMerchant)
                    PropertyBuilder.appendBuffetOptions(this, analyticsBuffetOptions)
                }
        )
    }

    /**
     * Cart dish events use the same merchant-type key rule and merchant keys as the restaurant
     * dish events, but with cart event names.
     */
    fun trackCartDishAdded(analyticsMerchant: AnalyticsMerchant, dishName: String, merchantType: MerchantType): NamedAnalyticsEvent {
        return buildEvent(
                "food_cart_dish_added",
                "shop_cart_item_added",
                ArrayList<Pair<String, Any?>>().apply {
                    this.add(if (merchantType == MerchantType.RESTAURANT) "dish_name" to dishName else "item_name" to dishName)
                    PropertyBuilder.appendMerchant(this, analyticsMerchant)
                }
        )
    }

    fun trackCartDishRemoved(analyticsMerchant: AnalyticsMerchant, dishName: String, merchantType: MerchantType): NamedAnalyticsEvent {
        return buildEvent(
                "food_cart_dish_removed",
                "shop_cart_item_removed",
                ArrayList<Pair<String, Any?>>().apply {
                    this.add(if (merchantType == MerchantType.RESTAURANT) "dish_name" to dishName else "item_name" to dishName)
                    PropertyBuilder.appendMerchant(this, analyticsMerchant)
                }
        )
    }

    /**
     * Like the restaurant buffet events, cart buffet events always use the food_cart_ name and
     * never consult the shop flag.
     */
    fun trackCartBuffetAdded(analyticsMerchant: AnalyticsMerchant, analyticsBuffetOptions: BuffetSummary): NamedAnalyticsEvent {
        return NamedAnalyticsEvent.EMPTY.build(
                "food_cart_buffet_added",
                ArrayList<Pair<String, Any?>>().apply {
                    PropertyBuilder.appendMerchant(this, analyticsMerchant)
                    PropertyBuilder.appendBuffetOptions(this, analyticsBuffetOptions)
                }
        )
    }

    fun trackCartBuffetRemoved(analyticsMerchant: AnalyticsMerchant, analyticsBuffetOptions: BuffetSummary): NamedAnalyticsEvent {
        return NamedAnalyticsEvent.EMPTY.build(
                "food_cart_buffet_removed",
                ArrayList<Pair<String, Any?>>().apply {
                    PropertyBuilder.appendMerchant(this, analyticsMerchant)
                    PropertyBuilder.appendBuffetOptions(this, analyticsBuffetOptions)
                }
        )
    }

    /**
     * Same six pairs as trackSelectLocation, under cart event names.
     */
    fun trackCartChangeLocation(analyticsOldLocation: LocationInfo?, analyticsNewLocation: LocationInfo): NamedAnalyticsEvent {
        return buildEvent(
                "food_cart_change_location",
                "shop_cart_change_location",
                ArrayList<Pair<String, Any?>>().apply {
                    PropertyBuilder.appendOldLocation(this, analyticsOldLocation)
                    PropertyBuilder.appendNewLocation(this, analyticsNewLocation)
                }
        )
    }

    /**
     * Order status events start with order_id, then add location, merchant and, for delivering and
     * picking up, driver keys: 1 + 3 + 4 + 5 = 13 pairs here.
     */
    fun trackOrderDelivering(
            analyticsLocation: LocationInfo,
            analyticsMerchant: AnalyticsMerchant,
            orderId: String,
            analyticsSafeVehicle: VehicleInfo
    ): NamedAnalyticsEvent {
        return buildEvent(
                "food_order_delivering",
                "shop_order_delivering",
                mutableListOf<Pair<String, Any?>>().apply {
                    add("order_id" to orderId)
                    PropertyBuilder.appendLocation(this, analyticsLocation)
                    PropertyBuilder.appendMerchant(this, analyticsMerchant)
                    PropertyBuilder.appendSafeVehicle(this, analyticsSafeVehicle)
                }
        )
    }

    /**
     * Same thirteen pairs, in the same order, as trackOrderDelivering, under the picking-up names.
     */
    fun trackOrderPickingUp(
            analyticsLocation: LocationInfo,
            analyticsMerchant: AnalyticsMerchant,
            orderId: String,
            analyticsSafeVehicle: VehicleInfo
    ): NamedAnalyticsEvent {
        return buildEvent(
                "food_order_picking_up",
                "shop_order_picking_up",
                mutableListOf<Pair<String, Any?>>().apply {
                    this.add("order_id" to orderId)
                    PropertyBuilder.appendLocation(this, analyticsLocation)
                    PropertyBuilder.appendMerchant(this, analyticsMerchant)
                    PropertyBuilder.appendSafeVehicle(this, analyticsSafeVehicle)
                }
        )
    }

    /**
     * There is no vehicle group here, so the event has eight pairs: order_id, three location keys
     * and four merchant keys.
     */
    fun trackOrderPreparing(
            analyticsLocation: LocationInfo,
            analyticsMerchant: AnalyticsMerchant,
            orderId: String
    ): NamedAnalyticsEvent {
        return buildEvent(
                "food_order_preparing",
                "shop_order_preparing",
                mutableListOf<Pair<String, Any?>>().apply {
                    add("order_id" to orderId)
                    PropertyBuilder.appendLocation(this, analyticsLocation)
                    PropertyBuilder.appendMerchant(this, analyticsMerchant)
                }
        )
    }

    /**
     * Has no properties and one fixed name, and bypasses the shop flag; it is typed as the general
     * AnalyticsEvent rather than NamedAnalyticsEvent.
     */
    fun vendorFlowStart(): AnalyticsEvent {
        return NamedAnalyticsEvent.EMPTY.build("vendor_flow_start")
    }

    /**
     * Location and vehicle are both optional but are handled differently: a null location still
     * adds three null-valued keys, while a null vehicle leaves out all five driver_ keys.
     */
    fun trackContactSupport(
            analyticsLocation: LocationInfo?,
            analyticsMerchant: AnalyticsMerchant,
            orderId: String,
            analyticsSafeVehicle: VehicleInfo?
    ): NamedAnalyticsEvent {
        return buildEvent(
                "food_contact_support",
                "shop_contact_support",
                mutableListOf<Pair<String, Any?>>().apply {
                    add("order_id" to orderId)
                    PropertyBuilder.appendLocation(this, analyticsLocation)
                    PropertyBuilder.appendMerchant(this, analyticsMerchant)
                    // Example: with a null vehicle the event has eight pairs, and with a vehicle
                    // it has thirteen.
                    if (analyticsSafeVehicle != null) {
                        PropertyBuilder.appendSafeVehicle(this, analyticsSafeVehicle)
                    }
                }
        )
    }
}

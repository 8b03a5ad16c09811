/*
 * Captures every argument of a ride order together with the RideOrderViewModel. When accept
 * receives a Throwable, it hands all of them, along with that error, to
 * RideOrderViewModel.retryOrderRide. The fields are final and set once by the constructor, so each
 * accept call passes the same order data.
 */
package app.ride.di;

import com.gartara.domain.entity.dpo_card.DpoCard;
import com.gartara.domain.entity.place.Location;
import com.gartara.domain.entity.ride.OnBehalfPassengerData;
import com.gartara.domain.entity.ride.RideType;

import io.reactivex.functions.Consumer;

/**
 * Implements the raw RxJava Consumer, so accept takes Object and casts it; a value that is not a
 * Throwable throws ClassCastException.
 */
public final class RideErrorConsumer implements Consumer {
    public final String originAddress;

    public final Location originLocation;

    public final Location destinationLocation;

    public final RideType rideType;

    public final String serviceLabel;

    public final int passengerCount;

    public final String promoCode;

    public final Integer vehicleId;

    public final String notes;

    public final String currency;

    public final DpoCard card;

    public final OnBehalfPassengerData passengerData;

    public final RideOrderViewModel rideService;

    /**
     * The view model comes first in the constructor and is also passed first to retryOrderRide,
     * followed by the order fields in the same order as here.
     */
    public RideErrorConsumer(RideOrderViewModel rideService, String originAddress, Location originLocation, Location destinationLocation, RideType rideType, String serviceLabel, int passengerCount, String promoCode, Integer vehicleId, String notes, String currency, DpoCard card, OnBehalfPassengerData passengerData) {
        this.rideService = rideService;
        this.originAddress = originAddress;
        this.originLocation = originLocation;
        this.destinationLocation = destinationLocation;
        this.rideType = rideType;
        this.serviceLabel = serviceLabel;
        this.passengerCount = passengerCount;
        this.promoCode = promoCode;
        this.vehicleId = vehicleId;
        this.notes = notes;
        this.currency = currency;
        this.card = card;
        this.passengerData = passengerData;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // passengerCount is a primitive int, while vehicleId is a boxed Integer and may therefore
        // be null.
        RideOrderViewModel.retryOrderRide(this.rideService, this.originAddress, this.originLocation, this.destinationLocation, this.rideType, this.serviceLabel, this.passengerCount, this.promoCode, this.vehicleId, this.notes, this.currency, this.card, this.passengerData, (Throwable) obj);
    }
}

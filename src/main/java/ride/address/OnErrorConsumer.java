/*
 * Holds every field of one send request alongside the view model, all fixed at construction. Each
 * time accept runs, it forwards them unchanged, together with the error, to handleSendFailure. As
 * a raw Consumer it receives the error typed as Object.
 */
package ride.address;

import com.gartara.domain.entity.place.Location;
import com.gartara.domain.entity.ride.Contact;

import io.reactivex.functions.Consumer;

/**
 * Error callback that keeps every argument of a send request, so a failure is handed to
 * handleSendFailure together with the original request data.
 */
public final class OnErrorConsumer implements Consumer {
  public final SendOrderViewModel presenter;

  public final String pickupName;

  public final int rideType;

  public final Location pickupLocation;

  public final Contact pickupContact;

  public final String dropoffName;

  public final Location dropoffLocation;

  public final Contact dropoffContact;

  public final String note;

  public final String promoCode;

  public final String paymentMethod;

  public final Integer rating;

  public OnErrorConsumer(SendOrderViewModel presenter, String pickupName,
      int rideType, Location pickupLocation, Contact pickupContact, String dropoffName,
      Location dropoffLocation, Contact dropoffContact, String note, String promoCode,
      String paymentMethod, Integer rating) {
    this.presenter = presenter;
    this.pickupName = pickupName;
    this.rideType = rideType;
    this.pickupLocation = pickupLocation;
    this.pickupContact = pickupContact;
    this.dropoffName = dropoffName;
    this.dropoffLocation = dropoffLocation;
    this.dropoffContact = dropoffContact;
    this.note = note;
    this.promoCode = promoCode;
    this.paymentMethod = paymentMethod;
    this.rating = rating;
  }

  @Override
  public final void accept(Object value) {
    // The cast expects a Throwable, so any other value throws ClassCastException here. A null
    // value passes the cast and reaches handleSendFailure as null. rideType travels as an int and
    // rating as a possibly null Integer.
    presenter.handleSendFailure(pickupName, rideType, pickupLocation, pickupContact, dropoffName, dropoffLocation, dropoffContact, note, promoCode, paymentMethod, rating, (Throwable) value);
  }
}

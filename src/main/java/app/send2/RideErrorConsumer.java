/*
 * Holds, in final fields, every argument of a send request, so an RxJava error callback can retry
 * it. When the stream reports an error, accept passes all twelve stored values together with the
 * error to SendViewModel.retrySend. The values are fixed when the consumer is built, so a retry
 * reuses the original request and does not pick up later edits.
 */
package app.send2;

import com.gartara.domain.entity.place.Location;
import com.gartara.domain.entity.ride.Contact;

import io.reactivex.functions.Consumer;

/**
 * Consumer is used as a raw type, which is why accept receives Object rather than Throwable.
 */
public final class RideErrorConsumer implements Consumer {
    public final SendViewModel presenter;
    public final String originName;
    public final int originId;
    public final Location origin;
    public final Contact originContact;
    public final String destinationName;
    public final Location destination;
    public final Contact destinationContact;
    public final String note;
    public final String code;
    public final int count;
    public final int rating;
    public final String label;

    /**
     * The arguments are stored in the order retrySend expects them. Several neighbouring
     * parameters share a type (String, int, Location, Contact), so a swapped argument would
     * compile silently.
     */
    public RideErrorConsumer(SendViewModel presenter, String originName, int originId, Location origin, Contact originContact, String destinationName, Location destination, Contact destinationContact, String note, String code, int count, int rating, String label) {
        this.presenter = presenter;
        this.originName = originName;
        this.originId = originId;
        this.origin = origin;
        this.originContact = originContact;
        this.destinationName = destinationName;
        this.destination = destination;
        this.destinationContact = destinationContact;
        this.note = note;
        this.code = code;
        this.count = count;
        this.rating = rating;
        this.label = label;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object error) {
        // The cast assumes the stream delivers a Throwable, as an RxJava error callback does. Any
        // other object would raise ClassCastException here.
        this.presenter.retrySend(this.originName, this.originId, this.origin, this.originContact, this.destinationName, this.destination, this.destinationContact, this.note, this.code, this.count, this.rating, this.label, (Throwable) error);
    }
}

// Stand-in for the app's backend: the calls of sending a parcel (NewSendActivity) that differ from a
// ride's. The send's fare estimate is the ride's (GeneralRideCobraApi.getRideEstimateList with
// service_type=send, RideRoutes). The send request goes where a ride request goes
// (RideAtlaxApi.orderRide, SendRideRequestUseCase) with type regular_send or paired_send and the
// parcel's details; it is taken here so the send is recorded with them.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SendRoutes {

    private SendRoutes() {
    }

    /** Registered before RideRoutes: a send is booked as a ride is, then keeps what makes it a send. */
    static void register(Router router, State state) {
        Router rides = new Router();
        RideRoutes.register(rides, state);

        // RideAtlaxApi.orderRide({trip_request: AtlaxTripRequest {..., type, order_details: SendDetails
        // {description, sender_name, sender_phone_number, recipient_name, recipient_phone_number,
        // pickup_info, delivery_info}, order_items, stop_locations}}) -> AtlaxRideTripResponseWrapper
        // {data: trip}: the trip the ride request makes, recorded in State.rides with the request's
        // order details, order items and stops; other trip types are left to RideRoutes
        router.add("POST", "/trip_requests", c -> AuthRoutes.withUser(state, c, u -> {
            String type = c.string("trip_request", "type");
            if (type == null || !type.toLowerCase(Locale.ROOT).endsWith("_send")) return null;
            Reply reply = rides.dispatch(c);
            if (reply == null || reply.status >= 300) return reply;
            String id = JsonParser.parseString(reply.body).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
            Map<String, Object> send = null;
            for (Map<String, Object> trip : state.rides.getOrDefault(u.id, List.of())) if (id.equals(trip.get("id"))) send = trip;
            if (send == null) return reply;
            for (String key : new String[]{"order_details", "order_items", "stop_locations"}) {
                JsonElement value = c.at("trip_request", key);
                send.put(key, value == null || value.isJsonNull() ? null : BackendStub.GSON.fromJson(value, Object.class));
            }
            return Reply.data(201, BackendStub.GSON.toJsonTree(send));
        }));
    }
}

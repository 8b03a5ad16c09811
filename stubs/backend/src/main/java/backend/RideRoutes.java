// Stand-in for the app's backend: the calls of booking a ride (RideActivity and its sheets) - the
// place search (PlaceApi, TripsRequestAPI.getFrequentPlaces), the fare estimate
// (GeneralRideCobraApi), the ride request, its status and its cancel (RideAtlaxApi). Shapes follow
// the app's response classes named at each route; answers come from the request and State.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class RideRoutes {

    private RideRoutes() {
    }

    static void register(Router router, State state) {

        // PlaceApi.autocomplete(query, country_code, city) -> [PlacePredictionResponse {place_id,
        // main_text, secondary_text, address}], not enveloped: the places of the city whose name or
        // area holds the query
        router.add("GET", "/places/autocomplete", c -> AuthRoutes.withUser(state, c, u -> {
            String query = lower(c.queryFirst("query"));
            State.City city = cityNamed(state, c.queryFirst("city"));
            if (city == null) return Reply.error(422, "not_supported_location", "No service in " + c.queryFirst("city"));
            JsonArray list = new JsonArray();
            if (query.isEmpty()) return Reply.ok(list);
            for (State.Place p : state.places) {
                if (state.cityAt(p.lat, p.lon) != city) continue;
                if (!lower(p.name).contains(query) && !lower(p.area).contains(query)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("place_id", p.id);
                o.addProperty("main_text", p.name);
                o.addProperty("secondary_text", p.area);
                o.addProperty("address", address(p));
                list.add(o);
            }
            return Reply.ok(list);
        }));

        // PlaceApi.getPlaceDetails(place_id, country, city, vehicle_type, request_location)
        // -> PlaceDetailsResponse {place_id, location: {latitude, longitude, address}}; a place
        // outside the city: 400 (the app's "not available for pick-up")
        router.add("GET", "/places", c -> AuthRoutes.withUser(state, c, u -> {
            String id = c.queryFirst("place_id");
            State.Place place = null;
            for (State.Place p : state.places) if (p.id.equals(id)) place = p;
            if (place == null) return Reply.error(404, "not_found", "No place " + id);
            if (state.cityAt(place.lat, place.lon) != cityNamed(state, c.queryFirst("city"))) {
                return Reply.error(400, "out_of_service_area", place.name + " is not in " + c.queryFirst("city"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("place_id", place.id);
            o.add("location", location(place.lat, place.lon, address(place)));
            return Reply.ok(o);
        }));

        // PlaceApi.geocoder(lat, lng, country, city, vehicle_type, request_location)
        // -> [LocationWrapperResponse {location}], not enveloped: the point with the name of the
        // nearest known place of the city; outside the city: 422
        router.add("GET", "/places/geocoder", c -> AuthRoutes.withUser(state, c, u -> {
            double lat, lng;
            try {
                lat = Double.parseDouble(c.queryFirst("lat"));
                lng = Double.parseDouble(c.queryFirst("lng"));
            } catch (RuntimeException e) {
                return Reply.error(400, "invalid_location", "lat and lng are required");
            }
            State.City city = state.cityAt(lat, lng);
            if (city == null || city != cityNamed(state, c.queryFirst("city"))) {
                return Reply.error(422, "out_of_service_area", "No service at " + lat + "," + lng);
            }
            State.Place nearest = null;
            for (State.Place p : state.places) {
                if (state.cityAt(p.lat, p.lon) != city) continue;
                if (nearest == null || State.km(lat, lng, p.lat, p.lon) < State.km(lat, lng, nearest.lat, nearest.lon)) nearest = p;
            }
            JsonObject o = new JsonObject();
            o.add("location", location(lat, lng, nearest != null ? address(nearest) : city.name));
            JsonArray list = new JsonArray();
            list.add(o);
            return Reply.ok(list);
        }));

        // TripsRequestAPI.getFrequentPlaces(country_code, count) -> FrequentPlaceResponseWrapper
        // {data: [{location, frequency}]}: the places of the user's rides, most visited first
        router.add("GET", "/events/frequent-locations/{country_code}", c -> AuthRoutes.withUser(state, c, u -> {
            Map<String, JsonObject> byAddress = new HashMap<>();
            Map<String, Integer> counts = new HashMap<>();
            for (Map<String, Object> r : state.rides.getOrDefault(u.id, List.of())) {
                for (String stop : new String[]{"pickup_location", "dropoff_location"}) {
                    if (!(r.get(stop) instanceof Map)) continue;
                    JsonObject l = BackendStub.GSON.toJsonTree(r.get(stop)).getAsJsonObject();
                    String key = l.get("address").getAsString();
                    byAddress.putIfAbsent(key, location(l.get("lat").getAsDouble(), l.get("lon").getAsDouble(), key));
                    counts.merge(key, 1, Integer::sum);
                }
            }
            int count = 3;
            try {
                if (c.queryFirst("count") != null) count = Integer.parseInt(c.queryFirst("count"));
            } catch (NumberFormatException ignored) {
            }
            JsonArray data = new JsonArray();
            counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(Math.max(count, 0)).forEach(e -> {
                JsonObject o = new JsonObject();
                o.add("location", byAddress.get(e.getKey()));
                o.addProperty("frequency", e.getValue());
                data.add(o);
            });
            return Reply.data(200, data);
        }));

        // RideAtlaxApi.getNearestDrivers(location[lat], location[lon], type) -> AtlaxGetNearestDriversResponseWrapper
        // {data: [{location: {lat, lon}, vehicle_subtype}]}: the drivers of the vehicle type within
        // State.nearbyKm, nearest first
        router.add("GET", "/trackables/nearby", c -> AuthRoutes.withUser(state, c, u -> {
            double lat, lon;
            try {
                lat = Double.parseDouble(c.queryFirst("location[lat]"));
                lon = Double.parseDouble(c.queryFirst("location[lon]"));
            } catch (RuntimeException e) {
                return Reply.error(400, "invalid_location", "location[lat] and location[lon] are required");
            }
            String type = c.queryFirst("type");
            JsonArray data = new JsonArray();
            state.drivers.stream()
                    .filter(d -> type == null || d.vehicleType.equalsIgnoreCase(type))
                    .filter(d -> State.km(lat, lon, d.lat, d.lon) <= state.nearbyKm)
                    .sorted(java.util.Comparator.comparingDouble(d -> State.km(lat, lon, d.lat, d.lon)))
                    .forEach(d -> {
                        JsonObject l = new JsonObject();
                        l.addProperty("lat", d.lat);
                        l.addProperty("lon", d.lon);
                        JsonObject o = new JsonObject();
                        o.add("location", l);
                        o.addProperty("vehicle_subtype", d.vehicleSubtype);
                        data.add(o);
                    });
            return Reply.data(200, data);
        }));

        // GeneralRideCobraApi.getRideEstimateList(cityId, originLat, originLng, destinationLat,
        // destinationLng, serviceId, type, city, service_type, ...) -> RideEstimateResponseWrapperList
        // {data: [{"<vehicle>_<subtype>": RideEstimateResponse}]}, one entry per tier the city
        // serves for the type; getRideEstimate (no service_type) -> {data: {...}} with the first.
        // A stop outside the city: 422 OUT_OF_SERVICE_AREA. Each estimate is kept under its
        // price_estimate_id for the ride request.
        router.add("GET", "/rides/price-estimation", c -> AuthRoutes.withUser(state, c, u -> {
            double oLat, oLng, dLat, dLng;
            try {
                oLat = Double.parseDouble(c.queryFirst("originLat"));
                oLng = Double.parseDouble(c.queryFirst("originLng"));
                dLat = Double.parseDouble(c.queryFirst("destinationLat"));
                dLng = Double.parseDouble(c.queryFirst("destinationLng"));
            } catch (RuntimeException e) {
                return Reply.error(400, "invalid_location", "origin and destination are required");
            }
            State.City city = cityNamed(state, c.queryFirst("city"));
            if (city == null || state.cityAt(oLat, oLng) != city || state.cityAt(dLat, dLng) != city) {
                return Reply.error(422, "OUT_OF_SERVICE_AREA", "The trip is not inside " + c.queryFirst("city"));
            }
            String vehicle = "cars".equalsIgnoreCase(c.queryFirst("type")) ? "car" : "bike";
            double km = State.km(oLat, oLng, dLat, dLng);
            JsonArray list = new JsonArray();
            int position = 0;
            // A business wallet a company's central wallet backs (employee_central) pays too, at the same fare
            boolean business = false;
            for (State.Wallet w : state.wallets.getOrDefault(u.id, List.of())) {
                State.BusinessLink link = state.businessLinks.get(w.id);
                business |= link != null && "employee_central".equals(link.relationship) && w.currency.equals(city.currency);
            }
            String[] paymentTypes = business ? new String[]{"cash", "credit", "business"} : new String[]{"cash", "credit"};
            for (String[] tier : city.tiers) {
                if (!tier[0].equals(vehicle)) continue;
                double[] rate = state.fares.getOrDefault(vehicle, new double[]{0, 0});
                double fare = Math.round((rate[0] + rate[1] * km) / 100) * 100.0;
                Map<String, Object> kept = new HashMap<>();
                kept.put("fare", fare);
                kept.put("currency", city.currency);
                kept.put("vehicle_type", vehicle);
                kept.put("vehicle_subtype", tier[1]);
                kept.put("polyline", polyline(oLat, oLng, dLat, dLng));
                int id = state.addEstimate(kept);
                JsonObject e = new JsonObject();
                JsonArray payments = new JsonArray();
                for (String type : paymentTypes) {
                    JsonObject p = new JsonObject();
                    for (String k : new String[]{"original_low", "low", "high", "original_high", "original_estimate", "estimate"}) {
                        p.addProperty(k, fare);
                    }
                    p.addProperty("payment_type", type);
                    p.addProperty("discount_percent", 0.0);
                    payments.add(p);
                }
                e.add("estimates", payments);
                e.addProperty("polyline", (String) kept.get("polyline"));
                e.addProperty("duration", (int) Math.round(km / state.rideSpeedKmh * 3600));
                e.addProperty("distance", Math.round(km * 1000) / 1000.0);
                e.addProperty("currency", city.currency);
                e.add("origin", location(oLat, oLng, null));
                e.add("destination", location(dLat, dLng, null));
                e.add("voucher", com.google.gson.JsonNull.INSTANCE);
                e.addProperty("price_estimate_id", id);
                e.addProperty("vehicle_subtype", tier[1]);
                e.addProperty("display_name", tier[2]);
                e.addProperty("description", "");
                e.addProperty("icon", "");
                e.addProperty("display_position", position++);
                e.addProperty("vehicle_subtype_seat_count", vehicle.equals("car") ? 4 : 1);
                e.addProperty("is_default_tier", "standard".equals(tier[1]));
                e.add("promo_x", com.google.gson.JsonNull.INSTANCE);
                e.addProperty("is_ev_available", false);
                JsonObject entry = new JsonObject();
                entry.add(vehicle + "_" + tier[1], e);
                list.add(entry);
            }
            if (list.isEmpty()) return Reply.error(422, "OUT_OF_SERVICE_AREA", "No " + vehicle + " in " + city.name);
            return c.queryFirst("service_type") != null ? Reply.data(200, list) : Reply.data(200, list.get(0));
        }));

        // RideAtlaxApi.orderRide({trip_request: AtlaxTripRequest}) -> AtlaxRideTripResponseWrapper
        // {data: trip}: the ride is recorded in State.rides as requested (ongoing), at the fare of
        // the estimate it names; an unknown estimate: 422
        router.add("POST", "/trip_requests", c -> AuthRoutes.withUser(state, c, u -> {
            JsonObject req = c.at("trip_request") instanceof JsonObject ? (JsonObject) c.at("trip_request") : null;
            if (req == null) return Reply.error(400, "invalid_body", "trip_request is required");
            Integer estimateId = null;
            try {
                estimateId = c.at("trip_request", "metadata", "price_estimate_id").getAsInt();
            } catch (RuntimeException ignored) {
            }
            Map<String, Object> estimate = estimateId == null ? null : state.estimates.get(estimateId);
            if (estimate == null) return Reply.error(422, "invalid_price_estimate", "Unknown price estimate " + estimateId);
            String type = c.string("trip_request", "type");
            // A paired ride or send goes to the driver whose number was typed (pairing_id): a number
            // no driver of its vehicle carries is refused on pairing_id, one of another tier on vehicle_subtype
            boolean paired = type != null && type.toLowerCase(Locale.ROOT).startsWith("paired");
            String pairing = paired ? c.string("trip_request", "pairing_id") : null;
            if (paired) {
                State.Driver d = state.drivers.stream().filter(x -> x.sbNumber.equals(pairing)
                        && x.vehicleType.equals(estimate.get("vehicle_type"))).findFirst().orElse(null);
                if (d == null) return refused("pairing_id", "No driver with the number " + pairing);
                if (!d.vehicleSubtype.equals(estimate.get("vehicle_subtype"))) return refused("vehicle_subtype", "Driver " + pairing + " drives " + d.vehicleSubtype);
            }
            String now = iso(System.currentTimeMillis());
            String id = java.util.UUID.randomUUID().toString();
            Map<String, Object> pickUp = stop(req, "pickup_location", "pickup_location_address");
            Map<String, Object> dropOff = stop(req, "dropoff_location", "dropoff_location_address");
            if (pickUp == null || dropOff == null) return Reply.error(400, "invalid_location", "pickup_location and dropoff_location are required");

            Map<String, Object> customerMeta = new java.util.LinkedHashMap<>();
            customerMeta.put("sb_number", null);
            customerMeta.put("vehicle_type", estimate.get("vehicle_type"));
            customerMeta.put("vehicle_subtype", estimate.get("vehicle_subtype"));
            customerMeta.put("price_estimate_polyline", c.string("trip_request", "metadata", "price_estimate_polyline"));
            customerMeta.put("price_estimate_id", estimateId);
            Map<String, Object> customer = new java.util.LinkedHashMap<>();
            customer.put("id", u.id);
            customer.put("name", ((u.firstName == null ? "" : u.firstName) + " " + (u.lastName == null ? "" : u.lastName)).trim());
            customer.put("phone_number", "+" + u.countryCode + u.phone);
            customer.put("image_url", null);
            customer.put("metadata", customerMeta);
            Map<String, Object> payment = new java.util.LinkedHashMap<>();
            payment.put("type", c.string("trip_request", "payment_method", "type"));
            payment.put("wallet", c.at("trip_request", "payment_method", "wallet") == null ? null
                    : BackendStub.GSON.fromJson(c.at("trip_request", "payment_method", "wallet"), Map.class));

            Map<String, Object> ride = new java.util.LinkedHashMap<>();
            ride.put("id", id);
            ride.put("trip_id", id);
            ride.put("status", "requested");
            ride.put("ongoing", true);
            ride.put("is_rated", false);
            ride.put("pickup_location", pickUp);
            ride.put("dropoff_location", dropOff);
            ride.put("pickup_location_address", pickUp.get("address"));
            ride.put("dropoff_location_address", dropOff.get("address"));
            ride.put("vehicle_type", estimate.get("vehicle_type"));
            ride.put("vehicle_subtype", estimate.get("vehicle_subtype"));
            ride.put("is_pair", paired);
            ride.put("pairing_id", pairing);
            ride.put("requested_at", now);
            ride.put("type", type);
            ride.put("customer_details", customer);
            ride.put("driver_details", null);
            ride.put("payment_method", payment);
            ride.put("cancelled_by", null);
            ride.put("cancelled_at", null);
            Map<String, Object> meta = new java.util.LinkedHashMap<>();
            meta.put("price_estimate_polyline", customerMeta.get("price_estimate_polyline"));
            meta.put("price_estimate_id", estimateId);
            ride.put("metadata", meta);
            ride.put("on_behalf_of", req.get("on_behalf_of") == null || req.get("on_behalf_of").isJsonNull() ? null
                    : BackendStub.GSON.fromJson(req.get("on_behalf_of"), Map.class));
            ride.put("fare", estimate.get("fare"));
            ride.put("currency", estimate.get("currency"));
            // The same ride as the real-time status lists it (ServiceResponse {service_type, ride_details}).
            ride.put("service_type", "ride");
            Map<String, Object> details = new java.util.LinkedHashMap<>();
            details.put("id", id);
            details.put("trip_id", id);
            details.put("state", "requested");
            details.put("origin", BackendStub.GSON.fromJson(location((double) pickUp.get("lat"), (double) pickUp.get("lon"), (String) pickUp.get("address")), Map.class));
            details.put("destination", BackendStub.GSON.fromJson(location((double) dropOff.get("lat"), (double) dropOff.get("lon"), (String) dropOff.get("address")), Map.class));
            details.put("requested_at", now);
            details.put("is_pair", ride.get("is_pair"));
            details.put("vehicle_type", estimate.get("vehicle_type"));
            details.put("vehicle_subtype", estimate.get("vehicle_subtype"));
            ride.put("ride_details", details);
            state.rides.computeIfAbsent(u.id, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(ride);
            return Reply.data(201, BackendStub.GSON.toJsonTree(ride));
        }));

        // RideAtlaxApi.cancelTripRequest(id, {cancel_trip_request: {reason}}) -> AtlaxCancelTripResponseWrapper
        // {data: ...}: a ride still searching for a driver is cancelled by its passenger
        router.add("POST", "/trip_requests/{id}/cancel", c -> AuthRoutes.withUser(state, c,
                u -> cancel(state, u, c.param("id"), c.string("cancel_trip_request", "reason"), true)));

        // RideAtlaxApi.cancelTrip(id, {cancel: {reason}}) -> AtlaxServiceResponseWrapper {data: trip}:
        // a ride a driver took is cancelled by its passenger
        router.add("POST", "/trips/{id}/cancel", c -> AuthRoutes.withUser(state, c,
                u -> cancel(state, u, c.param("id"), c.string("cancel", "reason"), false)));
    }

    /** A paired request refused: 422 ErrorResponse {code, message, reason, errors: {field: [message]}}, the field telling the app why. */
    private static Reply refused(String field, String message) {
        JsonObject o = new JsonObject(), errors = new JsonObject();
        JsonArray messages = new JsonArray();
        messages.add(message);
        errors.add(field, messages);
        o.addProperty("code", 422);
        o.addProperty("message", message);
        o.addProperty("reason", field);
        o.add("errors", errors);
        return Reply.json(422, o);
    }

    /** Cancels the user's ongoing ride: status "cancelled" by the customer, no longer ongoing. */
    @SuppressWarnings("unchecked")
    private static Reply cancel(State state, State.User u, String id, String reason, boolean request) {
        Map<String, Object> ride = null;
        for (Map<String, Object> r : state.rides.getOrDefault(u.id, List.of())) if (id != null && id.equals(r.get("id"))) ride = r;
        if (ride == null) return Reply.error(404, "not_found", "No ride " + id);
        if (!Boolean.TRUE.equals(ride.get("ongoing"))) return Reply.error(422, "INVALID_RIDE_STATE_TRANSITION", "The ride is over");
        if (request != "requested".equals(ride.get("status"))) {
            return Reply.error(422, "INVALID_RIDE_STATE_TRANSITION", "The ride is " + ride.get("status"));
        }
        ride.put("status", "cancelled");
        ride.put("cancelled_by", "customer");
        ride.put("cancelled_at", iso(System.currentTimeMillis()));
        ride.put("cancel_reason", reason);
        ride.put("ongoing", false);
        // A request no driver took never became a trip: nothing to rate.
        if (request) ride.remove("trip_id");
        if (ride.get("ride_details") instanceof Map) ((Map<String, Object>) ride.get("ride_details")).put("state", "passengercancelled");
        return Reply.data(200, BackendStub.GSON.toJsonTree(ride));
    }

    /** AtlaxLocation {lat, lon, address} of a stop of the request, its address from the request. */
    private static Map<String, Object> stop(JsonObject req, String key, String addressKey) {
        if (!(req.get(key) instanceof JsonObject)) return null;
        JsonObject l = req.getAsJsonObject(key);
        if (l.get("lat") == null || l.get("lon") == null) return null;
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        m.put("lat", l.get("lat").getAsDouble());
        m.put("lon", l.get("lon").getAsDouble());
        String address = req.get(addressKey) != null && !req.get(addressKey).isJsonNull() ? req.get(addressKey).getAsString()
                : l.get("address") != null && !l.get("address").isJsonNull() ? l.get("address").getAsString() : "";
        m.put("address", address);
        return m;
    }

    /** The app's date form (NetworkModule: yyyy-MM-dd'T'HH:mm:ss.SSS'Z'), in UTC. */
    static String iso(long millis) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(new java.util.Date(millis));
    }

    /** The route between two points as an encoded polyline (Google's format). */
    static String polyline(double... latLngs) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (int i = 0; i + 1 < latLngs.length; i += 2) {
            long lat = Math.round(latLngs[i] * 1e5), lng = Math.round(latLngs[i + 1] * 1e5);
            encode(lat - lastLat, out);
            encode(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encode(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    /** LocationResponse {latitude, longitude, address}. */
    static JsonObject location(double lat, double lon, String address) {
        JsonObject o = new JsonObject();
        o.addProperty("latitude", lat);
        o.addProperty("longitude", lon);
        o.addProperty("address", address);
        return o;
    }

    private static String address(State.Place p) {
        return p.area == null || p.area.isEmpty() ? p.name : p.name + ", " + p.area;
    }

    /** The served city by its name as the app sends it (lower case). */
    private static State.City cityNamed(State state, String name) {
        for (State.City x : state.cities.values()) if (x.name.equalsIgnoreCase(name == null ? "" : name.trim())) return x;
        return null;
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }
}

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
                for (String stop : new String[]{"origin", "destination"}) {
                    if (!(r.get(stop) instanceof Map)) continue;
                    JsonObject l = BackendStub.GSON.toJsonTree(r.get(stop)).getAsJsonObject();
                    String key = String.valueOf(l.get("address"));
                    byAddress.putIfAbsent(key, location(l.get("latitude").getAsDouble(), l.get("longitude").getAsDouble(),
                            l.get("address").getAsString()));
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

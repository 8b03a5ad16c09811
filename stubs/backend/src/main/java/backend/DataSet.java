// Stand-in for the app's backend: the data set it starts with (resource backend/data.json), so that
// each run goes from the start command - places, restaurants with menus, drivers, partners and
// agents, banks, billers, inbox messages, promotion rewards, card payments and a business account
// whose staff member has a trip to approve. Loaded into State through its own add* methods.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

final class DataSet {

    private DataSet() {
    }

    @SuppressWarnings("unchecked")
    static void load(State state) {
        JsonObject d;
        try (InputStream in = DataSet.class.getResourceAsStream("data.json")) {
            d = BackendStub.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : d.getAsJsonArray("card_payment_countries")) state.cardPaymentCountries.add(e.getAsString());
        for (Map.Entry<String, JsonElement> fee : d.getAsJsonObject("food_delivery_fees").entrySet()) state.foodDeliveryFees.put(fee.getKey(), fee.getValue().getAsDouble());
        for (JsonElement e : d.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            state.addPlace(s(p, "name"), s(p, "area"), n(p, "lat"), n(p, "lon"));
        }
        for (JsonElement e : d.getAsJsonArray("restaurants")) {
            JsonObject r = e.getAsJsonObject();
            State.Merchant m = state.addMerchant(state.cities.get(s(r, "city")), s(r, "name"), s(r, "type"), n(r, "lat"), n(r, "lon"));
            m.address = s(r, "address");
            for (JsonElement c : r.getAsJsonArray("cuisines")) m.cuisines.put(UUID.randomUUID().toString(), c.getAsString());
            for (JsonElement x : r.getAsJsonArray("menu")) {
                JsonObject dish = x.getAsJsonObject();
                m.addDish(s(dish, "category"), s(dish, "name"), s(dish, "description"), n(dish, "price"));
            }
        }
        for (JsonElement e : d.getAsJsonArray("drivers")) {
            JsonObject x = e.getAsJsonObject();
            State.Driver driver = state.addDriver(s(x, "name"), s(x, "vehicle_type"), s(x, "vehicle_subtype"), n(x, "lat"), n(x, "lon"));
            driver.sbNumber = s(x, "sb_number");
            if (x.has("vehicle_details")) driver.vehicleDetails = BackendStub.GSON.fromJson(x.get("vehicle_details"), Map.class);
        }
        for (JsonElement e : d.getAsJsonArray("partners")) {
            JsonObject x = e.getAsJsonObject();
            State.Partner p = state.addPartner(s(x, "name"), s(x, "type"), n(x, "lat"), n(x, "lon"));
            p.phoneNumber = s(x, "phone");
            p.till = s(x, "till");
            p.area = s(x, "area");
        }
        for (Map.Entry<String, JsonElement> s : d.getAsJsonObject("mobile_money_subscribers").entrySet()) {
            state.subscribers.put(s.getKey(), s.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> country : d.getAsJsonObject("banks").entrySet()) {
            Map<Long, String> banks = state.banks.computeIfAbsent(country.getKey(), k -> new LinkedHashMap<>());
            for (Map.Entry<String, JsonElement> b : country.getValue().getAsJsonObject().entrySet()) {
                banks.put(Long.parseLong(b.getKey()), b.getValue().getAsString());
            }
        }
        // Each biller gets the ids the bill payment's calls name it and its services by.
        for (Map.Entry<String, JsonElement> country : d.getAsJsonObject("billers").entrySet()) {
            Map<String, List<Map<String, Object>>> categories = state.billers.computeIfAbsent(country.getKey(), k -> new LinkedHashMap<>());
            for (Map.Entry<String, JsonElement> category : country.getValue().getAsJsonObject().entrySet()) {
                List<Map<String, Object>> list = categories.computeIfAbsent(category.getKey(), k -> new CopyOnWriteArrayList<>());
                for (JsonElement e : category.getValue().getAsJsonArray()) {
                    Map<String, Object> b = BackendStub.GSON.fromJson(e, Map.class);
                    b.put("id", UUID.randomUUID().toString());
                    b.put("category", category.getKey());
                    for (Map<String, Object> service : (List<Map<String, Object>>) b.get("services")) service.put("id", UUID.randomUUID().toString());
                    list.add(b);
                }
            }
        }
        int id = 0;
        for (Map.Entry<String, JsonElement> city : d.getAsJsonObject("communications").entrySet()) {
            List<Map<String, Object>> list = state.communications.computeIfAbsent(Integer.parseInt(city.getKey()), k -> new CopyOnWriteArrayList<>());
            for (JsonElement e : city.getValue().getAsJsonArray()) {
                Map<String, Object> m = BackendStub.GSON.fromJson(e, Map.class);
                m.put("id", ++id);
                list.add(m);
            }
        }
        for (JsonElement e : d.getAsJsonArray("promo_rewards")) {
            Map<String, Object> r = BackendStub.GSON.fromJson(e, Map.class);
            r.put("id", UUID.randomUUID().toString());
            state.everyonesPromoRewards.add(r);
        }
        for (JsonElement e : d.getAsJsonArray("vouchers")) {
            Map<String, Object> v = BackendStub.GSON.fromJson(e, Map.class);
            state.vouchers.put((String) v.get("code"), v);
        }
        for (JsonElement e : d.getAsJsonArray("rating_breakdowns")) {
            Map<String, Object> b = BackendStub.GSON.fromJson(e, Map.class);
            List<Map<String, Object>> words = new java.util.ArrayList<>();
            for (Object w : (List<?>) b.remove("words")) words.add(Map.of("id_pk", ++id, "word_id", UUID.randomUUID().toString(), "word", w));
            b.put("wordsEntities", words);
            b.put("id_pk", ++id);
            b.put("rating_break_down_id", UUID.randomUUID().toString());
            state.ratingBreakdowns.add(b);
        }
        business(state, d.getAsJsonObject("business"));
    }

    /**
     * The business account: a business wallet drawing on its company's central wallet, whose trips
     * it approves, and a staff member of the company whose trip awaits approval.
     */
    private static void business(State state, JsonObject b) {
        State.User me = user(state, b.getAsJsonObject("account"));
        JsonObject companyData = b.getAsJsonObject("company");
        State.User company = user(state, companyData);
        State.City city = state.homeCity(company);
        State.Wallet central = state.addWallet(company, "Company wallet", city.currency, "business", true);
        central.balance = n(companyData, "balance");
        state.addBusinessWallet(me, central).approvers.add(me.id);
        JsonObject staffData = b.getAsJsonObject("staff");
        State.User staff = user(state, staffData);
        State.BusinessLink theirs = state.addBusinessWallet(staff, central);
        JsonObject r = b.getAsJsonObject("request");
        Map<String, Object> trip = new LinkedHashMap<>();
        trip.put("wallet", Map.of("id", "0", "denarius_id", theirs.wallet.id, "business_wallet_id", theirs.wallet.id));
        trip.put("pickup_location", BackendStub.GSON.fromJson(r.get("pickup"), Map.class));
        trip.put("dropoff_location", BackendStub.GSON.fromJson(r.get("dropoff"), Map.class));
        trip.put("vehicle_type", s(r, "vehicle_type"));
        trip.put("vehicle_subtype", s(r, "vehicle_subtype"));
        trip.put("type", "regular_ride");
        trip.put("min_price", n(r, "min_price"));
        trip.put("high_price", n(r, "high_price"));
        trip.put("currency", s(r, "currency"));
        trip.put("requester_name", staff.firstName + " " + staff.lastName);
        trip.put("requester_phone_number", "+" + staff.countryCode + staff.phone);
        trip.put("requester_image", "");
        trip.put("trip_request_meta_data", Map.of("price_estimate_id", 0, "price_estimate_polyline", "",
                "business_wallet_id", central.id, "trip_notes", s(r, "notes")));
        trip.put("lock_tiers", true);
        trip.put("lock_location", true);
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("request_uuid", UUID.randomUUID().toString());
        request.put("individual_uuid", staff.id);
        request.put("city", s(r, "city"));
        request.put("country", s(r, "country"));
        request.put("status", "pending");
        request.put("business_uuid", central.id);
        request.put("trip_data", trip);
        request.put("expiry_timestamp", s(r, "expiry_timestamp"));
        request.put("created_at", s(r, "created_at"));
        request.put("allowed_requests", List.of(s(r, "vehicle_subtype")));
        state.businessRequests.add(request);
    }

    /** An account that has signed up: its name, gender and the accepted terms and privacy policy. */
    private static State.User user(State state, JsonObject o) {
        State.User u = state.addUser(s(o, "country_code"), s(o, "phone"), "passenger");
        u.firstName = s(o, "first_name");
        u.lastName = s(o, "last_name");
        u.gender = s(o, "gender");
        if (o.has("email")) u.email = s(o, "email");
        u.acceptedTos = true;
        u.acceptedPp = true;
        return u;
    }

    private static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static double n(JsonObject o, String key) {
        return o.get(key).getAsDouble();
    }
}

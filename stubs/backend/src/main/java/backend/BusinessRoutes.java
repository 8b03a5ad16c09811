// Stand-in for the app's backend: the calls of the Activity tab's order details
// (TripsRequestAPI.getTripHistoryByUUID) and of business trips - the business wallet's summary
// (DenariusWalletApi.getBusinessWalletSummary) and the approval requests (BusinessTripApi). Shapes
// follow the app's response classes named at each route; answers come from the request and State.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class BusinessRoutes {

    private BusinessRoutes() {
    }

    static void register(Router router, State state) {

        // TripsRequestAPI.getTripHistoryByUUID(uuid) -> TripHistoryDetailsResponseWrapper {data:
        // {id, status, type, requested_at, vehicle_type, vehicle_subtype, currency, bill, ...}}: one
        // of the user's finished orders (State.orders, {ride_order, service_type}), with the ride's
        // own fields when State.rides holds it; unknown: 404
        router.add("GET", "/events/trips/history/{uuid}", c -> AuthRoutes.withUser(state, c, u -> {
            String id = c.param("uuid");
            Map<String, Object> order = null;
            for (Map<String, Object> o : state.orders.getOrDefault(u.id, List.of())) {
                if (o.get("ride_order") instanceof Map && id.equals(((Map<?, ?>) o.get("ride_order")).get("trip_uuid"))) order = o;
            }
            if (order == null) return Reply.error(404, "not_found", "No order " + id);
            Map<?, ?> ride = (Map<?, ?>) order.get("ride_order");
            JsonObject data = new JsonObject();
            for (Map<String, Object> r : state.rides.getOrDefault(u.id, List.of())) {
                if (id.equals(r.get("id"))) data = BackendStub.GSON.toJsonTree(r).getAsJsonObject();
            }
            // The driver's id (driver_uuid), as the rating of the trip sends it
            if (data.get("driver_details") instanceof JsonObject) data.add("driver_uuid", data.getAsJsonObject("driver_details").get("id"));
            // and its pick-up and drop-off as the details name them
            if (data.has("pickup_location")) data.add("origin_location", data.get("pickup_location"));
            if (data.has("dropoff_location")) data.add("destination_location", data.get("dropoff_location"));
            data.addProperty("id", id);
            data.addProperty("status", String.valueOf(ride.get("status")));
            data.addProperty("type", String.valueOf(order.get("service_type")));
            data.addProperty("requested_at", String.valueOf(ride.get("requested_at")));
            if (ride.get("completed_at") != null) data.addProperty("ended_at", String.valueOf(ride.get("completed_at")));
            if (ride.get("picked_up_at") != null) data.addProperty("started_at", String.valueOf(ride.get("picked_up_at")));
            data.addProperty("vehicle_type", String.valueOf(ride.get("vehicle_type")));
            data.addProperty("vehicle_subtype", String.valueOf(ride.get("vehicle_subtype")));
            if (ride.get("points") != null) data.add("points", BackendStub.GSON.toJsonTree(ride.get("points")));
            if (ride.get("receipt") instanceof Map) {
                Map<?, ?> receipt = (Map<?, ?>) ride.get("receipt");
                data.addProperty("currency", String.valueOf(receipt.get("currency")));
                JsonObject bill = new JsonObject();
                bill.add("total_charge", BackendStub.GSON.toJsonTree(receipt.get("total_charge")));
                bill.add("order_total", BackendStub.GSON.toJsonTree(receipt.get("order_total")));
                bill.add("total", BackendStub.GSON.toJsonTree(receipt.get("order_total")));
                // the fare's parts, as the ride's bill gave them (base_fare, distance_charge: base_price, distance)
                for (String[] k : new String[][]{{"base_price", "base_fare"}, {"duration_charge", "duration_charge"}, {"distance", "distance_charge"}, {"sub_total", "sub_total"}, {"rounding", "rounding"}}) bill.add(k[0], BackendStub.GSON.toJsonTree(receipt.get(k[1])));
                bill.add("payment_methods", BackendStub.GSON.toJsonTree(receipt.get("payment_methods")));
                bill.add("institution", BackendStub.GSON.toJsonTree(receipt.get("institution")));
                bill.add("telco_institution", BackendStub.GSON.toJsonTree(receipt.get("telco_institution")));
                data.add("bill", bill);
            }
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.addProperty("status", 200);
            return Reply.ok(o);
        }));

        // DenariusWalletApi.getBusinessWalletSummary(walletUUID) -> CentralWalletResponseWrapper {data:
        // {destination_wallet, destination_wallet_limit_balances, source_wallet_limit, relationship,
        // source_wallet}}: the user's business wallet and the central wallet it draws on
        router.add("GET", "/wallets/{walletUUID}/business_wallet_summary", c -> AuthRoutes.withUser(state, c, u -> {
            State.BusinessLink link = ownLink(state, u, c.param("walletUUID"));
            if (link == null) return Reply.error(404, "not_found", "No business wallet " + c.param("walletUUID"));
            JsonObject data = new JsonObject();
            data.add("destination_wallet", summaryWallet(link.wallet));
            data.add("destination_wallet_limit_balances", new JsonArray());
            JsonObject rule = new JsonObject();
            rule.addProperty("channel", "all");
            rule.addProperty("interval", "transaction");
            rule.addProperty("max_amount", (int) link.central.maxBalance);
            rule.addProperty("max_count", Integer.MAX_VALUE);
            rule.addProperty("min_amount", 0);
            rule.addProperty("transaction_type", "payment");
            rule.addProperty("requires_approval", link.requiresApproval);
            JsonArray rules = new JsonArray();
            rules.add(rule);
            JsonObject profile = new JsonObject();
            profile.addProperty("account_segment", "business");
            profile.addProperty("account_type", "company");
            profile.addProperty("currency", link.central.currency);
            profile.addProperty("id", link.central.id);
            profile.add("rules", rules);
            profile.addProperty("wallet_type", link.central.type);
            data.add("source_wallet_limit", profile);
            data.addProperty("relationship", link.relationship);
            data.add("source_wallet", summaryWallet(link.central));
            return Reply.data(200, data);
        }));

        // BusinessTripApi.createTripApprovalRequest({trip_data, city, country, business_uuid})
        // -> BusinessTripApprovalResponse {request_uuid}, not enveloped
        router.add("POST", "/dius/trip-approval/create", c -> AuthRoutes.withUser(state, c, u -> {
            JsonElement body = c.json();
            if (!body.isJsonObject()) return Reply.error(400, "invalid_request", "A trip approval request is required");
            Object created = create(state, u, body.getAsJsonObject());
            return created instanceof Reply ? (Reply) created : Reply.json(201, (JsonObject) created);
        }));

        // BusinessTripApi.createBulkTripApprovalRequest({tripRequests: [request]})
        // -> [BusinessTripApprovalResponse {request_uuid}], not enveloped; all or none
        router.add("POST", "/dius/trip-approval/bulk-create", c -> AuthRoutes.withUser(state, c, u -> {
            JsonElement list = c.at("tripRequests");
            if (list == null || !list.isJsonArray()) return Reply.error(400, "invalid_request", "tripRequests is required");
            for (JsonElement e : list.getAsJsonArray()) {
                Reply invalid = e.isJsonObject() ? invalid(state, u, e.getAsJsonObject()) : Reply.error(400, "invalid_request", "Not a request");
                if (invalid != null) return invalid;
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : list.getAsJsonArray()) out.add((JsonObject) create(state, u, e.getAsJsonObject()));
            return Reply.json(201, out);
        }));

        // BusinessTripApi.getBusinessTripRequestsForIndividual(business_wallet_uuid, status, page,
        // limit, order) -> BusinessRequestsListResponseWrapper {data, total, page, limit}: the user's
        // own requests from that business wallet
        router.add("GET", "/dius/trip-approval/individual/requests", c -> AuthRoutes.withUser(state, c, u -> {
            String wallet = c.queryFirst("business_wallet_uuid");
            if (ownLink(state, u, wallet) == null) return Reply.error(404, "not_found", "No business wallet " + wallet);
            List<Map<String, Object>> match = new ArrayList<>();
            for (Map<String, Object> r : state.businessRequests) {
                if (u.id.equals(r.get("individual_uuid")) && wallet.equals(businessWalletOf(r)) && hasStatus(c, r)) match.add(r);
            }
            return Reply.ok(page(c, match));
        }));

        // BusinessTripApi.getBusinessTripRequestsForApproval(status, page, limit, order)
        // -> BusinessRequestsListResponseWrapper: the requests of the businesses the user approves
        // for; not an approver: 406, which the app takes as "not an admin" and asks for its own
        router.add("GET", "/dius/trip-approval/approver/requests", c -> AuthRoutes.withUser(state, c, u -> {
            List<String> centrals = new ArrayList<>();
            for (State.BusinessLink l : state.businessLinks.values()) if (l.approvers.contains(u.id)) centrals.add(l.central.id);
            if (centrals.isEmpty()) return Reply.error(406, "not_an_approver", "The account approves no business trips");
            List<Map<String, Object>> match = new ArrayList<>();
            for (Map<String, Object> r : state.businessRequests) {
                if (centrals.contains(String.valueOf(r.get("business_uuid"))) && hasStatus(c, r)) match.add(r);
            }
            return Reply.ok(page(c, match));
        }));

        // BusinessTripApi.updateBusinessTripRequestState({request_uuid, status, trip_data: {lock_tiers,
        // lock_location}}) -> BusinessTripApprovalResponse {request_uuid}: an approver approves or
        // rejects a pending request; its requester may cancel it
        router.add("POST", "/dius/trip-approval/action", c -> AuthRoutes.withUser(state, c, u -> {
            String id = c.string("request_uuid");
            String status = c.string("status") == null ? "" : c.string("status").toLowerCase(Locale.ROOT);
            Map<String, Object> request = null;
            for (Map<String, Object> r : state.businessRequests) if (String.valueOf(r.get("request_uuid")).equals(id)) request = r;
            if (request == null) return Reply.error(404, "not_found", "No request " + id);
            boolean approver = false;
            for (State.BusinessLink l : state.businessLinks.values()) {
                approver |= l.central.id.equals(request.get("business_uuid")) && l.approvers.contains(u.id);
            }
            boolean owner = u.id.equals(request.get("individual_uuid"));
            if (!(status.equals("cancelled") ? owner || approver : approver && (status.equals("approved") || status.equals("rejected")))) {
                return Reply.error(403, "forbidden", "The account cannot set the request " + status);
            }
            if (!"pending".equals(request.get("status"))) return Reply.error(422, "invalid_state", "The request is " + request.get("status"));
            request.put("status", status);
            Boolean tiers = c.bool("trip_data", "lock_tiers"), location = c.bool("trip_data", "lock_location");
            @SuppressWarnings("unchecked")
            Map<String, Object> trip = (Map<String, Object>) request.get("trip_data");
            if (tiers != null) trip.put("lock_tiers", tiers);
            if (location != null) trip.put("lock_location", location);
            JsonObject o = new JsonObject();
            o.addProperty("request_uuid", id);
            return Reply.ok(o);
        }));
    }

    /** The user's business link for the wallet id, or null. */
    private static State.BusinessLink ownLink(State state, State.User u, String walletId) {
        State.BusinessLink link = walletId == null ? null : state.businessLinks.get(walletId);
        if (link == null) return null;
        for (State.Wallet w : state.wallets.getOrDefault(u.id, List.of())) if (w == link.wallet) return link;
        return null;
    }

    /** Why the request cannot be filed (a reply), or null: it must name one of the user's business
     * wallets and the central wallet that one draws on. */
    private static Reply invalid(State state, State.User u, JsonObject request) {
        JsonElement wallet = path(request, "trip_data", "wallet", "business_wallet_id");
        State.BusinessLink link = ownLink(state, u, wallet == null ? null : wallet.getAsString());
        if (link == null) return Reply.error(422, "invalid_wallet", "trip_data.wallet.business_wallet_id names no business wallet of the account");
        JsonElement central = request.get("business_uuid");
        if (central == null || central.isJsonNull() || !link.central.id.equals(central.getAsString())) {
            return Reply.error(422, "invalid_business", "business_uuid is not the wallet's central wallet");
        }
        return null;
    }

    /** Files the request (the reply on an invalid one) and answers {request_uuid}. */
    @SuppressWarnings("unchecked")
    private static Object create(State state, State.User u, JsonObject request) {
        Reply invalid = invalid(state, u, request);
        if (invalid != null) return invalid;
        Map<String, Object> r = new java.util.LinkedHashMap<>();
        String id = UUID.randomUUID().toString();
        long now = System.currentTimeMillis();
        Map<String, Object> trip = BackendStub.GSON.fromJson(request.get("trip_data"), Map.class);
        r.put("request_uuid", id);
        r.put("individual_uuid", u.id);
        r.put("city", string(request, "city"));
        r.put("country", string(request, "country"));
        r.put("status", "pending");
        r.put("business_uuid", string(request, "business_uuid"));
        r.put("trip_data", trip);
        r.put("expiry_timestamp", iso(now + 24 * 3600 * 1000L));
        r.put("created_at", iso(now));
        r.put("allowed_requests", List.of(String.valueOf(trip.get("vehicle_subtype"))));
        state.businessRequests.add(r);
        JsonObject o = new JsonObject();
        o.addProperty("request_uuid", id);
        return o;
    }

    private static String businessWalletOf(Map<String, Object> request) {
        Object trip = request.get("trip_data");
        Object wallet = trip instanceof Map ? ((Map<?, ?>) trip).get("wallet") : null;
        return wallet instanceof Map ? String.valueOf(((Map<?, ?>) wallet).get("business_wallet_id")) : null;
    }

    private static boolean hasStatus(Call c, Map<String, Object> request) {
        String status = c.queryFirst("status");
        return status == null || status.isBlank() || status.equalsIgnoreCase(String.valueOf(request.get("status")));
    }

    /** One page of the requests, newest first unless order=ASC. */
    private static JsonObject page(Call c, List<Map<String, Object>> match) {
        if (!"ASC".equalsIgnoreCase(c.queryFirst("order"))) java.util.Collections.reverse(match);
        int page = Math.max(1, c.intQuery("page", 1)), limit = Math.max(1, c.intQuery("limit", 20));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * limit; i < match.size() && i < page * limit; i++) data.add(BackendStub.GSON.toJsonTree(match.get(i)));
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("total", match.size());
        o.addProperty("page", page);
        o.addProperty("limit", limit);
        return o;
    }

    /** CentralWalletDestinationWalletResponse / CentralWalletSourceWalletResponse of a wallet. */
    private static JsonObject summaryWallet(State.Wallet w) {
        JsonObject o = new JsonObject();
        o.addProperty("balance", (int) w.balance);
        o.addProperty("blocked_balance", (int) w.blockedBalance);
        o.addProperty("currency", w.currency);
        o.addProperty("id", w.id);
        o.addProperty("is_main_wallet", w.main);
        o.addProperty("max_balance", (int) w.maxBalance);
        o.addProperty("status", w.status);
        o.addProperty("type", w.type);
        return o;
    }

    private static JsonElement path(JsonObject o, String... keys) {
        JsonElement e = o;
        for (String k : keys) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(k);
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The date form the app's asUTCDate reads: six fraction digits and a literal Z. */
    private static String iso(long millis) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'", Locale.ROOT);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(new java.util.Date(millis));
    }
}

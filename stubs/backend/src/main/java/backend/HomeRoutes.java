// Stand-in for the app's backend: the calls the home makes on launch (MainActivity, HomeFragment and
// their view models) - wallets and their balance, news, promotions, passenger stats, vehicle tiers,
// the last ride and bill, real-time status and interest on the wallet. Shapes follow the app's
// response classes named at each route; answers come from the request and State.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(Router router, State state) {

        // DenariusWalletApi.getWallets(status, currency) -> DenariusWalletResponseWrapper {data: [wallet]}
        router.add("GET", "/wallets", c -> AuthRoutes.withUser(state, c, u -> {
            String currency = c.queryFirst("currency");
            if (currency == null || currency.isBlank()) return Reply.error(400, "invalid_currency", "currency is required");
            String status = c.queryFirst("status");
            JsonArray data = new JsonArray();
            for (State.Wallet w : state.wallets.getOrDefault(u.id, List.of())) {
                if (w.currency.equalsIgnoreCase(currency) && (status == null || status.equalsIgnoreCase(w.status))) {
                    data.add(wallet(w));
                }
            }
            return Reply.data(200, data);
        }));

        // DenariusWalletApi.createWallets({wallet: {name, currency, is_main_wallet}})
        // -> DenariusDefaultWalletResponseWrapper {data: wallet}; a currency no served city uses: 422.
        router.add("POST", "/wallets", c -> AuthRoutes.withUser(state, c, u -> {
            String currency = c.string("wallet", "currency");
            boolean served = false;
            for (State.City city : state.cities.values()) served |= city.currency.equalsIgnoreCase(currency);
            if (!served) return Reply.error(422, "invalid_currency", "Currency " + currency + " is not served");
            String name = c.string("wallet", "name");
            Boolean main = c.bool("wallet", "is_main_wallet");
            State.Wallet w = state.addWallet(u, name != null ? name : currency.toUpperCase(Locale.ROOT) + " wallet",
                    currency, "standard", Boolean.TRUE.equals(main));
            return Reply.data(201, wallet(w));
        }));

        // NewsApi.getNews(city_id) -> NewsResponseWrapper {data: {title, summary, summary_image,
        // description, description_image}}
        router.add("GET", "/news/get_news/{city_id}/passenger", c -> {
            int id;
            try {
                id = Integer.parseInt(c.param("city_id"));
            } catch (NumberFormatException e) {
                return Reply.error(400, "invalid_city", "Bad city id " + c.param("city_id"));
            }
            Map<String, String> item = state.news.get(id);
            if (item == null) return Reply.error(404, "not_found", "No news for city " + id);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"title", "summary", "summary_image", "description", "description_image"}) {
                o.addProperty(k, item.getOrDefault(k, ""));
            }
            return Reply.data(200, o);
        });

        // PromoApi.getAllUserPromos(user_uuid, service_type) -> PromoResponseWrapper {data: [promo]}:
        // all the user's active promos (the app asks with "send" and picks its ride promos from the
        // answer, PromoKt, and payment methods lists them all)
        router.add("GET", "/voucher/active-promos-all/{user_uuid}", c -> forPathUser(state, c, u -> {
            JsonArray data = new JsonArray();
            for (Map<String, Object> p : state.promos.getOrDefault(u.id, List.of())) data.add(json(p));
            return Reply.data(200, data);
        }));

        // PromoApi.getPromoXRewards(user_uuid, limit, offset, is_earned, country_iso_code)
        // -> PromoXRewardsResponseWrapping {data: [reward]}, one page
        router.add("GET", "/voucher/promo-tracker/promotion-list/{user_uuid}", c -> forPathUser(state, c, u -> {
            String earned = c.queryFirst("is_earned");
            String country = c.queryFirst("country_iso_code");
            List<Map<String, Object>> match = new ArrayList<>();
            List<Map<String, Object>> rewards = new ArrayList<>(state.promoRewards.getOrDefault(u.id, List.of()));
            State.City home = state.homeCity(u);
            for (Map<String, Object> r : state.everyonesPromoRewards) {
                if (home != null && home.countryIsoCode.equals(r.get("country_iso_code"))) rewards.add(r);
            }
            for (Map<String, Object> r : rewards) {
                if (earned != null && !earned.equalsIgnoreCase(String.valueOf(r.get("is_earned")))) continue;
                Object rc = r.get("country_iso_code");
                if (country != null && !country.isEmpty() && rc != null && !country.equalsIgnoreCase(rc.toString())) continue;
                match.add(r);
            }
            int offset = c.intQuery("offset", 0), limit = c.intQuery("limit", match.size());
            JsonArray data = new JsonArray();
            for (int i = Math.max(offset, 0); i < match.size() && i < offset + limit; i++) data.add(json(match.get(i)));
            return Reply.data(200, data);
        }));

        // PromoApi.redeemingVoucher(code) (PATCH voucher/attach/{code}) -> PromoXDetailsResponseWrapper
        // {data: {id, value, discount_percentage, max_discount_amount, use_count, expiry_date,
        // user_uuid, promotion_id, target_count, service_type_name, vehicle_type, vehicle_subtype,
        // cashless_only, type}}: the promo code (State.vouchers) becomes one of the user's active
        // promos; a code that is none: 404, one the user has already: 422
        router.add("PATCH", "/voucher/attach/{code}", c -> AuthRoutes.withUser(state, c, u -> {
            Map<String, Object> v = state.vouchers.get(c.param("code").trim().toUpperCase(Locale.ROOT));
            if (v == null) return Reply.error(404, "invalid_code", "No promo code " + c.param("code"));
            List<Map<String, Object>> mine = state.promos.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>());
            for (Map<String, Object> p : mine) {
                if (v.get("code").equals(p.get("code"))) return Reply.error(422, "promo_used", "The promo code is in use");
            }
            Map<String, Object> promo = new LinkedHashMap<>(v);
            promo.put("user_promo_code_id", UUID.randomUUID().toString());
            promo.put("use_count", 0);
            mine.add(promo);
            JsonObject o = json(promo).getAsJsonObject();
            o.addProperty("id", (String) promo.get("user_promo_code_id"));
            o.addProperty("user_uuid", u.id);
            o.addProperty("promotion_id", (String) v.get("code"));
            o.add("service_type_name", o.get("service_type"));
            return Reply.data(200, o);
        }));

        // PromoApi.getSplashPromo(user_uuid) -> PromoXResponseWrapper {data: promo}; none: 404
        router.add("GET", "/voucher/promo-tracker/splash/{user_uuid}", c -> forPathUser(state, c, u -> {
            Map<String, Object> p = state.splashPromos.get(u.id);
            return p == null ? Reply.error(404, "not_found", "No promotion for the user") : Reply.data(200, json(p));
        }));

        // UserApi.getStats() -> StatsResponse {totalRides, totalPayments}, not enveloped: the rides
        // and sends that ended (a cancelled one is no successful service)
        router.add("GET", "/users/passenger-stats", c -> AuthRoutes.withUser(state, c, u -> {
            int rides = 0;
            for (Map<String, Object> r : state.rides.getOrDefault(u.id, List.of())) if ("ended".equals(r.get("status"))) rides++;
            JsonObject o = new JsonObject();
            o.addProperty("totalRides", rides);
            o.addProperty("totalPayments", state.payments.getOrDefault(u.id, 0));
            return Reply.ok(o);
        }));

        // NormeDorApi.getNormeDorMappings(city) -> NormeDorMappingDataResponse {data: {bike: [], car: []}}
        router.add("GET", "/rides/vehicle-mappings", c -> {
            String name = c.queryFirst("city");
            State.City city = null;
            for (State.City x : state.cities.values()) if (x.name.equalsIgnoreCase(name == null ? "" : name.trim())) city = x;
            if (city == null) return Reply.error(404, "not_found", "No vehicles in " + name);
            JsonObject lists = new JsonObject();
            lists.add("bike", new JsonArray());
            lists.add("car", new JsonArray());
            int position = 0;
            for (String[] t : city.tiers) {
                JsonObject m = new JsonObject();
                m.addProperty("vehicle_type", t[0]);
                m.addProperty("vehicle_sub_type", t[1]);
                m.addProperty("service_type", "RIDE");
                m.addProperty("vehicle_sub_type_icon_url", "");
                m.addProperty("vehicle_sub_type_display_position", String.valueOf(position++));
                m.addProperty("vehicle_sub_type_display_name", t[2]);
                JsonArray list = lists.getAsJsonArray(t[0]);
                if (list != null) list.add(m);
            }
            return Reply.data(200, lists);
        });

        // RideAtlaxApi.getWhereIAm(location[lat], location[lon]) -> WhereIAmResponseWrapper {data:
        // {country, city}} in the lower-case form the settings address takes; outside every served city: 404
        router.add("GET", "/trackables/whereami", c -> {
            double lat, lon;
            try {
                lat = Double.parseDouble(c.queryFirst("location[lat]"));
                lon = Double.parseDouble(c.queryFirst("location[lon]"));
            } catch (RuntimeException e) {
                return Reply.error(400, "invalid_location", "location[lat] and location[lon] are required");
            }
            State.City city = state.cityAt(lat, lon);
            if (city == null) return Reply.error(404, "not_supported_location", "No service at " + lat + "," + lon);
            JsonObject o = new JsonObject();
            o.addProperty("country", city.countryIsoCode.toLowerCase(Locale.ROOT));
            o.addProperty("city", city.name.toLowerCase(Locale.ROOT));
            return Reply.data(200, o);
        });

        // RatingServiceApi.getLastRide() -> LastTripResponse {data: {trip_id, is_rated}}; no ride: 404
        router.add("GET", "/rating/get-user-last-ride", c -> AuthRoutes.withUser(state, c, u -> {
            Map<String, Object> last = null;
            for (Map<String, Object> r : state.rides.getOrDefault(u.id, List.of())) {
                if (!isOngoing(r) && r.get("trip_id") != null) last = r;
            }
            if (last == null) return Reply.error(404, "not_found", "No finished ride");
            JsonObject o = new JsonObject();
            o.addProperty("trip_id", String.valueOf(last.get("trip_id")));
            o.addProperty("is_rated", Boolean.TRUE.equals(last.get("is_rated")));
            return Reply.data(200, o);
        }));

        // OrderCobraApi.checkLastMpesaBill() -> LastMpesaResponseWraper {bill: {ride_uuid, total,
        // billing_payload}, mpesa_status, currency, telco_institution}; no billed ride: 404
        router.add("GET", "/rides/last-bill", c -> AuthRoutes.withUser(state, c, u -> {
            Map<String, Object> last = null;
            for (Map<String, Object> r : state.rides.getOrDefault(u.id, List.of())) if (r.get("bill") != null) last = r;
            if (last == null) return Reply.error(404, "not_found", "No bill");
            JsonObject o = new JsonObject();
            o.add("bill", BackendStub.GSON.toJsonTree(last.get("bill")));
            o.add("mpesa_status", BackendStub.GSON.toJsonTree(last.get("mpesa_status")));
            o.add("currency", BackendStub.GSON.toJsonTree(last.get("currency")));
            o.add("telco_institution", BackendStub.GSON.toJsonTree(last.get("telco_institution")));
            return Reply.ok(o);
        }));

        // RealTimeStatusApi.getRealTimeStatus() -> RealTimeStatusResponse {ongoing_orders,
        // driver_locations, top_up_transaction, top_up_notification}, not enveloped
        router.add("GET", "/passengers/real-time-notifications", c -> AuthRoutes.withUser(state, c, u -> {
            JsonArray ongoing = new JsonArray();
            for (Map<String, Object> r : state.rides.getOrDefault(u.id, List.of())) if (isOngoing(r)) ongoing.add(json(r));
            JsonObject o = new JsonObject();
            o.add("ongoing_orders", ongoing);
            o.add("driver_locations", new JsonArray());
            o.add("top_up_transaction", JsonNull.INSTANCE);
            o.add("top_up_notification", JsonNull.INSTANCE);
            return Reply.ok(o);
        }));

        // RideAtlaxApi.getCurrentTrip() ("/api/v2/bound_trips") -> AtlaxListServiceResponseWrapper
        // {data: [trip]}: the user's ongoing rides; the real-time refresh at launch asks for them
        router.add("GET", "/v2/bound_trips", c -> AuthRoutes.withUser(state, c, u -> {
            JsonArray data = new JsonArray();
            for (Map<String, Object> r : state.rides.getOrDefault(u.id, List.of())) if (isOngoing(r)) data.add(json(r));
            return Reply.data(200, data);
        }));

        // TransactionApi.getTransactionsByStatus(status, type, subtype) ("/api/v1/transactions/{status}/status")
        // -> PaginationPendingTransactionResponse {data: [transaction], meta: {page, total_pages, total_entries}}
        router.add("GET", "/v1/transactions/{status}/status", c -> AuthRoutes.withUser(state, c, u -> {
            String type = c.queryFirst("type"), subtype = c.queryFirst("subtype");
            JsonArray data = new JsonArray();
            for (Map<String, Object> t : state.transactions.getOrDefault(u.id, List.of())) {
                if (!c.param("status").equalsIgnoreCase(String.valueOf(t.get("status")))) continue;
                if (type != null && !type.equalsIgnoreCase(String.valueOf(t.get("type")))) continue;
                if (subtype != null && !subtype.equalsIgnoreCase(String.valueOf(t.get("subtype")))) continue;
                data.add(json(t));
            }
            JsonObject meta = new JsonObject();
            meta.addProperty("page", 1);
            meta.addProperty("total_pages", 1);
            meta.addProperty("total_entries", data.size());
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.add("meta", meta);
            return Reply.ok(o);
        }));

        // TripsRequestAPI.getTripHistory(page, take) -> TripHistoryListItemResponseWrapper {data:
        // [{ride_order, service_type}], meta: {current_page, last_page, total}}: the Activity tab,
        // created with the home. Entries are State.orders', newest first; pages count from 1.
        router.add("GET", "/events/trips/history", c -> AuthRoutes.withUser(state, c, u -> {
            List<Map<String, Object>> all = new ArrayList<>(state.orders.getOrDefault(u.id, List.of()));
            java.util.Collections.reverse(all);
            int take = Math.max(1, c.intQuery("take", 15)), page = Math.max(1, c.intQuery("page", 1));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * take; i < all.size() && i < page * take; i++) data.add(json(all.get(i)));
            JsonObject meta = new JsonObject();
            meta.addProperty("current_page", page);
            meta.addProperty("last_page", Math.max(1, (all.size() + take - 1) / take));
            meta.addProperty("total", all.size());
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.add("meta", meta);
            return Reply.ok(o);
        }));

        // WalletInterestRemoteService.getWalletInterestEarnings() -> {interest, balance}, not enveloped
        router.add("GET", "/interest-on-wallet/current", c -> AuthRoutes.withUser(state, c, u -> {
            double balance = 0;
            for (State.Wallet w : state.wallets.getOrDefault(u.id, List.of())) {
                if (w.main && "standard".equals(w.type)) {
                    balance = w.balance; // the account's first main wallet (its sign-up currency)
                    break;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("interest", state.interestEarned.getOrDefault(u.id, 0.0));
            o.addProperty("balance", balance);
            return Reply.ok(o);
        }));

        // WalletInterestRemoteService.getWalletInterestStructure() -> {is_enabled, interest_rate, min_threshold}
        router.add("GET", "/interest-on-wallet/structure", c -> AuthRoutes.withUser(state, c, u -> {
            JsonObject o = new JsonObject();
            o.addProperty("is_enabled", state.walletInterestEnabled);
            o.addProperty("interest_rate", state.interestRate);
            o.addProperty("min_threshold", state.interestMinThreshold);
            return Reply.ok(o);
        }));
    }

    /** DenariusWalletResponse of a wallet. */
    static JsonObject wallet(State.Wallet w) {
        JsonObject o = new JsonObject();
        o.addProperty("id", w.id);
        o.addProperty("balance", w.balance);
        o.addProperty("name", w.name);
        o.addProperty("type", w.type);
        o.addProperty("currency", w.currency);
        o.addProperty("is_main_wallet", w.main);
        o.addProperty("blocked_balance", w.blockedBalance);
        o.addProperty("status", w.status);
        o.addProperty("max_balance", w.maxBalance);
        return o;
    }

    /** Runs the handler for the bearer's account when the path's {user_uuid} names it; 403 otherwise. */
    private static Reply forPathUser(State state, Call c, AuthRoutes.UserHandler h) {
        return AuthRoutes.withUser(state, c, u -> u.id.equals(c.param("user_uuid"))
                ? h.handle(u) : Reply.error(403, "forbidden", "Not this account's data"));
    }

    private static boolean isOngoing(Map<String, Object> ride) {
        return Boolean.TRUE.equals(ride.get("ongoing"));
    }

    private static JsonElement json(Map<String, Object> m) {
        return BackendStub.GSON.toJsonTree(m);
    }
}

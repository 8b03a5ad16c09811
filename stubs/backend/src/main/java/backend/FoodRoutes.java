// Stand-in for the app's backend: the food service - whether a delivery place is served, the
// restaurants and shops near it (MerchantsApi: list, details, menu, promotions), the estimate of a
// cart and the orders (FoodApi). Shapes follow the app's response classes named at each route;
// answers come from the request and State (merchants per city, orders per user).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

final class FoodRoutes {

    private FoodRoutes() {
    }

    static void register(Router router, State state) {

        // FoodApi.checkDeliveryLocation(lat, lng, city_id?, country_id?, merchant_id?)
        // -> DeliveryLocationVerificationResponse {delivery_available, merchant_available, city_id}
        router.add("GET", "/food/check-delivery-location", c -> AuthRoutes.withUser(state, c, u -> {
            Double lat = doubleQuery(c, "lat"), lng = doubleQuery(c, "lng");
            if (lat == null || lng == null) return Reply.error(400, "invalid_location", "lat and lng are required");
            State.City city = state.cityAt(lat, lng);
            String cityId = c.queryFirst("city_id");
            boolean delivery = city != null && (cityId == null || cityId.equals(String.valueOf(city.cityId)));
            String merchantId = c.queryFirst("merchant_id");
            State.Merchant m = merchantId == null || merchantId.isEmpty() ? null : state.merchant(merchantId);
            JsonObject o = new JsonObject();
            o.addProperty("delivery_available", delivery);
            o.addProperty("merchant_available", m != null && delivers(m, lat, lng));
            if (city != null) o.addProperty("city_id", city.cityId);
            else o.add("city_id", JsonNull.INSTANCE);
            return Reply.ok(o);
        }));

        // MerchantsApi.getMerchantsNearBy[WithFilter]([filter], city_id, lat, lng, query, page, per_page)
        // -> PaginationMerchantResponse {data: [merchant], meta: {current_page, last_page, total}}:
        // the city's merchants that deliver to the point, of the type asked, named like the query,
        // nearest first.
        router.add("GET", "/merchants/near-by", c -> AuthRoutes.withUser(state, c, u -> {
            Double lat = doubleQuery(c, "lat"), lng = doubleQuery(c, "lng");
            Integer cityId = intQuery(c, "city_id");
            if (lat == null || lng == null || cityId == null) {
                return Reply.error(400, "invalid_params", "city_id, lat and lng are required");
            }
            String filter = c.queryFirst("filter"), query = c.queryFirst("query");
            List<State.Merchant> match = new ArrayList<>();
            for (State.Merchant m : state.merchants.getOrDefault(cityId, List.of())) {
                if (filter != null && !filter.isBlank() && !filter.equalsIgnoreCase(m.type)) continue;
                if (query != null && !query.isBlank()
                        && !m.name.toLowerCase(Locale.ROOT).contains(query.trim().toLowerCase(Locale.ROOT))) continue;
                if (delivers(m, lat, lng)) match.add(m);
            }
            match.sort(Comparator.comparingDouble(m -> State.km(lat, lng, m.lat, m.lon)));
            int perPage = Math.max(1, intQuery(c, "per_page") == null ? 25 : intQuery(c, "per_page"));
            int page = Math.max(1, intQuery(c, "page") == null ? 1 : intQuery(c, "page"));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * perPage; i < match.size() && i < page * perPage; i++) {
                data.add(merchant(match.get(i), State.km(lat, lng, match.get(i).lat, match.get(i).lon)));
            }
            JsonObject meta = new JsonObject();
            meta.addProperty("current_page", page);
            meta.addProperty("last_page", Math.max(1, (match.size() + perPage - 1) / perPage));
            meta.addProperty("total", match.size());
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.add("meta", meta);
            return Reply.ok(o);
        }));

        // MerchantsApi.getBannerList(city_id, position) -> [BannerResponse]: no promotions are kept
        // for merchants, so an empty list for a served city.
        router.add("GET", "/merchants/promoted", c -> AuthRoutes.withUser(state, c, u -> {
            Integer cityId = intQuery(c, "city_id");
            boolean served = false;
            for (State.City city : state.cities.values()) served |= cityId != null && city.cityId == cityId;
            if (!served) return Reply.error(404, "not_found", "No city " + c.queryFirst("city_id"));
            return Reply.ok(new JsonArray());
        }));

        // MerchantsApi.getMerchantById(merchant_id) -> MerchantResponse
        router.add("GET", "/merchants/{merchant_id}", c -> withMerchant(state, c, m -> Reply.ok(merchant(m, null))));

        // MerchantsApi.getDishCategories(merchant_id) -> [DishCategoryResponse {id, name, priority}]
        router.add("GET", "/merchants/{merchant_id}/dish-categories", c -> withMerchant(state, c, m -> {
            JsonArray a = new JsonArray();
            int priority = 0;
            for (Map.Entry<String, String> e : m.categories.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", e.getKey());
                o.addProperty("name", e.getValue());
                o.addProperty("priority", priority++);
                a.add(o);
            }
            return Reply.ok(a);
        }));

        // MerchantsApi.getMenus(merchant_id) -> [MenuResponse]: the merchant's dishes
        router.add("GET", "/merchants/{merchant_id}/dishes", c -> withMerchant(state, c, m -> {
            JsonArray a = new JsonArray();
            for (State.Dish d : m.dishes) {
                JsonObject o = new JsonObject();
                o.addProperty("id", d.id);
                o.addProperty("type", "dish");
                o.addProperty("name", d.name);
                o.addProperty("description", d.description);
                o.addProperty("dish_category_id", d.categoryId);
                o.addProperty("price", d.price);
                o.addProperty("currency", d.currency);
                o.add("photo", JsonNull.INSTANCE);
                if (d.limit != null) o.addProperty("limit", d.limit);
                else o.add("limit", JsonNull.INSTANCE);
                o.add("main_items", new JsonArray());
                a.add(o);
            }
            return Reply.ok(a);
        }));

        // MerchantsApi.getExtras(merchant_id) -> [MenuItemResponse]: the merchants here sell
        // dishes without extras
        router.add("GET", "/merchants/{merchant_id}/extras", c -> withMerchant(state, c, m -> Reply.ok(new JsonArray())));

        // FoodApi.getEstimation({destination, merchant_id, items: [{dish_id, quantity, ...}]})
        // -> FoodOrderEstimationResponse {merchant_id, estimations: [price info per wallet]}: one
        // per active wallet of the user in the merchant's currency, and one for cash (the app's
        // cash wallet, WalletType.CASH's name), which the order may be paid with too.
        router.add("POST", "/food/orders-estimation", c -> AuthRoutes.withUser(state, c, u -> {
            Priced p = price(state, c);
            if (p.error != null) return p.error;
            JsonArray estimations = new JsonArray();
            estimations.add(priceInfo(p, "CASH"));
            for (State.Wallet w : state.wallets.getOrDefault(u.id, List.of())) {
                if (!"active".equals(w.status) || !w.currency.equalsIgnoreCase(p.merchant.currency)) continue;
                estimations.add(priceInfo(p, w.id));
            }
            JsonObject o = new JsonObject();
            o.addProperty("merchant_id", p.merchant.id);
            o.add("estimations", estimations);
            return Reply.ok(o);
        }));

        // FoodApi.placeOrder(FoodOrderRequest {destination, delivery_note, merchant_id, wallet_id,
        // items, passenger_*}) -> FoodDetailsResponse: the order, recorded as requested; the
        // wallet it names pays the total (402 when it holds too little), cash is paid on delivery.
        router.add("POST", "/food/orders", c -> AuthRoutes.withUser(state, c, u -> {
            Priced p = price(state, c);
            if (p.error != null) return p.error;
            // Cash (the app's WalletType.CASH name as the wallet id) is paid on delivery.
            String walletId = c.string("wallet_id");
            if (!"cash".equalsIgnoreCase(walletId)) {
                State.Wallet wallet = null;
                for (State.Wallet w : state.wallets.getOrDefault(u.id, List.of())) if (w.id.equals(walletId)) wallet = w;
                if (wallet == null || !"active".equals(wallet.status)) {
                    return Reply.error(422, "invalid_wallet", "No active wallet " + walletId);
                }
                synchronized (wallet) {
                    if (wallet.balance - wallet.blockedBalance < p.total()) {
                        return Reply.error(402, "NOT_ENOUGH_BALANCE", "The wallet holds too little for " + p.total());
                    }
                    wallet.balance -= p.total();
                }
            }
            Map<String, Object> order = new LinkedHashMap<>(BackendStub.GSON.fromJson(c.json(), Map.class));
            List<Map<String, Object>> orders = state.foodOrders.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>());
            order.put("id", UUID.randomUUID().toString());
            order.put("number", String.valueOf(orders.size() + 1));
            order.put("state", "requested");
            order.put("currency", p.merchant.currency);
            order.put("subtotal", p.subtotal);
            order.put("delivery_fee", p.fee);
            order.put("total", p.total());
            order.put("requested_at", iso(new Date()));
            orders.add(order);
            return Reply.ok(details(p.merchant, order));
        }));

        // FoodApi.getFoodOrder(order_id) -> FoodOrderResponse
        router.add("GET", "/food/orders/{order_id}", c -> AuthRoutes.withUser(state, c, u -> {
            for (Map<String, Object> order : state.foodOrders.getOrDefault(u.id, List.of())) {
                if (order.get("id").equals(c.param("order_id"))) return Reply.ok(order(state.merchant(String.valueOf(order.get("merchant_id"))), order));
            }
            return Reply.error(404, "not_found", "No order " + c.param("order_id"));
        }));
    }

    /** FoodOrderResponse of a recorded order. */
    static JsonObject order(State.Merchant m, Map<String, Object> order) {
        JsonObject o = new JsonObject();
        o.addProperty("id", (String) order.get("id"));
        o.addProperty("number", (String) order.get("number"));
        o.add("origin", RideRoutes.location(m.lat, m.lon, m.address));
        o.add("destination", BackendStub.GSON.toJsonTree(order.get("destination")));
        o.addProperty("delivery_note", String.valueOf(order.getOrDefault("delivery_note", "")));
        JsonArray items = new JsonArray();
        for (Object i : (List<?>) order.getOrDefault("items", List.of())) {
            Map<?, ?> item = (Map<?, ?>) i;
            State.Dish d = m.dish(String.valueOf(item.get("dish_id")));
            int quantity = ((Number) item.get("quantity")).intValue();
            JsonObject dish = new JsonObject();
            dish.addProperty("id", d.id);
            dish.addProperty("name", d.name);
            JsonObject fi = new JsonObject();
            fi.add("dish", dish);
            fi.add("main_items", JsonNull.INSTANCE);
            fi.add("extra_items", JsonNull.INSTANCE);
            fi.addProperty("unit_price", d.price);
            fi.addProperty("currency", d.currency);
            fi.addProperty("quantity", quantity);
            fi.addProperty("total", d.price * quantity);
            items.add(fi);
        }
        o.add("items", items);
        o.addProperty("wallet_id", String.valueOf(order.get("wallet_id")));
        o.add("adjustments", adjustments((Double) order.get("delivery_fee")));
        o.addProperty("currency", (String) order.get("currency"));
        o.addProperty("subtotal", (Double) order.get("subtotal"));
        o.addProperty("basket_price", (Double) order.get("subtotal"));
        o.addProperty("total", (Double) order.get("total"));
        return o;
    }

    /** A cart priced from the request's merchant_id and items ({dish_id, quantity}). */
    private static final class Priced {
        Reply error;
        State.Merchant merchant;
        double subtotal, fee;

        double total() {
            return subtotal + fee;
        }
    }

    private static Priced price(State state, Call c) {
        Priced p = new Priced();
        p.merchant = c.string("merchant_id") == null ? null : state.merchant(c.string("merchant_id"));
        if (p.merchant == null) {
            p.error = Reply.error(404, "not_found", "No merchant " + c.string("merchant_id"));
            return p;
        }
        if (!p.merchant.opened) {
            p.error = Reply.error(422, "RESTAURANT_CLOSED", p.merchant.name + " is closed");
            return p;
        }
        JsonElement lat = c.at("destination", "latitude"), lng = c.at("destination", "longitude");
        if (lat == null || lng == null || !delivers(p.merchant, lat.getAsDouble(), lng.getAsDouble())) {
            p.error = Reply.error(422, "DELIVERY_LOCATION_OUTSIDE_MERCHANT_SERVICE_AREAS", "Not delivered there");
            return p;
        }
        JsonElement items = c.at("items");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().isEmpty()) {
            p.error = Reply.error(422, "empty_cart", "No items");
            return p;
        }
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            State.Dish d = item.has("dish_id") ? p.merchant.dish(item.get("dish_id").getAsString()) : null;
            int quantity = item.has("quantity") ? item.get("quantity").getAsInt() : 0;
            if (d == null || quantity < 1 || (d.limit != null && quantity > d.limit)) {
                p.error = Reply.error(422, "invalid_item", "Bad item " + item);
                return p;
            }
            p.subtotal += d.price * quantity;
        }
        p.fee = state.foodDeliveryFees.getOrDefault(p.merchant.currency, 0.0);
        return p;
    }

    /** FoodPriceInfoResponse of a priced cart paid from the wallet. */
    private static JsonObject priceInfo(Priced p, String walletId) {
        JsonObject o = new JsonObject();
        o.addProperty("wallet_id", walletId);
        o.add("adjustments", adjustments(p.fee));
        o.addProperty("currency", p.merchant.currency);
        o.addProperty("subtotal", p.total());
        o.addProperty("basket_price", p.subtotal);
        o.addProperty("total", p.total());
        return o;
    }

    /** The delivery fee as the one adjustment (FoodAdjustmentResponse). */
    static JsonArray adjustments(double fee) {
        JsonArray a = new JsonArray();
        JsonObject o = new JsonObject();
        o.addProperty("name", "delivery");
        o.addProperty("adjustment", fee);
        o.addProperty("text", "Delivery");
        o.add("type", JsonNull.INSTANCE);
        o.add("discount", JsonNull.INSTANCE);
        a.add(o);
        return a;
    }

    /** FoodDetailsResponse of a recorded order. */
    static JsonObject details(State.Merchant m, Map<String, Object> order) {
        JsonObject o = new JsonObject();
        o.addProperty("id", (String) order.get("id"));
        o.add("origin", RideRoutes.location(m.lat, m.lon, m.address));
        o.add("destination", BackendStub.GSON.toJsonTree(order.get("destination")));
        o.addProperty("state", (String) order.get("state"));
        JsonObject merchant = new JsonObject();
        merchant.addProperty("id", m.id);
        merchant.addProperty("name", m.name);
        o.add("merchant", merchant);
        o.addProperty("order_id", (String) order.get("id"));
        o.add("driver_id", JsonNull.INSTANCE);
        o.add("ride_id", BackendStub.GSON.toJsonTree(order.get("ride_id")));
        o.add("trip_id", JsonNull.INSTANCE);
        o.addProperty("requested_at", (String) order.get("requested_at"));
        for (String k : new String[]{"confirmed_at", "prepared_at", "picked_up_at", "delivered_at"}) {
            o.add(k, order.get(k) == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive((String) order.get(k)));
        }
        return o;
    }

    /** MerchantResponse; distance in metres from the asked point (the app formats metres), or null. */
    private static JsonObject merchant(State.Merchant m, Double distanceKm) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("name", m.name);
        o.add("location", RideRoutes.location(m.lat, m.lon, m.address));
        o.addProperty("distance", distanceKm == null ? null : distanceKm * 1000);
        JsonArray cuisines = new JsonArray();
        for (Map.Entry<String, String> e : m.cuisines.entrySet()) {
            JsonObject cu = new JsonObject();
            cu.addProperty("id", e.getKey());
            cu.addProperty("name", e.getValue());
            cuisines.add(cu);
        }
        o.add("cuisines", cuisines);
        o.addProperty("rating", m.rating);
        o.addProperty("photo", m.photo);
        o.addProperty("opened", m.opened);
        o.addProperty("type", m.type);
        return o;
    }

    private static boolean delivers(State.Merchant m, double lat, double lng) {
        return State.km(lat, lng, m.lat, m.lon) <= m.deliveryRadiusKm;
    }

    private interface MerchantHandler {
        Reply handle(State.Merchant m);
    }

    private static Reply withMerchant(State state, Call c, MerchantHandler h) {
        return AuthRoutes.withUser(state, c, u -> {
            State.Merchant m = state.merchant(c.param("merchant_id"));
            return m == null ? Reply.error(404, "not_found", "No merchant " + c.param("merchant_id")) : h.handle(m);
        });
    }

    static String iso(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    private static Double doubleQuery(Call c, String name) {
        try {
            String v = c.queryFirst(name);
            return v == null ? null : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Integer intQuery(Call c, String name) {
        try {
            String v = c.queryFirst(name);
            return v == null ? null : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

// Stand-in for the app's backend: the drivers' and restaurants' side of a requested ride, send or
// food order, which cannot be had. The nearest of State.drivers with the trip's vehicle (a paired
// trip's: the driver of its number, pairing_id) accepts a
// ride or send, arrives, picks the passenger up and ends the trip; the restaurant confirms a food
// order, prepares it, a rider picks it up and delivers it. Each step changes the trip in
// State.rides (the order in State.foodOrders) and is pushed to the user's app over the real-time
// socket (State.push, RealtimeSocket) under the event the app's RealtimeEventDeserializer reads for
// it: a trip as AtlaxServiceResponseWrapper {trip}, an order as rides:trip_updated {data:
// [ServiceResponse]}. State.advanceTrip moves one on at once; with State.tripStepSeconds set, a
// timer moves each on every that many seconds of real time.
package backend;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class Trips {

    /** Status after each status, the event the app hears it by, the ride_details state (ServiceResponse). */
    private static final String[][] STEPS = {
            {"requested", "accepted", "ping_accepted", "accepted"},
            {"accepted", "arrived", "trip_driver_arrived", "arrived"},
            {"arrived", "started", "trip_started", "pickedup"},
            {"started", "ended", "trip_ended", "droppedoff"},
    };

    private final State state;
    /** How often a driver on the way to the pick-up shares their location. */
    private static final long SHARE_MILLIS = 5000;

    /** When each trip last moved, by its id (the timer's clock). */
    private final Map<String, Long> moved = new ConcurrentHashMap<>();
    /** When each trip's driver last shared their location, by the same key. */
    private final Map<String, Long> shared = new ConcurrentHashMap<>();
    private ScheduledExecutorService timer;

    Trips(State state) {
        this.state = state;
    }

    static void register(Router router, State state) {
        // RideAtlaxApi.updateTrackableLocation({trackable: {location: {lat, lon}}})
        // -> AtlaxUpdateCustomerLocationResponse: the passenger's position on the trip they are on
        // (customer_last_seen_location); with no trip under way: 403 (the app stops sending)
        router.add("PUT", "/trackables/customer_location", c -> AuthRoutes.withUser(state, c, u -> {
            double lat, lon;
            try {
                lat = c.at("trackable", "location", "lat").getAsDouble();
                lon = c.at("trackable", "location", "lon").getAsDouble();
            } catch (RuntimeException e) {
                return Reply.error(400, "invalid_location", "trackable.location.lat and lon are required");
            }
            for (Map<String, Object> ride : state.rides.getOrDefault(u.id, List.of())) {
                if (!Boolean.TRUE.equals(ride.get("ongoing")) || !"started".equals(ride.get("status"))) continue;
                ride.put("customer_last_seen_location", Map.of("lat", lat, "lon", lon));
                System.out.println("backend: the passenger of trip " + ride.get("id") + " is at " + lat + "," + lon);
                return Reply.data(200, new com.google.gson.JsonObject());
            }
            return Reply.error(403, "invalid_ride_state", "No trip under way");
        }));

        // OrderCobraApi.getOrderBill(order_id) -> OrderResponse {data: {service_type, ride_order |
        // send_order}}: the bill of the user's ended ride or send (its fare, places, driver and
        // payment); 404 (the app asks again) until it has ended
        router.add("GET", "/rides/bill/{order_id}", c -> AuthRoutes.withUser(state, c, u -> {
            List<Map<String, Object>> rides = state.rides.getOrDefault(u.id, List.of());
            for (Map<String, Object> ride : rides) {
                if (!ride.get("id").equals(c.param("order_id")) || !"ended".equals(ride.get("status"))) continue;
                boolean send = String.valueOf(ride.get("type")).toLowerCase(Locale.ROOT).endsWith("_send");
                Map<String, Object> order = bill(state, ride, rides.indexOf(ride) + 1);
                if (send) {
                    Map<?, ?> details = ride.get("order_details") instanceof Map ? (Map<?, ?>) ride.get("order_details") : Map.of();
                    order.put("sender", contact(details.get("sender_name"), details.get("sender_phone_number")));
                    order.put("recipient", contact(details.get("recipient_name"), details.get("recipient_phone_number")));
                    Map<String, Object> instruction = new java.util.LinkedHashMap<>();
                    instruction.put("pickup", details.get("pickup_info"));
                    instruction.put("delivery", details.get("delivery_info"));
                    order.put("instruction", instruction);
                    order.put("package_details", details.get("description") == null ? "" : details.get("description"));
                }
                Map<String, Object> data = new java.util.LinkedHashMap<>();
                data.put("service_type", send ? "send" : "ride");
                data.put(send ? "send_order" : "ride_order", order);
                return Reply.data(200, BackendStub.GSON.toJsonTree(data));
            }
            // A delivered food order's bill is its rider's ride's (ride_id)
            for (Map<String, Object> order : state.foodOrders.getOrDefault(u.id, List.of())) {
                if (c.param("order_id").equals(order.get("ride_id")) && "completed".equals(order.get("state"))) return Reply.data(200, foodBill(state, u, order));
            }
            return Reply.error(404, "bill_not_found", "No bill for " + c.param("order_id"));
        }));

        // OrderCobraApi.retryBill(order_id, RetryOrderRequest {payment_type, ride_id}) -> RetryBillResponse
        // {statusCode, message}, which the app reads from a 200 only: the bill of the user's ended ride
        // is paid with payment_type (its payment method), statusCode 200; one paid in cash to its driver
        // or taken from its wallet as the ride ended is completed: statusCode 400 with the app's message
        router.add("POST", "/rides/{order_id}/bill-retry", c -> AuthRoutes.withUser(state, c, u -> {
            String type = c.string("payment_type");
            if (type == null) return Reply.error(400, "invalid_body", "payment_type is required");
            for (Map<String, Object> ride : state.rides.getOrDefault(u.id, List.of())) {
                if (!ride.get("id").equals(c.param("order_id")) || !"ended".equals(ride.get("status"))) continue;
                com.google.gson.JsonObject o = new com.google.gson.JsonObject();
                synchronized (ride) {
                    @SuppressWarnings("unchecked") Map<String, Object> payment = (Map<String, Object>) ride.get("payment_method");
                    boolean completed = "cash".equals(payment.get("type")) || Boolean.TRUE.equals(ride.get("bill_paid"));
                    if (!completed) {
                        payment.put("type", type);
                        // as is the ride's entry in the Activity tab (the bill its details show)
                        for (Map<String, Object> h : state.orders.getOrDefault(u.id, List.of())) {
                            Map<?, ?> order = (Map<?, ?>) h.get("ride_order");
                            @SuppressWarnings("unchecked") Map<String, Object> receipt = (Map<String, Object>) order.get("receipt");
                            if (ride.get("id").equals(order.get("trip_uuid"))) receipt.put("payment_methods", List.of(Map.of("name", type, "amount", ride.get("fare"))));
                        }
                    }
                    o.addProperty("statusCode", completed ? 400 : 200);
                    o.addProperty("message", completed ? "Retry rejected: Bill is already completed" : "Bill is paid with " + type);
                }
                System.out.println("backend: bill of trip " + ride.get("id") + ": " + o.get("message").getAsString());
                return Reply.ok(o);
            }
            return Reply.error(404, "bill_not_found", "No bill for " + c.param("order_id"));
        }));
    }

    /** RideOrderResponse of an ended trip: the fare (State.fares' base and distance parts, the latter in whole units, rounded to the trip's fare) as its receipt. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> bill(State state, Map<String, Object> ride, int number) {
        Map<String, Object> from = (Map<String, Object>) ride.get("pickup_location"), to = (Map<String, Object>) ride.get("dropoff_location");
        double km = State.km((Double) from.get("lat"), (Double) from.get("lon"), (Double) to.get("lat"), (Double) to.get("lon"));
        double[] rate = state.fares.getOrDefault(String.valueOf(ride.get("vehicle_type")), new double[]{0, 0});
        double fare = ((Number) ride.get("fare")).doubleValue(), distance = Math.round(rate[1] * km);
        Map<String, Object> payment = new java.util.LinkedHashMap<>();
        payment.put("name", ((Map<String, Object>) ride.get("payment_method")).get("type"));
        payment.put("amount", fare);
        Map<String, Object> receipt = new java.util.LinkedHashMap<>();
        receipt.put("base_fare", rate[0]);
        receipt.put("duration_charge", 0.0);
        receipt.put("distance_charge", distance);
        receipt.put("sub_total", rate[0] + distance);
        receipt.put("rounding", fare - rate[0] - distance);
        receipt.put("total_charge", fare);
        receipt.put("order_total", fare);
        receipt.put("currency", ride.get("currency"));
        receipt.put("payment_methods", List.of(payment));
        receipt.put("adjustments", List.of());
        Map<String, Object> o = new java.util.LinkedHashMap<>();
        o.put("id", number);
        o.put("order_manager_ride_id", ride.get("id"));
        o.put("origin", RideRoutes.location((Double) from.get("lat"), (Double) from.get("lon"), (String) from.get("address")));
        o.put("destination", RideRoutes.location((Double) to.get("lat"), (Double) to.get("lon"), (String) to.get("address")));
        o.put("requested_at", ride.get("requested_at"));
        o.put("picked_up_at", ride.get("started_at"));
        o.put("completed_at", ride.get("ended_at"));
        o.put("driver", billDriver(state, (String) ((Map<String, Object>) ride.get("driver_details")).get("id")));
        o.put("receipt", receipt);
        o.put("vehicle_type", ride.get("vehicle_type"));
        o.put("vehicle_subtype", ride.get("vehicle_subtype"));
        o.put("vehicle_details", ride.get("vehicle_details"));
        return o;
    }

    /** GartaRaResponse of the driver of State.drivers with the id (driver() gives no phone or photo). */
    private static Map<String, Object> billDriver(State state, String id) {
        Map<String, Object> driver = new java.util.LinkedHashMap<>();
        for (int i = 0; i < state.drivers.size(); i++) {
            State.Driver d = state.drivers.get(i);
            if (!d.id.equals(id)) continue;
            String[] name = d.name.split(" ", 2);
            driver.put("id", i + 1);
            driver.put("driver_uuid", d.id);
            driver.put("first_name", name[0]);
            driver.put("last_name", name.length > 1 ? name[1] : "");
            driver.put("phone_number", "");
            driver.put("photo_url", null);
            driver.put("sb_number", Integer.parseInt(d.sbNumber));
            driver.put("rating", 5.0);
            driver.put("vehicle_type", d.vehicleType);
            driver.put("vehicle_subtype", d.vehicleSubtype);
        }
        return driver;
    }

    /** {service_type: food, food_delivery_order}: a delivered order, its rider and its receipt (the order's total and delivery fee, paid as its wallet's type). */
    private static com.google.gson.JsonObject foodBill(State state, State.User u, Map<String, Object> order) {
        State.Merchant m = state.merchant(String.valueOf(order.get("merchant_id")));
        String paid = paidWith(state, u.id, order);
        com.google.gson.JsonObject receipt = new com.google.gson.JsonObject();
        receipt.addProperty("order_total", (Double) order.get("total"));
        receipt.addProperty("currency", (String) order.get("currency"));
        receipt.add("adjustments", FoodRoutes.adjustments((Double) order.get("delivery_fee")));
        receipt.addProperty("payment_method", paid);
        receipt.addProperty("basket_price", (Double) order.get("subtotal"));
        receipt.addProperty("delivery_fee", (Double) order.get("delivery_fee"));
        com.google.gson.JsonObject merchant = new com.google.gson.JsonObject(), o = new com.google.gson.JsonObject();
        merchant.addProperty("id", m.id);
        merchant.addProperty("name", m.name);
        o.add("origin", RideRoutes.location(m.lat, m.lon, m.address));
        o.add("destination", BackendStub.GSON.toJsonTree(order.get("destination")));
        // The bill's times carry fractions of a second, as a ride's bill
        for (String k : new String[]{"requested_at", "picked_up_at", "delivered_at"}) o.addProperty(k, RideRoutes.iso(java.time.Instant.parse((String) order.get(k)).toEpochMilli()));
        o.add("driver", BackendStub.GSON.toJsonTree(billDriver(state, (String) order.get("rider"))));
        o.add("receipt", receipt);
        o.addProperty("ride_id", Integer.parseInt((String) order.get("ride_id")));
        o.add("merchant", merchant);
        o.add("order", FoodRoutes.order(m, order));
        com.google.gson.JsonObject data = new com.google.gson.JsonObject();
        data.addProperty("service_type", "food");
        data.add("food_delivery_order", o);
        return data;
    }

    private static Map<String, Object> contact(Object name, Object phone) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        m.put("name", name == null ? "" : name);
        m.put("phone_number", phone == null ? "" : phone);
        return m;
    }

    /** A food order's state after each state, with the time it records (FoodDetailsResponse; none while a rider comes). */
    private static final String[][] FOOD_STEPS = {
            {"requested", "confirmed", "confirmed_at"},
            {"confirmed", "prepared", "prepared_at"},
            {"prepared", "waiting_for_pickup", null},
            {"waiting_for_pickup", "picked_up", "picked_up_at"},
            {"picked_up", "completed", "delivered_at"},
    };

    /** Moves the user's ride or food order on one step; its new status, or null when none such is under way. */
    @SuppressWarnings("unchecked")
    static String advance(State state, String userId, String id) {
        for (Map<String, Object> order : state.foodOrders.getOrDefault(userId, List.of())) {
            if (order.get("id").equals(id)) return advanceFood(state, userId, order);
        }
        Map<String, Object> ride = null;
        for (Map<String, Object> r : state.rides.getOrDefault(userId, List.of())) if (r.get("id").equals(id)) ride = r;
        if (ride == null) return null;
        String event;
        synchronized (ride) {
            if (!Boolean.TRUE.equals(ride.get("ongoing"))) return null;
            String[] step = null;
            for (String[] s : STEPS) if (s[0].equals(ride.get("status"))) step = s;
            if (step == null) return null;
            String now = RideRoutes.iso(System.currentTimeMillis());
            if (step[1].equals("accepted")) {
                State.Driver driver = nearest(state, ride);
                if (driver == null) return null;
                ride.put("driver_details", driver(driver));
                ride.put("vehicle_details", driver.vehicleDetails);
                ride.put("accepted_at", now);
            }
            if (step[1].equals("arrived")) ride.put("arrived_at", now);
            if (step[1].equals("started")) ride.put("started_at", now);
            if (step[1].equals("ended")) {
                ride.put("ended_at", now);
                ride.put("ongoing", false);
                // A trip paid from a wallet takes its fare from it as it ends, named as the app reads it
                Map<String, Object> payment = (Map<String, Object>) ride.get("payment_method");
                if ("wallet".equals(payment.get("type"))) payment.put("type", charge(state, userId, ride));
                // The finished ride or send joins the user's trip history (the Activity tab)
                boolean send = String.valueOf(ride.get("type")).toLowerCase(Locale.ROOT).endsWith("_send");
                state.orders.computeIfAbsent(userId, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(history(send ? "send" : "ride",
                        id, ride.get("vehicle_type"), ride.get("vehicle_subtype"), (String) ride.get("requested_at"), (String) ride.get("started_at"), now,
                        String.valueOf(((Map<String, Object>) ride.get("payment_method")).get("type")), ride.get("currency"), ((Number) ride.get("fare")).doubleValue(),
                        (Map<String, Object>) bill(state, ride, 0).get("receipt")));
            }
            ride.put("status", step[1]);
            if (ride.get("ride_details") instanceof Map) ((Map<String, Object>) ride.get("ride_details")).put("state", step[3]);
            event = step[2];
        }
        state.push(userId, event, Map.of("trip", ride));
        // The accepting driver shares where they are and how long they take to the pick-up (location_shared, DriverLocationResponse)
        if ("accepted".equals(ride.get("status"))) state.push(userId, "location_shared", driverLocation(state, ride));
        return (String) ride.get("status");
    }

    /** The restaurant confirms the order, prepares it, a rider picks it up and delivers it: rides:trip_updated {data: [ServiceResponse]}. */
    private static String advanceFood(State state, String userId, Map<String, Object> order) {
        Map<String, Object> service = new java.util.LinkedHashMap<>();
        synchronized (order) {
            String[] step = null;
            for (String[] s : FOOD_STEPS) if (s[0].equals(order.get("state"))) step = s;
            if (step == null) return null;
            // The nearest boda rider to the restaurant comes for it and delivers it on a ride of
            // their own (a number: the bill's ride_id), whose bill follows.
            if (step[1].equals("waiting_for_pickup")) {
                State.Merchant m = state.merchant(String.valueOf(order.get("merchant_id")));
                State.Driver rider = nearest(state, Map.of("pickup_location", Map.of("lat", m.lat, "lon", m.lon), "vehicle_type", "bike"));
                if (rider == null) return null;
                order.put("rider", rider.id);
                order.put("ride_id", String.valueOf(java.util.concurrent.ThreadLocalRandom.current().nextInt(1, Integer.MAX_VALUE)));
            }
            order.put("state", step[1]);
            if (step[2] != null) order.put(step[2], FoodRoutes.iso(new java.util.Date()));
            // The delivered order joins the user's trip history, with its rider's vehicle and what it was paid with (as its bill)
            if (step[1].equals("completed")) {
                String paid = paidWith(state, userId, order);
                String subtype = "standard";
                for (State.Driver d : state.drivers) if (d.id.equals(order.get("rider"))) subtype = d.vehicleSubtype;
                String[] at = new String[3], keys = {"requested_at", "picked_up_at", "delivered_at"};
                for (int i = 0; i < 3; i++) at[i] = RideRoutes.iso(java.time.Instant.parse((String) order.get(keys[i])).toEpochMilli());
                state.orders.computeIfAbsent(userId, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(history("food",
                        (String) order.get("id"), "bike", subtype, at[0], at[1], at[2], paid, order.get("currency"), (Double) order.get("total"), Map.of()));
            }
            service.put("service_type", "food");
            service.put("food_delivery_details", FoodRoutes.details(state.merchant(String.valueOf(order.get("merchant_id"))), order));
        }
        state.push(userId, "rides:trip_updated", Map.of("data", List.of(service)));
        return (String) order.get("state");
    }

    /** What the food order was paid with, as its bill names it: its wallet's type (business or credit), or cash. */
    private static String paidWith(State state, String userId, Map<String, Object> order) {
        String paid = "cash";
        for (State.Wallet w : state.wallets.getOrDefault(userId, List.of())) if (w.id.equals(order.get("wallet_id"))) paid = "business".equals(w.type) ? "business" : "credit";
        return paid;
    }

    /** Takes the trip's fare from the user's wallet its payment names (denarius_id; a business wallet's, from the company's central wallet that backs it) where that covers it, its bill then paid (bill_paid); else the bill stays unpaid. The payment's name: business or credit. */
    @SuppressWarnings("unchecked")
    private static String charge(State state, String userId, Map<String, Object> ride) {
        Object id = ((Map<String, Object>) ((Map<String, Object>) ride.get("payment_method")).get("wallet")).get("denarius_id");
        double fare = ((Number) ride.get("fare")).doubleValue();
        for (State.Wallet w : state.wallets.getOrDefault(userId, List.of())) {
            if (!w.id.equals(id)) continue;
            State.BusinessLink link = state.businessLinks.get(w.id);
            State.Wallet payer = link == null ? w : link.central;
            synchronized (payer) {
                if (payer.balance - payer.blockedBalance >= fare) {
                    payer.balance -= fare;
                    ride.put("bill_paid", true);
                }
            }
            return "business".equals(w.type) ? "business" : "credit";
        }
        return "credit";
    }

    /** TripHistoryListItemResponse {service_type, ride_order} of a finished order, its total paid with the one payment method (the bill's parts of a ride or send). */
    private static Map<String, Object> history(String service, String id, Object vehicleType, Object vehicleSubtype, String requestedAt,
                                               String pickedUpAt, String completedAt, String payment, Object currency, double total, Map<String, Object> bill) {
        Map<String, Object> receipt = new java.util.LinkedHashMap<>(bill);
        receipt.put("payment_methods", List.of(Map.of("name", payment, "amount", total)));
        receipt.put("currency", currency);
        receipt.put("total_charge", total);
        receipt.put("order_total", total);
        Map<String, Object> o = new java.util.LinkedHashMap<>();
        o.put("trip_uuid", id);
        o.put("status", "completed");
        o.put("vehicle_type", vehicleType);
        o.put("vehicle_subtype", vehicleSubtype);
        o.put("requested_at", requestedAt);
        o.put("picked_up_at", pickedUpAt);
        o.put("completed_at", completedAt);
        o.put("receipt", receipt);
        return Map.of("service_type", service, "ride_order", o);
    }

    /** The free driver nearest to the pick-up with the trip's vehicle, of the trip's tier when a driver has it; a paired trip's, its driver's (pairing_id). */
    @SuppressWarnings("unchecked")
    private static State.Driver nearest(State state, Map<String, Object> ride) {
        Map<String, Object> pickUp = (Map<String, Object>) ride.get("pickup_location");
        double lat = ((Number) pickUp.get("lat")).doubleValue(), lon = ((Number) pickUp.get("lon")).doubleValue();
        String type = String.valueOf(ride.get("vehicle_type")), tier = String.valueOf(ride.get("vehicle_subtype"));
        boolean tierDriven = state.drivers.stream().anyMatch(d -> d.vehicleType.equalsIgnoreCase(type) && d.vehicleSubtype.equalsIgnoreCase(tier));
        State.Driver best = null;
        for (State.Driver d : state.drivers) {
            if (!d.vehicleType.equalsIgnoreCase(type) || tierDriven && !d.vehicleSubtype.equalsIgnoreCase(tier)) continue;
            if (ride.get("pairing_id") != null && !ride.get("pairing_id").equals(d.sbNumber)) continue;
            if (best == null || State.km(lat, lon, d.lat, d.lon) < State.km(lat, lon, best.lat, best.lon)) best = d;
        }
        return best;
    }

    /** DriverLocationResponse of the trip's driver: their position and the time and distance to the pick-up at State.rideSpeedKmh. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> driverLocation(State state, Map<String, Object> ride) {
        Map<String, Object> pickUp = (Map<String, Object>) ride.get("pickup_location");
        double lat = ((Number) pickUp.get("lat")).doubleValue(), lon = ((Number) pickUp.get("lon")).doubleValue();
        State.Driver d = null;
        for (State.Driver x : state.drivers) if (x.id.equals(((Map<String, Object>) ride.get("driver_details")).get("id"))) d = x;
        double km = State.km(d.lat, d.lon, lat, lon);
        Map<String, Object> eta = new java.util.LinkedHashMap<>();
        eta.put("distance", (int) Math.round(km * 1000));
        eta.put("duration", (int) Math.round(km / state.rideSpeedKmh * 3600));
        eta.put("polyline", RideRoutes.polyline(d.lat, d.lon, lat, lon));
        Map<String, Object> o = new java.util.LinkedHashMap<>();
        o.put("location", RideRoutes.location(d.lat, d.lon, null));
        o.put("eta", eta);
        o.put("trip_id", ride.get("id"));
        return o;
    }

    /** UserDetailsPayload of the driver. */
    private static Map<String, Object> driver(State.Driver d) {
        Map<String, Object> meta = new java.util.LinkedHashMap<>();
        meta.put("sb_number", d.sbNumber);
        meta.put("vehicle_type", d.vehicleType);
        meta.put("vehicle_subtype", d.vehicleSubtype);
        meta.put("price_estimate_polyline", null);
        Map<String, Object> o = new java.util.LinkedHashMap<>();
        o.put("id", d.id);
        o.put("name", d.name);
        o.put("phone_number", "");
        o.put("image_url", null);
        o.put("metadata", meta);
        return o;
    }

    /** Moves every ongoing trip on each State.tripStepSeconds of real time, while that is above 0. */
    void startTimer() {
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "backend-trips");
            t.setDaemon(true);
            return t;
        });
        timer.scheduleWithFixedDelay(() -> {
            try {
                tick();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    void stopTimer() {
        if (timer != null) timer.shutdownNow();
    }

    private void tick() {
        long step = TimeUnit.SECONDS.toMillis(state.tripStepSeconds), now = System.currentTimeMillis();
        for (Map.Entry<String, List<Map<String, Object>>> e : state.foodOrders.entrySet()) {
            for (Map<String, Object> order : e.getValue()) {
                String key = order.get("id") + "/" + order.get("state");
                long since = moved.computeIfAbsent(key, k -> now);
                if (step > 0 && now - since >= step) advance(state, e.getKey(), (String) order.get("id"));
            }
        }
        for (Map.Entry<String, List<Map<String, Object>>> e : state.rides.entrySet()) {
            for (Map<String, Object> ride : e.getValue()) {
                if (!Boolean.TRUE.equals(ride.get("ongoing")) || ride.get("status") == null) continue;
                String key = ride.get("id") + "/" + ride.get("status").toString().toLowerCase(Locale.ROOT);
                long since = moved.computeIfAbsent(key, k -> now);
                if (step > 0 && now - since >= step) advance(state, e.getKey(), (String) ride.get("id"));
                // The accepting driver's app goes on sharing where they are, every few seconds, until they arrive
                else if ("accepted".equals(ride.get("status")) && now - shared.getOrDefault(key, since) >= SHARE_MILLIS) {
                    shared.put(key, now);
                    state.push(e.getKey(), "location_shared", driverLocation(state, ride));
                }
            }
        }
    }
}

// Stand-in for the app's backend: a quick self-check that starts it and walks the start and sign-in
// calls over real HTTP, the way the app's Retrofit services send them. Exits non-zero on a mismatch.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class SelfCheck {

    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static int failures;

    public static void main(String[] args) throws Exception {
        BackendStub stub = new BackendStub();
        String base = stub.start();
        try {
            String janus = stub.serviceUrl("janusUrl");
            String api = stub.serviceUrl("baseUrl");
            Map<String, String> v808 = Map.of("app-version", "8.0.8");

            check("env json has janus", stub.environmentsJson().contains("\"janusUrl\":\"" + janus + "\""));

            String settings = base + "settings/ug/kampala/android/passenger/settings.json";
            JsonObject s = send("GET", settings, v808, null, 200);
            check("no update by default", s.getAsJsonObject("data").getAsJsonObject("version_checks").get("force_update").isJsonNull());
            stub.state().minSupportedVersion = "8.1.0";
            s = send("GET", settings, v808, null, 200);
            check("forced below minimum", s.getAsJsonObject("data").getAsJsonObject("version_checks")
                    .getAsJsonObject("force_update").getAsJsonArray("versions").get(0).getAsString().equals("8.0.8"));
            send("GET", base + "settings/xx/nowhere/android/passenger/settings.json", v808, null, 404);
            stub.state().blockRootedDevices = true;
            check("rooted switch", send("GET", api + "block-rooted-device/get-latest-block-rooted-device", v808, null, 200)
                    .getAsJsonObject("data").get("is_active").getAsBoolean());

            send("POST", janus + "v1/signin", Map.of("x-otp-provider", "sms"),
                    "{\"signin\":{\"country_code\":\"+1\",\"phone\":\"700000001\"}}", 422);
            send("POST", janus + "v1/signin", Map.of("x-otp-provider", "sms"),
                    "{\"signin\":{\"country_code\":\"256\",\"phone\":\"700000001\"}}", 204);
            String code = stub.state().codeFor("256", "700000001");
            String verify = "{\"account\":{\"type\":\"PASSENGER\",\"device\":{\"country_code\":\"256\",\"phone\":\"700000001\"}}}";
            send("POST", janus + "v1/account", Map.of("x-mfa-token", "000000".equals(code) ? "111111" : "000000"), verify, 401);
            JsonObject acc = send("POST", janus + "v1/account", Map.of("x-mfa-token", code), verify, 201);
            String refresh = acc.getAsJsonObject("data").getAsJsonObject("device").get("refresh_token").getAsString();
            send("POST", janus + "v1/account", Map.of("x-mfa-token", code), verify, 401);
            JsonObject tok = send("POST", janus + "v1/auth", Map.of(),
                    "{\"device\":{\"refresh_token\":\"" + refresh + "\"}}", 200);
            String access = tok.get("access_token").getAsString();
            check("token is JWT-shaped", access.split("\\.").length == 3);
            Map<String, String> auth = Map.of("Authorization", "Bearer " + access);
            send("GET", janus + "v1/account", Map.of(), null, 401);
            send("PATCH", janus + "v1/account", auth,
                    "{\"account\":{\"individual\":{\"first_name\":\"Ada\",\"last_name\":\"Lee\"}}}", 200);
            JsonObject me = send("GET", janus + "v1/account", auth, null, 200);
            check("profile updated", me.getAsJsonObject("data").getAsJsonObject("individual").get("first_name").getAsString().equals("Ada"));
            check("phone kept", me.getAsJsonObject("data").getAsJsonObject("device").get("phone").getAsString().equals("700000001"));

            // home: wallets, news, promos, stats, tiers, last ride and bill, real-time, interest
            String uid = me.getAsJsonObject("data").get("id").getAsString();
            send("GET", api + "wallets?currency=UGX", Map.of(), null, 401);
            stub.state().wallet(stub.state().user("256", "700000001"), "UGX").balance = 2500;
            JsonObject w = send("GET", api + "wallets?status=active&currency=UGX", auth, null, 200)
                    .getAsJsonArray("data").get(0).getAsJsonObject();
            check("sign-up wallet, balance from state", w.get("balance").getAsDouble() == 2500
                    && w.get("is_main_wallet").getAsBoolean() && w.get("type").getAsString().equals("standard"));
            check("other currency empty", send("GET", api + "wallets?currency=KES", auth, null, 200)
                    .getAsJsonArray("data").size() == 0);
            send("POST", api + "wallets", auth, "{\"wallet\":{\"name\":null,\"currency\":\"XYZ\",\"is_main_wallet\":true}}", 422);
            JsonObject created = send("POST", api + "wallets", auth,
                    "{\"wallet\":{\"name\":null,\"currency\":\"KES\",\"is_main_wallet\":true}}", 201);
            check("wallet kept", send("GET", api + "wallets?status=active&currency=KES", auth, null, 200)
                    .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString()
                    .equals(created.getAsJsonObject("data").get("id").getAsString()));
            check("news of the city", send("GET", api + "news/get_news/1/passenger", auth, null, 200)
                    .getAsJsonObject("data").get("title").getAsString().contains("Kampala"));
            send("GET", api + "news/get_news/99/passenger", auth, null, 404);
            check("no promos", send("GET", api + "voucher/active-promos-all/" + uid + "?service_type=send", auth, null, 200)
                    .getAsJsonArray("data").size() == 0);
            send("GET", api + "voucher/active-promos-all/someone-else", auth, null, 403);
            stub.state().everyonesPromoRewards.clear(); // the data set's rewards for all aside
            stub.state().promoRewards.put(uid, java.util.List.of(Map.of("is_earned", true), Map.of("is_earned", false)));
            check("rewards paged", send("GET", api + "voucher/promo-tracker/promotion-list/" + uid
                    + "?limit=100&offset=1&country_iso_code=UG", auth, null, 200).getAsJsonArray("data").size() == 1);
            send("GET", api + "voucher/promo-tracker/splash/" + uid, auth, null, 404);
            check("stats", send("GET", api + "users/passenger-stats", auth, null, 200).get("totalRides").getAsInt() == 0);
            JsonObject tiers = send("GET", api + "rides/vehicle-mappings?city=Kampala", auth, null, 200).getAsJsonObject("data");
            check("tiers", tiers.getAsJsonArray("bike").size() == 1 && tiers.getAsJsonArray("car").size() == 2);
            check("where am I", send("GET", api + "trackables/whereami?location%5Blat%5D=-1.28&location%5Blon%5D=36.81",
                    auth, null, 200).getAsJsonObject("data").get("city").getAsString().equals("nairobi"));
            send("GET", api + "trackables/whereami?location%5Blat%5D=48.85&location%5Blon%5D=2.35", auth, null, 404);
            send("GET", api + "rating/get-user-last-ride", auth, null, 404);
            send("GET", api + "rides/last-bill", auth, null, 404);
            stub.state().rides.put(uid, java.util.List.of(Map.of("trip_id", "t1", "is_rated", false)));
            check("last ride", send("GET", api + "rating/get-user-last-ride", auth, null, 200)
                    .getAsJsonObject("data").get("trip_id").getAsString().equals("t1"));
            check("no ongoing", send("GET", api + "passengers/real-time-notifications", auth, null, 200)
                    .getAsJsonArray("ongoing_orders").size() == 0);
            check("no bound trip", send("GET", api + "v2/bound_trips", auth, null, 200).getAsJsonArray("data").size() == 0);
            stub.state().transactions.put(uid, java.util.List.of(
                    Map.of("status", "pending", "type", "wallet_deposit", "subtype", "mom", "id", "x1")));
            check("pending top-up", send("GET", api + "v1/transactions/pending/status?type=wallet_deposit&subtype=mom",
                    auth, null, 200).getAsJsonArray("data").size() == 1);
            check("no failed", send("GET", api + "v1/transactions/failed/status?type=wallet_deposit&subtype=mom",
                    auth, null, 200).getAsJsonObject("meta").get("total_entries").getAsInt() == 0);
            JsonObject history = send("GET", api + "events/trips/history?page=1&take=15", auth, null, 200);
            check("empty history", history.getAsJsonArray("data").size() == 0
                    && history.getAsJsonObject("meta").get("last_page").getAsInt() == 1);
            check("interest balance", send("GET", api + "interest-on-wallet/current", auth, null, 200)
                    .get("balance").getAsDouble() == 2500);
            check("interest off", !send("GET", api + "interest-on-wallet/structure", auth, null, 200)
                    .get("is_enabled").getAsBoolean());
            send("GET", api + "nothing/here", Map.of(), null, 404);
            check("unmatched recorded", stub.unmatched().size() == 1);
        } finally {
            stub.stop();
        }
        System.out.println(failures == 0 ? "self-check passed" : failures + " self-check failure(s)");
        System.exit(failures == 0 ? 0 : 1);
    }

    private static void check(String what, boolean ok) {
        if (!ok) {
            failures++;
            System.out.println("FAIL: " + what);
        }
    }

    private static JsonObject send(String method, String url, Map<String, String> headers, String body, int expect)
            throws IOException, InterruptedException {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(url))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody()
                        : HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8));
        if (body != null) b.header("Content-Type", "application/json");
        headers.forEach(b::header);
        HttpResponse<String> r = CLIENT.send(b.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
        if (r.statusCode() != expect) {
            failures++;
            System.out.println("FAIL: " + method + " " + url + " -> " + r.statusCode() + ", expected " + expect);
        }
        String text = r.body() == null ? "" : r.body();
        JsonElement e = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}

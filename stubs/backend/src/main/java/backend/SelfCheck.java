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

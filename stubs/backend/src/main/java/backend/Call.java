// Stand-in for the app's backend: one received HTTP request, as the route handlers read it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** A request: method, the service prefix it came in under, the path after it, and its data. */
public final class Call {
    public final String method;
    /** The environment whose addresses the call came to: "production", "staging" or "preview" (null at the fixed HTTPS addresses). */
    public final String environment;
    /** Service name taken from the first path segment (e.g. "janus"), or "" when none. */
    public final String service;
    /** Path below the service prefix, always starting with "/". */
    public final String path;
    public final Map<String, List<String>> query;
    /** Header names in lower case. */
    public final Map<String, String> headers;
    public final String rawBody;
    /** Values bound from {name} segments of the matched route. */
    public final Map<String, String> params = new LinkedHashMap<>();

    Call(String method, String environment, String service, String path, String rawQuery,
         Map<String, String> headers, String rawBody) {
        this.method = method;
        this.environment = environment;
        this.service = service;
        this.path = path;
        this.query = parseQuery(rawQuery);
        Map<String, String> h = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        h.putAll(headers);
        this.headers = Collections.unmodifiableMap(h);
        this.rawBody = rawBody == null ? "" : rawBody;
    }

    public String header(String name) {
        return headers.get(name);
    }

    public String param(String name) {
        return params.get(name);
    }

    public String queryFirst(String name) {
        List<String> v = query.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** The first value of a query parameter as an int; otherwise when missing or not a number. */
    public int intQuery(String name, int otherwise) {
        try {
            String v = queryFirst(name);
            return v == null ? otherwise : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    public List<String> queryAll(String name) {
        List<String> v = query.get(name);
        return v == null ? Collections.emptyList() : v;
    }

    /** The body parsed as JSON; JsonNull when empty or not JSON. */
    public JsonElement json() {
        if (rawBody.isBlank()) return JsonNull.INSTANCE;
        try {
            return JsonParser.parseString(rawBody);
        } catch (RuntimeException e) {
            return JsonNull.INSTANCE;
        }
    }

    /** Follows object keys from the body root; null when any step is missing or not an object. */
    public JsonElement at(String... keys) {
        JsonElement e = json();
        for (String k : keys) {
            if (e == null || !e.isJsonObject()) return null;
            e = ((JsonObject) e).get(k);
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    public String string(String... keys) {
        JsonElement e = at(keys);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    public Boolean bool(String... keys) {
        JsonElement e = at(keys);
        return e != null && e.isJsonPrimitive() ? e.getAsBoolean() : null;
    }

    /** The number at the keys; null when missing or not a number. */
    public Double number(String... keys) {
        try {
            JsonElement e = at(keys);
            return e != null && e.isJsonPrimitive() ? e.getAsDouble() : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The bearer token from the Authorization header, or null. */
    public String bearer() {
        String h = header("Authorization");
        if (h == null || !h.startsWith("Bearer ")) return null;
        String t = h.substring("Bearer ".length()).trim();
        return t.isEmpty() ? null : t;
    }

    /** The app version the request carries ("app-version", else "x-app-vsn" as Android/x.y.z). */
    public String appVersion() {
        String v = header("app-version");
        if (v != null && !v.isBlank()) return v.trim();
        String vsn = header("x-app-vsn");
        if (vsn != null && vsn.contains("/")) return vsn.substring(vsn.indexOf('/') + 1).trim();
        return null;
    }

    @Override
    public String toString() {
        return method + " " + (service.isEmpty() ? "" : "/" + service) + path;
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }
}

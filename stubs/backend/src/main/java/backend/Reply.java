// Stand-in for the app's backend: one HTTP answer (status and JSON body) from a route handler.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Reply {
    public final int status;
    /** JSON text of the body; null for no body (e.g. 204). */
    public final String body;
    /** Content type of the body. */
    public final String type;
    /** Where a redirect sends the client (its Location header); null otherwise. */
    public String location;

    private Reply(int status, String body) {
        this(status, body, "application/json; charset=utf-8");
    }

    private Reply(int status, String body, String type) {
        this.status = status;
        this.body = body;
        this.type = type;
    }

    /** A web page (the card form the app shows in its web view). */
    public static Reply html(int status, String page) {
        return new Reply(status, page, "text/html; charset=utf-8");
    }

    /** A 303 redirect to the address, with no body (a web page's form sent back to its return address). */
    public static Reply redirect(String location) {
        Reply r = new Reply(303, null);
        r.location = location;
        return r;
    }

    /** A PNG picture; its bytes are carried as ISO-8859-1 text (one char a byte), written back as bytes. */
    public static Reply png(byte[] bytes) {
        return new Reply(200, new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1), "image/png");
    }

    public static Reply json(int status, JsonElement body) {
        return new Reply(status, BackendStub.GSON.toJson(body));
    }

    public static Reply ok(JsonElement body) {
        return json(200, body);
    }

    /** Wraps a payload as {"data": payload}, the envelope most of the app's responses read. */
    public static Reply data(int status, JsonElement payload) {
        JsonObject o = new JsonObject();
        o.add("data", payload);
        return json(status, o);
    }

    public static Reply noContent() {
        return new Reply(204, null);
    }

    /**
     * An error in the shape the app parses: ErrorResponse {code, message, errors, reason} and, for
     * the sign-in library, DenariusErrorResponse {error: {reason, status}}.
     */
    public static Reply error(int status, String reason, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("message", message);
        o.addProperty("reason", reason);
        JsonObject e = new JsonObject();
        e.addProperty("reason", reason);
        e.addProperty("status", String.valueOf(status));
        o.add("error", e);
        return json(status, o);
    }
}

// Stand-in for the app's real-time backend, which cannot be had: the web socket server behind the
// two socket addresses of the app's environment (webSocketLivePostUrl: trips, food orders and
// top-ups of the signed-in user, LivePostSocketManager; webSocketAtlaxUrl: a trip's live status
// and its chat, AtlaxSocketManager), speaking the Phoenix channel frames
// {topic, event, payload, ref} that the app's RealtimeEventDeserializer and
// RealtimeEventAtlaxDeserializer read. The protocol is Java-WebSocket's; what it pushes comes from
// State (State.push: a trip's steps, Trips).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class RealtimeSocket extends WebSocketServer {

    /** What a connection is: the signed-in user, the address's path, the topics joined. */
    private static final class Client {
        final State.User user;
        final String path;
        final List<String> topics = new java.util.concurrent.CopyOnWriteArrayList<>();

        Client(State.User user, String path) {
            this.user = user;
            this.path = path;
        }
    }

    private final State state;
    /** Where each frame received is recorded, as a call "WS <service> <topic>" with the frame as body. */
    private final java.util.function.Consumer<Call> calls;
    private final CountDownLatch started = new CountDownLatch(1);
    /** The environment whose socket addresses this server answers (each has a port of its own). */
    private final String environment;

    RealtimeSocket(State state, java.util.function.Consumer<Call> calls, String environment) {
        super(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0));
        this.state = state;
        this.calls = calls;
        this.environment = environment;
        setReuseAddr(true);
        setDaemon(true);
        state.pushes.add(this::push);
    }

    /** Starts listening on a free loopback port; returns it. */
    int open() throws java.io.IOException {
        start();
        try {
            if (!started.await(30, TimeUnit.SECONDS)) throw new java.io.IOException("the web socket server did not start");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new java.io.IOException(e);
        }
        return getPort();
    }

    void close() {
        try {
            stop(0);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    /** The address's "token" is the access token of the session (the app's getUrl); none valid: closed. */
    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        URI uri = URI.create(handshake.getResourceDescriptor());
        String token = null;
        for (String pair : uri.getRawQuery() == null ? new String[0] : uri.getRawQuery().split("&")) {
            if (pair.startsWith("token=")) token = java.net.URLDecoder.decode(pair.substring(6), java.nio.charset.StandardCharsets.UTF_8);
        }
        State.User user = state.userForAccess(token);
        if (user == null || user.blocked) {
            conn.close(CloseFrame.POLICY_VALIDATION, "Missing or invalid access token");
            return;
        }
        conn.setAttachment(new Client(user, uri.getPath()));
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Client client = conn.getAttachment();
        if (client == null) return;
        JsonObject frame = BackendStub.GSON.fromJson(text, JsonObject.class);
        String topic = frame.get("topic").getAsString();
        String event = frame.get("event").getAsString();
        calls.accept(new Call("WS", environment, client.path.split("/")[1], topic, null, Map.of(), text));
        JsonObject response = new JsonObject();
        if ("phx_join".equals(event)) {
            if (!client.topics.contains(topic)) client.topics.add(topic);
            // A shared trip's live status (AtlaxSocketManager.joinLivestatusRoom: {customer_id}): the
            // sharer's trip, its customer the contact (TripSocketEventSource reads {trip})
            if (topic.startsWith("room:livestatus::")) {
                Map<String, Object> trip = state.sharedTrip(topic.substring("room:livestatus::".length()),
                        frame.getAsJsonObject("payload").get("customer_id").getAsString());
                if (trip == null) {
                    reply(conn, topic, frame.get("ref"), "not_found", response);
                    return;
                }
                response.add("trip", BackendStub.GSON.toJsonTree(trip));
            }
        } else if ("new_message".equals(event) && topic.startsWith("room:chat::")) {
            // A chat message to the trip's driver (ChatRemoteDataSource.sendMessage: {id, message}),
            // kept on the user's trip of the room.
            if (!state.addChatMessage(client.user, topic.substring("room:chat::".length()), frame.getAsJsonObject("payload"))) {
                reply(conn, topic, frame.get("ref"), "not_found", response);
                return;
            }
            reply(conn, topic, frame.get("ref"), "ok", response);
            // The driver's app acknowledges the message it got (ack_message {id}: the app marks it seen)
            JsonObject ack = new JsonObject();
            ack.addProperty("topic", topic);
            ack.addProperty("event", "ack_message");
            ack.add("payload", BackendStub.GSON.toJsonTree(Map.of("id", frame.getAsJsonObject("payload").get("id").getAsString())));
            conn.send(BackendStub.GSON.toJson(ack));
            return;
        } else if (!"heartbeat".equals(event)) {
            reply(conn, topic, frame.get("ref"), "unhandled_event", response);
            return;
        }
        reply(conn, topic, frame.get("ref"), "ok", response);
    }

    /** phx_reply {status, response} to a frame, under the frame's topic and ref. */
    private static void reply(WebSocket conn, String topic, JsonElement ref, String status, JsonElement response) {
        JsonObject payload = new JsonObject();
        payload.addProperty("status", status);
        payload.add("response", response);
        JsonObject out = new JsonObject();
        out.addProperty("topic", topic);
        out.addProperty("event", "phx_reply");
        out.add("payload", payload);
        out.add("ref", ref);
        conn.send(BackendStub.GSON.toJson(out));
    }

    /** An event for the user's app, on each of its live-post sockets, under the user's topic; a
     * trip's step also goes to those following its live status (customer_location_updated {trip}). */
    private void push(String userId, String event, Object payload) {
        Object trip = payload instanceof Map ? ((Map<?, ?>) payload).get("trip") : null;
        if (trip instanceof Map) {
            String topic = "room:livestatus::" + ((Map<?, ?>) trip).get("id");
            JsonObject out = new JsonObject();
            out.addProperty("topic", topic);
            out.addProperty("event", "customer_location_updated");
            out.add("payload", BackendStub.GSON.toJsonTree(payload));
            for (WebSocket conn : getConnections()) {
                Client client = conn.getAttachment();
                if (client != null && client.topics.contains(topic) && conn.isOpen()) conn.send(BackendStub.GSON.toJson(out));
            }
        }
        for (WebSocket conn : getConnections()) {
            Client client = conn.getAttachment();
            if (client == null || !client.user.id.equals(userId) || !client.path.startsWith("/livepost/")) continue;
            JsonObject out = new JsonObject();
            out.addProperty("topic", "room:notifications::" + userId);
            out.addProperty("event", event);
            out.add("payload", BackendStub.GSON.toJsonTree(payload));
            if (conn.isOpen()) conn.send(BackendStub.GSON.toJson(out));
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) started.countDown();
    }
}

// Stand-in for the app's backend (its Retrofit services), which cannot be had: a plain HTTP server
// on loopback and in-memory state, started in-process by the start command and by tests. Each
// environment (production, staging, preview) has a port of its own, which an absolute path keeps,
// and each of the app's service base addresses maps to a path prefix there
// (e.g. janusUrl -> http://127.0.0.1:<port>/janus/); environmentsJson() gives the stored
// environment set (the app's own setting) that points the app at it. Where the JVM is given a key
// store (system property backend.tls, which scripts/setup makes for the hosts of the fixed HTTPS
// addresses that the code names), it also answers HTTPS on port 443 of a loopback address of its
// own (127.0.0.N, the first free one), which it names for those hosts in the JVM's hosts file
// (jdk.net.hosts.file, written from stubs/backend/hosts, system property backend.hosts).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendStub {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Name of the app's preference store that holds the environment setting (AppModule.provideDataStore). */
    public static final String ENVIRONMENT_STORE = "gartara_datastore";
    /** Key under which the app keeps its environment set, Gson of EnvironmentsLocal (EnvironmentLocalDataSourceImpl). */
    public static final String KEY_ENVIRONMENTS = "APP_LOCAL_ENVIRONMENTS";
    /** Key of the selected environment type, the enum name (what the secret environments screen saves). */
    public static final String KEY_ENVIRONMENT_TYPE = "CURRENT_ENVIRONMENT_TYPE_KEY";

    /**
     * The app's service addresses: ServiceUrls field, EnvironmentResponse key stem, path prefix
     * here. The two web sockets are served by RealtimeSocket, on a port of its own.
     */
    private static final String[][] SERVICES = {
            {"baseUrl", "BASE_URL", "api/"},
            {"passengerBaseUrl", "BASE_URL_PASSENGER", "passenger/"},
            {"driverBaseUrl", "BASE_URL_DRIVER", "driver/"},
            {"elixirOmUrl", "ELIXIR_OM_URL", "elixir-om/"},
            {"janusUrl", "JANUS_URL", "janus/"},
            {"paygateUrl", "PAYGATE_URL", "paygate/"},
            {"gaiaUrl", "GAIA_URL", "gaia/"},
            {"miscUrl", "MISC_URL", "misc/"},
            {"atlaxUrl", "ATLAX_URL", "atlax/"},
            {"denariusUrl", "DENARIUS_URL", "denarius/"},
            {"ratingServiceUrl", "RATING_SERVICE_URL", "rating/"},
            {"cobraUrl", "COBRA_URL", "cobra/"},
            {"havildarUrl", "HAVILDAR_URL", "havildar/"},
            {"eventConsumerUrl", "EVENTS_CONSUMER_URL", "events/"},
            {"webSocketLivePostUrl", "WEB_SOCKET_LIVEPOST_URL", "livepost/socket/websocket"},
            {"webSocketAtlaxUrl", "WEB_SOCKET_ATLAX_URL", "atlax-socket/socket/websocket"},
            {"voucherEngineUrl", "VOUCHER_ENGINE_URL", "voucher/"},
            {"portalBackendUrl", "PORTAL_BACKEND_URL", "portal/"},
            {"kycUrl", "KYC_URL", "kyc/"},
            {"diusUrl", "DIUS_URL", "dius/"},
            {"cloverUrl", "CLOVER_URL", "clover/"},
            {"railwayUrl", "RAILWAY_URL", "railway/"},
    };

    /** The environments, each served on a port of its own, so that a call shows which one the app is on. */
    private static final String[] ENVIRONMENTS = {"production", "staging", "preview"};

    /** First path segments taken as a service prefix (plus the settings and URL-list hosts). */
    private static final Map<String, Boolean> PREFIXES = new HashMap<>();

    static {
        for (String[] s : SERVICES) PREFIXES.put(s[2].substring(0, s[2].indexOf('/')), true);
        PREFIXES.put("settings", true);
        PREFIXES.put("urls", true);
    }

    private final State state = new State();
    private final Router router = new Router();
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private final List<String> unmatched = new CopyOnWriteArrayList<>();
    private final Map<String, RealtimeSocket> sockets = new HashMap<>();
    private final Trips trips = new Trips(state);
    /** Each environment's base address and web socket port. */
    private final Map<String, String> baseUrls = new HashMap<>();
    private final Map<String, Integer> socketPorts = new HashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();
    private HttpServer server;
    private HttpsServer tls;
    private ExecutorService executor;
    private String baseUrl;

    public BackendStub() {
        ConfigRoutes.register(router, this);
        AuthRoutes.register(router, state);
        HomeRoutes.register(router, state);
        PayRoutes.register(router, state);
        RatingRoutes.register(router, state);
        // Before WithdrawRoutes: its withdrawals route takes the airtime and bill destinations and
        // leaves the others to WithdrawRoutes'.
        AirtimeRoutes.register(router, state);
        WithdrawRoutes.register(router, state);
        FoodRoutes.register(router, state);
        KycRoutes.register(router, state);
        // Before RideRoutes: its trip requests route takes the sends and leaves rides to RideRoutes'.
        SendRoutes.register(router, state);
        RideRoutes.register(router, state);
        Trips.register(router, state);
        TopUpRoutes.register(router, state);
        BusinessRoutes.register(router, state);
        AccountRoutes.register(router, state, this);
        BillRoutes.register(router, state);
        DataSet.load(state);
        for (String e : ENVIRONMENTS) sockets.put(e, new RealtimeSocket(state, calls::add, e));
    }

    /** Starts on loopback, each environment on a free port; returns production's base URL, e.g. "http://127.0.0.1:41234/". */
    public synchronized String start() throws IOException {
        if (server != null) return baseUrl;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        for (String e : ENVIRONMENTS) {
            HttpServer s = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            s.createContext("/", ex -> serve(ex, e));
            s.setExecutor(executor);
            s.start();
            servers.add(s);
            baseUrls.put(e, "http://" + loopback.getHostAddress() + ":" + s.getAddress().getPort() + "/");
            socketPorts.put(e, sockets.get(e).open());
        }
        server = servers.get(0);
        baseUrl = baseUrls.get("production");
        trips.startTimer();
        String keyStore = System.getProperty("backend.tls");
        if (keyStore != null) {
            // Port 443 is bound once per address: each JVM's stand-in takes the first loopback
            // address (127.0.0.N) whose port 443 is free, and names it for the fixed hosts in the
            // hosts file this JVM reads.
            IOException failure = null;
            for (int n = 1; tls == null && n < 255; n++) {
                try {
                    tls = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0." + n), 443), 0);
                } catch (IOException e) {
                    failure = e;
                }
            }
            if (tls == null) {
                System.err.println("backend stand-in: HTTPS port 443 not bound (" + failure + "); the fixed HTTPS addresses stay unanswered");
            } else {
                writeHosts(tls.getAddress().getAddress().getHostAddress());
            }
        }
        if (tls != null) {
            tls.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStore)));
            tls.createContext("/", ex -> serve(ex, null)); // fixed addresses, of no environment
            tls.setExecutor(executor);
            tls.start();
        }
        return baseUrl;
    }

    /**
     * The hosts file of this JVM (jdk.net.hosts.file): the lines of the given one (backend.hosts),
     * with the hosts other than localhost at the address the HTTPS server is bound to.
     */
    private static void writeHosts(String address) throws IOException {
        String template = System.getProperty("backend.hosts"), target = System.getProperty("jdk.net.hosts.file");
        if (template == null || target == null) return;
        StringBuilder out = new StringBuilder();
        for (String line : Files.readAllLines(Paths.get(template), StandardCharsets.UTF_8)) {
            String[] words = line.trim().split("\\s+");
            if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
            for (int i = 1; i < words.length; i++) {
                out.append(words[i].equals("localhost") ? words[0] : address).append(' ').append(words[i]).append('\n');
            }
        }
        Files.write(Paths.get(target), out.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The TLS context of the key store that scripts/setup made (PKCS12, password "changeit"). */
    private static SSLContext sslContext(String path) throws IOException {
        char[] password = "changeit".toCharArray();
        try (InputStream in = new FileInputStream(path)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public synchronized void stop() {
        if (server == null) return;
        for (HttpServer s : servers) s.stop(0);
        servers.clear();
        if (tls != null) tls.stop(0);
        for (RealtimeSocket s : sockets.values()) s.close();
        trips.stopTimer();
        executor.shutdownNow();
        server = null;
        tls = null;
        executor = null;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public State state() {
        return state;
    }

    /** Every request received, oldest first (and each real-time socket frame, "WS"). */
    public List<Call> calls() {
        return Collections.unmodifiableList(calls);
    }

    /** "METHOD /path" of requests no route answered (they got 404). */
    public List<String> unmatched() {
        return Collections.unmodifiableList(unmatched);
    }

    public List<String> routes() {
        return router.describe();
    }

    /** Address of one of the app's services here, by its ServiceUrls field name (e.g. "janusUrl"). */
    public String serviceUrl(String field) {
        return serviceUrl(field, "production");
    }

    /** As serviceUrl(field), in an environment: "production", "staging" or "preview". */
    public String serviceUrl(String field, String environment) {
        String base = baseUrls.get(environment);
        for (String[] s : SERVICES) {
            if (s[0].equals(field)) {
                boolean ws = field.startsWith("webSocket");
                return (ws ? base.replaceFirst("^http", "ws").replaceFirst(":\\d+/$", ":" + socketPorts.get(environment) + "/") : base) + s[2];
            }
        }
        throw new IllegalArgumentException("unknown service " + field);
    }

    /**
     * The value to store under KEY_ENVIRONMENTS in the app's ENVIRONMENT_STORE: the Gson form of
     * the app's EnvironmentsLocal, with the Staging, Preview and Production sets all pointing here,
     * so whichever environment type is selected reaches this server (each under its own addresses,
     * Call.environment). A test or the start command
     * writes it before the app first builds its Retrofit instances, through the app's own store:
     * {@code store.saveString(KEY_ENVIRONMENTS, environmentsJson())} on the PreferenceStore that
     * AppModule.provideDataStore(context) gives (from Java: kotlinx.coroutines.BuildersKt.runBlocking).
     */
    public String environmentsJson() {
        Map<String, Object> env = new LinkedHashMap<>();
        for (String name : new String[]{"Staging", "Preview", "Production"}) {
            Map<String, String> urls = new LinkedHashMap<>();
            for (String[] s : SERVICES) urls.put(s[0], serviceUrl(s[0], name.toLowerCase(Locale.ROOT)));
            env.put("environment" + name, urls);
        }
        env.put("lastUpdatedAt", System.currentTimeMillis());
        return GSON.toJson(env);
    }

    /** The app's remote URL list (urls-passenger.json / urls-driver.json): EnvironmentResponse entries. */
    JsonArray remoteEnvironments() {
        JsonObject o = new JsonObject();
        for (String[] s : SERVICES) {
            for (String env : new String[]{"PRODUCTION", "PREVIEW", "STAGING"}) {
                o.addProperty(s[1] + "_" + env, serviceUrl(s[0], env.toLowerCase(Locale.ROOT)));
            }
        }
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private void serve(HttpExchange ex, String environment) throws IOException {
        Reply reply;
        Call call = null;
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            String service = "";
            String path = rawPath;
            int slash = rawPath.indexOf('/', 1);
            String first = slash < 0 ? rawPath.substring(1) : rawPath.substring(1, slash);
            if (slash > 0 && PREFIXES.containsKey(first)) {
                service = first;
                path = rawPath.substring(slash);
            }
            Map<String, String> headers = new HashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k, v.isEmpty() ? "" : v.get(0)));
            String body;
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            call = new Call(ex.getRequestMethod(), environment, service, path, ex.getRequestURI().getRawQuery(), headers, body);
            calls.add(call);
            reply = router.dispatch(call);
            if (reply == null) {
                unmatched.add(call.toString());
                reply = Reply.error(404, "not_found", "The backend stand-in has no route for " + call);
            }
        } catch (RuntimeException e) {
            reply = Reply.error(500, "stand_in_error", String.valueOf(e));
        }
        byte[] bytes = reply.body == null ? new byte[0]
                : reply.body.getBytes(reply.type.startsWith("image/") ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
        if (reply.body != null) ex.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.location != null) ex.getResponseHeaders().set("Location", reply.location);
        ex.sendResponseHeaders(reply.status, reply.body == null ? -1 : bytes.length);
        if (reply.body != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    /** Runs the stand-in alone and prints its address and environment setting, until killed. */
    public static void main(String[] args) throws Exception {
        BackendStub stub = new BackendStub();
        System.out.println(stub.start());
        System.out.println(KEY_ENVIRONMENTS + "=" + stub.environmentsJson());
        for (String r : new ArrayList<>(stub.routes())) System.out.println("  " + r);
        Thread.currentThread().join();
    }
}

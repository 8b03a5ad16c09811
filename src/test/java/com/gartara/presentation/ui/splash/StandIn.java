package com.gartara.presentation.ui.splash;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.gartara.app.application.GartaRaApplication;
import com.gartara.auth_api.domain.Gender;
import com.gartara.auth_api.domain.User;
import com.gartara.auth_api.domain.UserType;
import com.gartara.presentation.ui.main.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import app.datastore.PreferenceStore;
import app.di3.AppModule;
import backend.BackendStub;
import backend.State;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Starts the backend stand-in and points the app at it through its own environment setting. */
public final class StandIn {
    private StandIn() {
    }

    public static BackendStub start() throws Exception {
        createProviders();
        BackendStub stub = new BackendStub();
        stub.start();
        PreferenceStore store = store();
        String environments = stub.environmentsJson();
        // The first graph's calls (the Application's onCreate built it before this store) read the
        // environments and save back what they read, so one that read before this save can undo it:
        // saved again until, that work done, the stored ones are the stand-in's.
        do {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> store.saveString(BackendStub.KEY_ENVIRONMENTS, environments, cont));
        } while (!waitFor(StandIn::backgroundDone) || !read(BackendStub.KEY_ENVIRONMENTS).contains(stub.baseUrl()));
        // The app's graph reads the environment once, when it is built in the Application's
        // onCreate (a chosen environment takes effect on the next start). Robolectric built it
        // before this store, so it is built again, as the next start would.
        buildGraph();
        // So is WorkManager, which that onCreate started with the first graph's worker factory.
        resetWorkManager();
        androidx.work.WorkManager.initialize(RuntimeEnvironment.getApplication(),
                ((GartaRaApplication) RuntimeEnvironment.getApplication()).getWorkManagerConfiguration());
        return stub;
    }

    /**
     * A new process of the app after endProcess (the device starts it again, e.g. after the app
     * ended its own process to restart): the manifest's content providers, the Application's graph
     * built anew from what the stores hold, and the Application's onCreate.
     */
    public static void startProcess() throws Exception {
        createProviders();
        buildGraph();
        RuntimeEnvironment.getApplication().onCreate();
        printUncaught();
    }

    /** The Application's graph, built again (with fresh buy-data, airtime, KYC, sign-in, feedback,
     * wallet interest, bill payments, wallet-to-bank and wallet-to-mobile-money libraries, which otherwise keep the first graph's wallet bridge and its
     * addresses: the sign-in library's are fixed by the first call that reaches it, which could come
     * before the stand-in's environment was stored). */
    private static void buildGraph() throws Exception {
        com.gartara.buydata.LibManager.Companion.destroy();
        com.gartara.auth.LibManager.Companion.destroy();
        com.gartara.dradavel.LibManager.Companion.destroy();
        com.gartara.wallet_interest.LibManager.Companion.destroy();
        java.lang.reflect.Field airtime = app.AppGraph.class.getDeclaredField("instance");
        airtime.setAccessible(true);
        airtime.set(null, null);
        java.lang.reflect.Field mobileMoney = mobilemoney.ComponentHolder.class.getDeclaredField("instance");
        mobileMoney.setAccessible(true);
        mobileMoney.set(null, null);
        java.lang.reflect.Field bills = app.core2.CoreApplication.class.getDeclaredField("instance");
        bills.setAccessible(true);
        bills.set(null, null);
        java.lang.reflect.Field bank = app.injection3.EvdeVanComponent.class.getDeclaredField("instance");
        bank.setAccessible(true);
        bank.set(null, null);
        // The KYC library builds its graph (with the addresses it reads then) once per process, in
        // a process-wide object; the next start builds it anew.
        java.lang.reflect.Field kyc = com.gartara.kyc.LibManager.class.getDeclaredField("_kycComponent");
        kyc.setAccessible(true);
        kyc.set(null, null);
        java.lang.reflect.Method injector = GartaRaApplication.class.getDeclaredMethod("applicationInjector");
        injector.setAccessible(true);
        injector.invoke(RuntimeEnvironment.getApplication());
        // The bank withdrawal's graph is built by the Application's onCreate (its storage.reset());
        // the new process builds it on the new graph.
        ((GartaRaApplication) RuntimeEnvironment.getApplication()).storage.reset();
        // The Application of a new process reads its WorkManager configuration, with the new graph's
        // worker factory, anew (its own lazy initializer, which the first onCreate used up).
        java.lang.reflect.Field work = GartaRaApplication.class.getDeclaredField("workConfiguration$delegate");
        work.setAccessible(true);
        java.lang.reflect.Constructor<?> configuration = Class.forName(GartaRaApplication.class.getName() + "$workConfiguration$2")
                .getDeclaredConstructor(GartaRaApplication.class);
        configuration.setAccessible(true);
        work.set(RuntimeEnvironment.getApplication(),
                kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0<?>) configuration.newInstance(RuntimeEnvironment.getApplication())));
        printUncaught();
    }

    /**
     * Creates the manifest's content providers, as the device does when it starts the app's process
     * (Robolectric does not): FirebaseInitProvider initialises the default FirebaseApp.
     */
    private static void createProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        android.content.pm.ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS).providers;
        for (android.content.pm.ProviderInfo p : providers == null ? new android.content.pm.ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class)).create(p);
        }
    }

    /**
     * Forgets what the ended test's process held in static fields, as a new process would: the
     * WorkManager that the Application's onCreate started, the default FirebaseApp, the auth
     * library's graph (with its stores) and the buy-data, airtime, feedback and bill-payments graphs (with the addresses they were built with).
     * Robolectric keeps one class loader for all tests, so the next test's Application could not
     * start its own.
     */
    public static void endProcess() throws ReflectiveOperationException {
        // The ended test's activities end with its process: destroyed, their view models stop the
        // work they repeat (polls, resubscriptions), which would otherwise run on through the later
        // tests and slow them down.
        endActivities();
        shadowOf(Looper.getMainLooper()).idle();
        resetWorkManager();
        com.gartara.auth.LibManager.Companion.destroy();
        com.gartara.buydata.LibManager.Companion.destroy();
        com.gartara.dradavel.LibManager.Companion.destroy();
        com.gartara.wallet_interest.LibManager.Companion.destroy();
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        printUncaught();
        // The process-wide graphs (bills, bank and mobile money withdrawals, airtime, mobile money
        // deposits) are built once with the addresses of the test that built them; the next test's
        // process starts without them.
        for (Class<?> holder : new Class<?>[] {app.core2.CoreApplication.class,
                app.injection3.EvdeVanComponent.class, mobilemoney.ComponentHolder.class, app.AppGraph.class,
                app.core.MainApplication.class}) {
            java.lang.reflect.Field instance = holder.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    private static void resetWorkManager() throws ReflectiveOperationException {
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            java.lang.reflect.Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * The app's crash handler (CrashConfig) ends the process on an error no one caught, and here the
     * process holds every test: such an error, also one from an ended test's background work, is
     * printed instead, and each test's own checks decide.
     */
    private static void printUncaught() {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    /** The app's preference store (AppModule.provideDataStore), the one the environment lives in. */
    static PreferenceStore store() {
        Context context = RuntimeEnvironment.getApplication();
        return new AppModule().provideDataStore(context);
    }

    /** The stored value of [key], read as the app reads it (the first value of its flow). */
    static String read(String key) throws InterruptedException {
        PreferenceStore store = store();
        return (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> kotlinx.coroutines.flow.FlowKt.first(store.getString(key), cont));
    }

    /** A signed-in passenger: signs in at the stand-in with the code it sends, then hands the
     * session to the app the way its credential migration does. */
    public static State.User signIn(BackendStub stub) throws Exception {
        return signIn(stub, "256", "700000001");
    }

    /** A signed-in passenger with the number (country code without "+"), as signIn(stub). */
    public static State.User signIn(BackendStub stub, String countryCode, String phone) throws Exception {
        return signIn(stub, countryCode, phone, null);
    }

    /** As signIn(stub, countryCode, phone), for an account whose preferred payment method (the
     * app's account key, e.g. "wallet") the signed-in user carries; null keeps the account's. */
    public static State.User signIn(BackendStub stub, String countryCode, String phone, String paymentMethod) throws Exception {
        // An account of the stand-in's data set signs in as it is; another number signs up as Ada.
        State.User u = stub.state().user(countryCode, phone);
        if (u == null) {
            u = stub.state().addUser(countryCode, phone, "passenger");
            u.firstName = "Ada";
            u.lastName = "Lovelace";
            u.gender = "female";
            u.acceptedPp = true;
            u.acceptedTos = true;
        }
        if (paymentMethod != null) u.defaultPaymentMethod = paymentMethod;
        String device = "{\"country_code\":\"" + countryCode + "\",\"phone\":\"" + phone + "\"}";
        post(stub, "v1/signin", "{\"signin\":" + device + "}", null);
        JsonObject account = post(stub, "v1/account", "{\"account\":{\"type\":\"passenger\",\"device\":" + device + "}}",
                stub.state().codeFor(countryCode, phone));
        String refresh = account.getAsJsonObject("data").getAsJsonObject("device").get("refresh_token").getAsString();
        String access = post(stub, "v1/auth", "{\"device\":{\"refresh_token\":\"" + refresh + "\"}}", null).get("access_token").getAsString();
        User user = new User(u.id, u.firstName, u.lastName, phone, Gender.FEMALE, null, null, null, "", false, "",
                true, true, UserType.PASSENGER, Collections.emptyList(), paymentMethod, null, null);
        GartaRaApplication app = (GartaRaApplication) RuntimeEnvironment.getApplication();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> app.authManager.getInteractor().migrateCredentials(refresh, access, user, cont));
        return u;
    }

    private static JsonObject post(BackendStub stub, String path, String body, String mfaToken) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(stub.baseUrl() + "janus/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (mfaToken != null) c.setRequestProperty("x-mfa-token", mfaToken);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() == 204) return new JsonObject();
        return new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** The home, where the user starts from: it stores the country and city and the wallets. */
    public static MainActivity openHome(BackendStub stub) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "", "", false)).setup().get();
        // The home asks for the city's news once it has stored the city from its settings, and
        // stores the wallets it gets (WALLET_PREF, app.wallet4.WalletRepository).
        android.content.SharedPreferences wallets = RuntimeEnvironment.getApplication()
                .getSharedPreferences("WALLET_PREF", Context.MODE_PRIVATE);
        boolean stored = waitFor(() ->
                stub.calls().stream().anyMatch(c -> c.path.startsWith("/news/get_news/")) && wallets.contains("WALLETS_KEY"));
        org.junit.Assert.assertTrue("the home stored the city and the wallets; calls: " + stub.calls(), stored);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * The device's position, location services on (Android's LocationManager, which the Play
     * services stand-in's fused location answers from), as the start command's `location` step.
     */
    public static void location(double latitude, double longitude) {
        android.location.LocationManager lm = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        for (String provider : new String[] {android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER}) {
            shadowOf(lm).setProviderEnabled(provider, true);
            android.location.Location l = new android.location.Location(provider);
            l.setLatitude(latitude);
            l.setLongitude(longitude);
            l.setAccuracy(5f);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(l);
        }
    }

    /**
     * What the device sees of the app ending its own process (Runtime.exit, System.exit, which the
     * app calls to restart itself): here that process is the JVM that also holds the device and the
     * tests, so while the watch is installed an exit is recorded and stops the app's code there
     * (ProcessEnded); the device does the rest (endProcess, startProcess and the starts the app asked
     * for before it ended).
     */
    public static final class ProcessWatch extends SecurityManager {
        public volatile Integer exitStatus;

        public static ProcessWatch install() {
            ProcessWatch watch = new ProcessWatch();
            System.setSecurityManager(watch);
            return watch;
        }

        public void uninstall() {
            System.setSecurityManager(null);
        }

        @Override
        public void checkPermission(java.security.Permission permission) {
        }

        @Override
        public void checkPermission(java.security.Permission permission, Object context) {
        }

        @Override
        public void checkExit(int status) {
            exitStatus = status;
            throw new ProcessEnded(status);
        }
    }

    /** Thrown where the app's code ends its process (see ProcessWatch). */
    public static final class ProcessEnded extends SecurityException {
        public ProcessEnded(int status) {
            super("the app's process ended (exit " + status + ")");
        }
    }

    /** Runs the main looper until the app has ended its process (as waitFor). */
    public static boolean untilProcessEnds(ProcessWatch watch) throws InterruptedException {
        try {
            return waitFor(() -> watch.exitStatus != null);
        } catch (ProcessEnded e) {
            return true;
        }
    }

    /**
     * Runs the main looper's work until the event the test needs has happened (a call reached the
     * stand-in, a view is shown, a row is bound); false only when it has not within two minutes,
     * which ends a test whose job is broken rather than one on a slow machine.
     */
    public static boolean waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        return waitFor(done, false);
    }

    /**
     * As waitFor, letting time pass on the main looper meanwhile (its delayed work runs, 50 ms a
     * turn), for a step whose event follows the app's own timers.
     */
    public static boolean until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, true);
    }

    private static boolean waitFor(java.util.function.BooleanSupplier done, boolean moveClock) throws InterruptedException {
        long end = System.nanoTime() + java.util.concurrent.TimeUnit.MINUTES.toNanos(2);
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) return false;
            Thread.sleep(moveClock ? 50 : 20);
            if (moveClock) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            else shadowOf(Looper.getMainLooper()).idle();
        }
        return true;
    }

    /** None of RxJava's io threads or the coroutines' workers is running. */
    private static boolean backgroundDone() {
        return !running("RxCachedThreadScheduler", "DefaultDispatcher-worker");
    }

    /** A thread whose name starts with one of the prefixes is running (a parked one is idle). */
    private static boolean running(String... prefixes) {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getState() != Thread.State.RUNNABLE) continue;
            for (String prefix : prefixes) if (t.getName().startsWith(prefix)) return true;
        }
        return false;
    }

    /**
     * No call of the app's is under way: the main looper has nothing due and none of RxJava's io
     * threads, which run the calls, is running (a parked one is idle).
     */
    public static boolean callsDone() {
        return !running("RxCachedThreadScheduler") && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /**
     * The intent of the next activity of the type (null: any but the home) that the app starts, once
     * started (the started activities are the app's: what the home started before is passed over).
     */
    public static android.content.Intent started(android.app.Activity from, Class<?> type) throws InterruptedException {
        android.content.Intent[] found = new android.content.Intent[1];
        org.junit.Assert.assertTrue((type == null ? "an activity" : type.getName()) + " started", waitFor(() -> {
            for (android.content.Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && (type == null ? !i.getComponent().getClassName().equals(MainActivity.class.getName())
                        : type.getName().equals(i.getComponent().getClassName()))) found[0] = i;
            }
            return found[0] != null;
        }));
        return found[0];
    }

    /** Pauses, stops and destroys the activities still running, as the device ends them. */
    private static void endActivities() {
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        androidx.test.runner.lifecycle.ActivityLifecycleMonitor monitor =
                androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance();
        for (androidx.test.runner.lifecycle.Stage stage : androidx.test.runner.lifecycle.Stage.values()) {
            if (stage == androidx.test.runner.lifecycle.Stage.DESTROYED) continue;
            for (android.app.Activity activity : new java.util.ArrayList<>(monitor.getActivitiesInStage(stage))) {
                try {
                    if (stage == androidx.test.runner.lifecycle.Stage.RESUMED) instrumentation.callActivityOnPause(activity);
                    if (stage != androidx.test.runner.lifecycle.Stage.STOPPED && stage != androidx.test.runner.lifecycle.Stage.CREATED
                            && stage != androidx.test.runner.lifecycle.Stage.PRE_ON_CREATE) instrumentation.callActivityOnStop(activity);
                    instrumentation.callActivityOnDestroy(activity);
                } catch (RuntimeException e) {
                    System.err.println("endProcess: " + activity.getClass().getName() + " did not end cleanly: " + e);
                }
            }
        }
    }

    /** The activity that [from] starts next, once it has started it, shown as the device shows it. */
    public static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) throws InterruptedException {
        android.content.Intent[] next = new android.content.Intent[1];
        until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        org.junit.Assert.assertNotNull(next[0]);
        org.junit.Assert.assertEquals(next[0].toString(), type.getName(), String.valueOf(next[0].getComponent() == null ? null : next[0].getComponent().getClassName()));
        // A start in a new, cleared task ends the activities of the old one (the home after a logout).
        int task = android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK;
        if ((next[0].getFlags() & task) == task) endActivities();
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** The welcome that a signed-out user's start shows: the start opens the sign-in flow. */
    public static com.gartara.auth.presentation.AuthActivity openWelcome() throws InterruptedException {
        return welcome(next(Robolectric.buildActivity(StartActivity.class).setup().get(),
                com.gartara.auth.presentation.AuthActivity.class));
    }

    /** The sign-in flow once its welcome screen is shown. */
    public static com.gartara.auth.presentation.AuthActivity welcome(com.gartara.auth.presentation.AuthActivity auth) throws InterruptedException {
        until(() -> {
            Fragment f = find(auth.getSupportFragmentManager(), com.gartara.auth.presentation.onboarding.OnboardingFragment.class);
            return f != null && f.isResumed();
        });
        return auth;
    }

    /** The first view of the type in the tree under root (root included), or null. */
    public static <T extends android.view.View> T find(android.view.View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the text views under root (root included), as its window has laid them out. */
    public static java.util.List<String> texts(android.view.View root) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collectTexts(root, out);
        return out;
    }

    private static void collectTexts(android.view.View v, java.util.List<String> out) {
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectTexts(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The view of the activity's resumed fragment of the type, once it has one. */
    public static android.view.View shown(androidx.fragment.app.FragmentActivity activity, Class<?> type) {
        Fragment f = find(activity.getSupportFragmentManager(), type);
        return f == null || !f.isResumed() ? null : f.getView();
    }

    /** The first fragment of the type among the manager's fragments and theirs, or null. */
    public static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}

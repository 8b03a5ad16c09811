/*
 * Drives the app in Robolectric as a scripted device session. program creates the application,
 * starts the backend through StandIn.start, launches the manifest's launcher activity and then
 * runs each remaining line of the steps file through step. Each phase and step goes through
 * attempt, which settles: it idles the main looper, builds the activities that the Starts shadow
 * recorded, pops finishing ones and delivers their results, all on the shared stack list. attempt
 * maps the outcome to 0, to 1 when code threw, to 3 for a StepError, or hands over to restart when
 * the app ended its process; report prints the screen between steps.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.gartara.presentation.ui.splash.StandIn;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import playservices.Maps;

/**
 * The device's part of the start command (scripts/start): Robolectric creates the application named
 * in the manifest, the launcher activity is started from its launcher intent, then each step of the
 * steps file (-Dsteps) runs in turn while the activity stack is kept as a device keeps it. The screen
 * is printed after the launch and after each step. Not a test: the normal test run excludes device/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = StartProgram.Starts.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON) // so that a failing Application.onCreate is reported here
public class StartProgram {
  /**
   * Captured once when the class loads; all of the program's printing goes through this stream.
   */
  private static final PrintStream out = System.out;
  /**
   * Class-name prefixes that isAppFrame treats as library code when trimming stack traces. The
   * last entry also covers this class's nested classes, such as device.StartProgram$Entry, because
   * they share the prefix.
   */
  private static final String[] LIBRARY_PREFIXES = {"java.", "javax.", "jdk.", "sun.", "com.sun.",
    "android.", "androidx.", "com.android.", "dalvik.", "libcore.", "org.robolectric.", "org.junit.",
    "junit.", "kotlin.", "kotlinx.", "com.google.", "io.reactivex.", "okhttp3.", "okio.", "retrofit2.",
    "dagger.", "org.apache.", "device.StartProgram"};

  /** One activity on the stack, with the request that started it when it was started for a result. */
  private static final class Entry {
    final ActivityController<? extends Activity> controller;
    /**
     * The intent that started the activity; settle passes it back to the caller's receiveResult so
     * that the result matches its request.
     */
    final Intent request;
    /**
     * -1 for a plain start; settle delivers a result to the caller only when this is 0 or more.
     */
    final int requestCode;
    /**
     * The entry that asked for the start, or null; a result goes to it only while it is still on
     * the stack.
     */
    Entry caller;
    /**
     * Set when another activity was started over this one and it was saved and stopped; settle
     * clears it when the entry comes back on top.
     */
    boolean stopped;
    /**
     * stopped and paused are never both true: start clears paused when it stops an entry, and the
     * permission path sets paused only for an entry that isn't stopped.
     */
    boolean paused; // under the system's permission dialog

    Entry(ActivityController<? extends Activity> c, Intent request, int requestCode, Entry caller) {
      this.controller = c;
      this.request = request;
      this.requestCode = requestCode;
      this.caller = caller;
    }

    Activity activity() {
      return controller.get();
    }
  }

  /** A step that cannot be done on this screen (not the app's failure). */
  private static final class StepError extends RuntimeException {
    StepError(String message) {
      super(message);
    }
  }

  /**
   * A step body that may throw anything; attempt catches every Throwable from it.
   */
  private interface Action {
    void run() throws Exception;
  }

  /** What the activity manager learns of each start: the context that asked, so a result goes back to it. */
  @Implements(Instrumentation.class)
  public static class Starts extends ShadowInstrumentation {
    /**
     * Shared by both overloads and drained by settle, which removes the oldest entry each round;
     * restart copies and clears it. It is static so the program can read it without the shadow
     * instance that Robolectric creates.
     */
    static final List<Object[]> started = new ArrayList<>(); // {who, intent, requestCode}, oldest first

    @Implementation
    @Override
    protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder thread, IBinder token,
        Activity target, Intent intent, int requestCode, Bundle options) {
      // Records the asking context, intent and request code before delegating. settle builds and
      // sets up the activity itself from this record and sends any result back to the context that
      // asked.
      started.add(new Object[] {who, intent, requestCode});
      return super.execStartActivity(who, thread, token, target, intent, requestCode, options);
    }

    @Implementation
    @Override
    protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder thread, IBinder token,
        String target, Intent intent, int requestCode, Bundle options) {
      // The overload with a String target is recorded in the same way, so starts made through
      // either path reach settle.
      started.add(new Object[] {who, intent, requestCode});
      return super.execStartActivity(who, thread, token, target, intent, requestCode, options);
    }
  }

  /**
   * The action and extras of the intent that Activity.requestPermissions sends. start intercepts
   * this action, and answerPermissions replies with the same extra names.
   */
  private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
  private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
  private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

  /**
   * The task's activities, bottom first, with top() as the last element. Only start adds to it;
   * settle and restart remove from it.
   */
  private final List<Entry> stack = new ArrayList<>();
  /** The permission requests the system's dialog shows, each {asking entry, request intent}. */
  private final List<Object[]> permissionRequests = new ArrayList<>();
  /**
   * A snapshot of the threads that exist before the app runs, taken when the instance is made, so
   * that appThreadsBusy can ignore them.
   */
  private final Set<Thread> hostThreads = Thread.getAllStackTraces().keySet();
  /**
   * Only the first uncaught exception and its thread's name are kept. attempt reports it after the
   * current action and stops the run with 1.
   */
  private volatile Throwable uncaught;
  private volatile String uncaughtThread;
  /**
   * Base directory for relative picture paths in shot, taken from start.cwd or else from user.dir.
   */
  private File cwd;
  /**
   * Count of toasts already reported; it is compared with ShadowToast.shownToastCount so that only
   * newer toasts print.
   */
  private int toastsSeen;
  private backend.BackendStub backend;
  /**
   * Indexes into backend.unmatched() and backend.calls() up to which report has already printed.
   */
  private int unmatchedSeen;
  private int callsSeen;
  /**
   * report replaces it whenever a call names another environment, so each change prints once.
   */
  private String environment = "production"; // whose addresses the app's calls reach
  /**
   * Indexes into the backend's sms and emails lists up to which report has already printed.
   */
  private int smsSeen;
  private int mailsSeen;
  /**
   * Compared by identity, not equals, so each Notification object already printed is skipped even
   * if another one would be equal to it.
   */
  private final Set<android.app.Notification> notificationsSeen =
      java.util.Collections.newSetFromMap(new IdentityHashMap<>());
  /**
   * Counter behind the message ids of pushed messages: start-1, start-2 and so on.
   */
  private int messages;
  /**
   * Installed in run around the whole program; its exitStatus turns non-null when the app ends its
   * process, and attempt and idle check it.
   */
  private StandIn.ProcessWatch processWatch;

  @Test
  public void run() throws Exception {
    int rc;
    // The watch is uninstalled in finally, so it is removed even when program throws.
    processWatch = StandIn.ProcessWatch.install();
    try {
      rc = program();
    } finally {
      processWatch.uninstall();
    }
    // With start.status set, the code is written to that file and the test passes whatever the
    // code, leaving the outcome to the calling script. Without it, a non-zero code fails the test.
    String statusFile = System.getProperty("start.status");
    if (statusFile != null && !statusFile.isEmpty()) {
      Files.write(Paths.get(statusFile), String.valueOf(rc).getBytes(StandardCharsets.UTF_8));
    } else if (rc != 0) {
      throw new AssertionError("the program stopped (" + rc + "), see above");
    }
  }

  private int program() throws Exception {
    // Records only the first exception that reaches the default handler; later ones are dropped so
    // the report names the first failure.
    Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
      if (uncaught == null) {
        uncaughtThread = t.getName();
        uncaught = e;
      }
    });
    cwd = new File(System.getProperty("start.cwd", System.getProperty("user.dir")));
    // An empty or unset steps property means no steps, so only the launch and its report run.
    String stepsPath = System.getProperty("steps", "");
    List<String> steps = stepsPath.isEmpty() ? new ArrayList<>()
        : Files.readAllLines(Paths.get(stepsPath), StandardCharsets.UTF_8);
    // With @LazyApplication, this first call to getApplication is what creates the application, so
    // an exception from its onCreate lands in attempt.
    int rc = attempt("creating the application", () -> out.println("application: "
        + RuntimeEnvironment.getApplication().getClass().getName()));
    // Each later phase runs only while rc is still 0; if the backend failed to start, backend
    // stays null and the trip pace below is skipped.
    if (rc == 0) rc = attempt("starting the backend stand-in", () -> out.println("backend: "
        + (backend = StandIn.start()).baseUrl()));
    // The drivers move a requested trip on (accepted, arrived, picked up, ended) every few seconds.
    if (rc == 0) backend.state().tripStepSeconds = 5;
    // launch runs under attempt like a step, so its starts are settled and the first report shows
    // the launched screen.
    if (rc == 0) rc = attempt("launching the launcher activity", this::launch);
    // Blank lines and # lines are dropped before numbering, so the printed step numbers count only
    // real steps.
    steps.removeIf(line -> line.trim().isEmpty() || line.trim().startsWith("#"));
    // report runs before the bound check, so it also prints the screen after the last step. When
    // no activity is left it returns false and the loop ends with rc 0.
    for (int i = 0; rc == 0 && report() && i < steps.size(); i++) {
      String line = steps.get(i).trim();
      out.println();
      out.println("== step " + (i + 1) + ": " + line);
      rc = attempt("step " + (i + 1) + " (" + line + ")", () -> step(line));
    }
    return rc;
  }

  /**
   * Runs the action, then settles. It returns 0 on success, 3 for a StepError and 1 for any other
   * throwable or an uncaught exception on another thread. When the process watch saw an exit,
   * restart takes over whether or not the action threw.
   */
  private int attempt(String where, Action action) {
    try {
      action.run();
      settle();
    } catch (Throwable t) {
      // An exit can surface as any throwable, for example StandIn.ProcessEnded from idle, so the
      // watch is checked before the error's type.
      if (processWatch.exitStatus != null) return restart(where);
      if (t instanceof StepError) {
        out.println("STOPPED at " + where + ": " + t.getMessage());
        return 3;
      }
      stopped(where, t);
      return 1;
    }
    // Checked again after a clean run, for an exit whose exception never reached this method.
    if (processWatch.exitStatus != null) return restart(where);
    if (uncaught != null) {
      stopped(where + ", on the app's thread " + uncaughtThread, uncaught);
      return 1;
    }
    return 0;
  }

  /**
   * Prints the throwable and its causes, each with up to eight frames from app classes. When a
   * level has no app frame, its first three frames are printed instead.
   */
  private void stopped(String where, Throwable t) {
    out.println("STOPPED at " + where + ": the app's code threw");
    // The walk stops at null, and also when a throwable names itself as its cause, which would
    // otherwise loop forever.
    for (Throwable c = t; c != null; c = c.getCause() == c ? null : c.getCause()) {
      out.println("  " + (c == t ? "" : "caused by ") + c.getClass().getName() + ": " + c.getMessage());
      StackTraceElement[] trace = c.getStackTrace();
      int shown = 0;
      for (StackTraceElement f : trace) {
        // shown advances only for app frames, so library frames don't use up the eight lines.
        if (isAppFrame(f) && shown++ < 8) out.println("      at " + f);
      }
      for (int i = 0; shown == 0 && i < Math.min(3, trace.length); i++) out.println("      at " + trace[i]);
    }
  }

  /**
   * The app ended its process: its activities, threads' work and static state go with it. The
   * starts it asked for before it ended are held by the activity manager, which starts a new process
   * of the app for them (the Application and the manifest's providers created anew) and launches them.
   */
  private int restart(String where) {
    out.println("(the app ended its process (exit " + processWatch.exitStatus + ") at " + where + ")");
    // Cleared before the nested attempt below; otherwise that attempt would see the same exit and
    // call restart again.
    processWatch.exitStatus = null;
    // Copied before clearing so the starts that the app asked for before ending can be replayed in
    // the new process.
    List<Object[]> pending = new ArrayList<>(Starts.started);
    Starts.started.clear();
    // The old activities are dropped without lifecycle calls, and pending permission dialogs go
    // with them.
    stack.clear();
    permissionRequests.clear();
    return attempt("starting the app's process again", () -> {
      StandIn.endProcess();
      // With nothing pending the stack stays empty, so the next report prints that the app has
      // closed and the run ends with 0.
      if (pending.isEmpty()) return;
      out.println("(the device starts the app's process again for the activity the app started before it ended)");
      StandIn.startProcess();
      // Each replayed start has no caller and request code -1, so no result can go back across the
      // restart.
      for (Object[] p : pending) start((Intent) p[1], -1, null);
    });
  }

  /**
   * An app frame is one whose class matches none of LIBRARY_PREFIXES:
   * com.gartara.presentation.ui.main.MainActivity counts, kotlin.collections.CollectionsKt does
   * not.
   */
  private static boolean isAppFrame(StackTraceElement f) {
    for (String p : LIBRARY_PREFIXES) if (f.getClassName().startsWith(p)) return false;
    return true;
  }

  // ---- launching and the activity stack ----

  private void launch() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Restricting the intent to the app's package keeps resolveActivity from choosing another
    // package's launcher.
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
    if (info == null) { // register the manifest's launcher filter, then resolve through the PackageManager
      String name = launcherFromManifest();
      if (name == null) throw new StepError("no activity with a MAIN/LAUNCHER intent filter in the manifest");
      ComponentName cn = new ComponentName(app.getPackageName(), name);
      shadowOf(app.getPackageManager()).addActivityIfNotPresent(cn);
      IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
      filter.addCategory(Intent.CATEGORY_LAUNCHER);
      filter.addCategory(Intent.CATEGORY_DEFAULT);
      shadowOf(app.getPackageManager()).addIntentFilterForActivity(cn, filter);
      info = app.getPackageManager().resolveActivity(main, 0);
      if (info == null) throw new StepError("the PackageManager does not resolve the launcher " + name);
    }
    // The resolved class is set explicitly so that start does not resolve again. The flags are
    // those of a launcher starting an app's task.
    Intent intent = new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    start(intent, -1, null);
  }

  /** The activity with the MAIN/LAUNCHER filter in the merged manifest that Robolectric was given. */
  private static String launcherFromManifest() throws Exception {
    Properties p = new Properties();
    // Robolectric's test config names the merged manifest; when the config resource is absent,
    // null is returned and launch stops with a StepError.
    try (InputStream in = StartProgram.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
      if (in == null) return null;
      p.load(in);
    }
    Element manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new File(p.getProperty("android_merged_manifest"))).getDocumentElement();
    String pkg = manifest.getAttribute("package");
    NodeList categories = manifest.getElementsByTagName("category");
    for (int i = 0; i < categories.getLength(); i++) {
      Element c = (Element) categories.item(i);
      // A category sits inside an intent-filter inside the activity, so the activity is two
      // parents up.
      Node activity = c.getParentNode().getParentNode();
      // The startsWith check also accepts activity-alias, whose targetActivity is then used as the
      // class to start.
      if (!"android.intent.category.LAUNCHER".equals(c.getAttribute("android:name"))
          || !(activity instanceof Element) || !((Element) activity).getTagName().startsWith("activity")) continue;
      Element a = (Element) activity;
      String name = a.hasAttribute("android:targetActivity") ? a.getAttribute("android:targetActivity") : a.getAttribute("android:name");
      // Completes relative names with the manifest package p: '.Main' and 'Main' both become
      // 'p.Main', while 'q.Main' stays as it is.
      return name.startsWith(".") ? pkg + name : name.contains(".") ? name : pkg + "." + name;
    }
    return null;
  }

  private Entry top() {
    return stack.isEmpty() ? null : stack.get(stack.size() - 1);
  }

  /** Starts the activity of an intent the way the device does and puts it on top of the stack. */
  private void start(Intent intent, int requestCode, Entry caller) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ComponentName cn = intent.getComponent();
    // An implicit intent is resolved through the package manager. When nothing resolves, cn stays
    // null and the intent is treated as leaving the app.
    if (cn == null) {
      ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
      if (ri != null) cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
    }
    if (REQUEST_PERMISSIONS.equals(intent.getAction()) && caller != null) { // the system's dialog over the asker
      String[] names = intent.getStringArrayExtra(PERMISSION_NAMES);
      out.println("-> asks for permissions: " + (names == null ? "" : String.join(", ", names)));
      // The asker is paused, not stopped, because the dialog only covers it, and answerPermissions
      // resumes it later. A stopped asker stays stopped and is not marked paused.
      if (!caller.stopped && !caller.paused) caller.controller.pause();
      caller.paused = !caller.stopped;
      // The request waits for the next allow or deny step, and nothing is pushed on the stack.
      permissionRequests.add(new Object[] {caller, intent});
      return;
    }
    // An intent for another package, or one that resolves to nothing, opens nothing. A caller that
    // asked for a result gets RESULT_CANCELED at once.
    if (cn == null || !cn.getPackageName().equals(app.getPackageName())) {
      out.println("-> leaves the app (another app would open): " + intent);
      if (requestCode >= 0 && caller != null) shadowOf(caller.activity()).receiveResult(intent, Activity.RESULT_CANCELED, null);
      return;
    }
    // A class that cannot be loaded, or that is not an Activity, throws here; attempt then reports
    // it with code 1.
    Class<? extends Activity> cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
    out.println("-> starts " + cls.getName());
    int flags = intent.getFlags();
    // CLEAR_TASK counts only together with NEW_TASK; every activity on the stack is then finished,
    // and settle removes them after this start.
    if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
      for (Entry e : stack) e.activity().finish();
    } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
      int found = -1;
      for (int i = stack.size() - 1; i >= 0 && found < 0; i--) if (stack.get(i).activity().getClass() == cls) found = i;
      if (found >= 0) {
        for (int i = found + 1; i < stack.size(); i++) stack.get(i).activity().finish();
        if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
          stack.get(found).controller.newIntent(intent);
          return;
        }
        stack.get(found).activity().finish();
      }
    }
    Entry below = top();
    // The activity below is paused before the new one is created and stopped only after the new
    // one is set up, the same order as a device's lifecycle. An entry already paused or stopped is
    // not paused twice.
    if (below != null && !below.stopped && !below.paused) below.controller.pause();
    Entry e = new Entry(Robolectric.buildActivity(cls, intent), intent, requestCode, caller);
    stack.add(e);
    // The device's task holds the stack's activities (ActivityManager.getAppTasks, which the chat asks).
    android.app.ActivityManager.RecentTaskInfo task = new android.app.ActivityManager.RecentTaskInfo();
    // The task is rebuilt on each start, so getAppTasks reports one task whose activity count is
    // the stack size at this moment.
    task.numActivities = stack.size();
    android.app.ActivityManager.AppTask appTask = org.robolectric.shadows.ShadowAppTask.newInstance();
    shadowOf(appTask).setTaskInfo(task);
    shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(List.of(appTask));
    // setup takes the new activity through create, start, post-create, resume and visible.
    e.controller.setup();
    if (below != null && !below.stopped) {
      // Its instance state is saved before the stop, as for an activity sent to the background.
      below.controller.saveInstanceState(new Bundle()).stop();
      below.stopped = true;
      below.paused = false;
    }
  }

  /** Lets the main thread run, then starts what the app started and pops what it finished, until calm. */
  private void settle() throws Exception {
    // Each round idles the looper, then takes at most one recorded start and every finishing
    // activity. It returns after the first round that changes nothing and throws a StepError after
    // 50 rounds that all changed something.
    for (int round = 0; round < 50; round++) {
      idle();
      boolean changed = false;
      if (!Starts.started.isEmpty()) { // the oldest start first, its result to the activity that asked
        // Only the oldest start is taken per round, so starts made together are pushed in order,
        // with the looper idled between them.
        Object[] next = Starts.started.remove(0);
        // entryOf gives null when the asker is the application, a service or an activity no longer
        // on the stack; such a start then delivers no result.
        start((Intent) next[1], (Integer) next[2], entryOf((Context) next[0]));
        changed = true;
      }
      List<Entry> gone = new ArrayList<>();
      for (Entry e : stack) if (e.activity().isFinishing()) gone.add(e);
      if (!gone.isEmpty()) { // pause the finishing top, bring back the one under it, deliver results
        stack.removeAll(gone);
        Entry back = top();
        // Finished entries that were still running are paused before the activity below restarts,
        // matching a device's order.
        for (Entry e : gone) if (!e.stopped) e.controller.pause();
        // The uncovered activity is restarted before results arrive and resumed only afterwards,
        // so its onActivityResult runs between its start and its resume.
        if (back != null && back.stopped) back.controller.restart();
        for (Entry e : gone) {
          // A result goes back only for a start made for a result whose caller is still on the
          // stack.
          if (e.caller != null && e.requestCode >= 0 && stack.contains(e.caller)) {
            shadowOf(e.caller.activity()).receiveResult(e.request,
                shadowOf(e.activity()).getResultCode(), shadowOf(e.activity()).getResultIntent());
          }
        }
        if (back != null && back.stopped) {
          back.controller.resume().topActivityResumed(true);
          back.stopped = false;
        }
        for (Entry e : gone) {
          // Entries that were already stopped skip stop; every gone entry is then destroyed.
          if (!e.stopped) e.controller.stop();
          e.controller.destroy();
        }
        changed = true;
      }
      if (!changed) return;
    }
    throw new StepError("the app keeps starting or finishing activities (50 rounds)");
  }

  /** The stack's entry of the activity a context belongs to (null for the application or a service). */
  private Entry entryOf(Context c) {
    while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
    // Compares by identity with each entry's activity; an activity that is not on the stack gives
    // null.
    for (Entry e : stack) if (e.activity() == c) return e;
    return null;
  }

  /** Runs the main looper's work; none once the app has ended its process (where the app caught the exit). */
  private void idle() {
    shadowOf(Looper.getMainLooper()).idle();
    // Throwing here cuts the current action short once the app has ended its process; attempt
    // catches the throwable, sees the exit and restarts.
    if (processWatch.exitStatus != null) throw new StandIn.ProcessEnded(processWatch.exitStatus);
  }

  // ---- the steps ----

  private void step(String line) throws Exception {
    // Splits into at most three words: the step name, a first argument and the rest of the line
    // unsplit, so 'type ID some text' keeps the spaces in its text.
    String[] w = line.split("\\s+", 3);
    switch (w[0]) {
      case "tap":
        // The ID is a resource entry name, optionally PARENT/ID; the same argument describes the
        // touch in error messages.
        touch(find(arg(w, 1)), w[1]);
        break;
      case "tapText":
        touch(findText(rest(line)), "the view with the text '" + rest(line) + "'");
        break;
      case "type": {
        View v = find(arg(w, 1));
        if (!(v instanceof EditText)) throw new StepError(w[1] + " is a " + v.getClass().getName() + ", not an EditText");
        v.requestFocus();
        String text = w.length > 2 ? w[2] : "";
        if (text.equals("{sms}") || text.equals("{mail}")) { // the code in the last text message or mail, as its reader types it
          List<String> sent = text.equals("{sms}") ? backend.state().sms : backend.state().emails;
          if (sent.isEmpty()) throw new StepError("no " + (text.equals("{sms}") ? "text message" : "mail") + " has come");
          // Everything up to the last ': ' is removed, so a message 'a: b: 42' types '42'.
          text = sent.get(sent.size() - 1).replaceAll(".*: ", "");
        }
        ((EditText) v).setText(text);
        break;
      }
      case "back": {
        // back goes to the topmost shown dialog if there is one, otherwise to the top activity. A
        // finish it causes is handled by the settle after the step.
        List<Dialog> dialogs = dialogs();
        if (!dialogs.isEmpty()) dialogs.get(dialogs.size() - 1).onBackPressed();
        else top().activity().onBackPressed();
        break;
      }
      case "wait":
        // wait with no number still idles and waits until the app's threads are calm.
        waitFor(w.length > 1 ? Long.parseLong(w[1]) : 0);
        break;
      case "shot":
        shot(arg(w, 1));
        break;
      case "allow":
      case "deny":
        // Every pending request is answered the same way; requests cannot be allowed and denied
        // one by one.
        answerPermissions(w[0].equals("allow"));
        break;
      case "location":
        location(rest(line));
        break;
      case "drag": // a user's drag of the shown map: its camera comes to rest there (playservices.Maps)
        drag(rest(line));
        break;
      case "push":
        push(rest(line));
        break;
      case "tapNotification":
        tapNotification();
        break;
      case "pace": // the stand-in's drivers move trips on every N s of real time (5 unless set)
        // A value that is not a number throws NumberFormatException, which attempt reports with
        // code 1, not as a StepError.
        backend.state().tripStepSeconds = Integer.parseInt(arg(w, 1));
        break;
      case "webform": // the web view's page: its form filled in with the fields and sent (device.WebForm)
        // WebForm's assertion failures mean the step cannot be done on this page and become a
        // StepError with code 3.
        try {
          out.println(WebForm.submit(webView(), fields(rest(line))));
        } catch (AssertionError e) {
          throw new StepError(e.getMessage());
        }
        break;
      case "approve": // the mobile network's prompt on the phone: the payer approves the pending deposit
        approveDeposit();
        break;
      case "open": // another app opens a link: a VIEW intent for the URL, resolved by the device
        // Started with no caller and request code -1; start either pushes the resolved activity or
        // reports that the link leaves the app.
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(arg(w, 1))).addCategory(Intent.CATEGORY_BROWSABLE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1, null);
        break;
      default:
        throw new StepError("unknown step '" + w[0] + "' (tap ID, tapText TEXT, type ID TEXT, back, wait [ms], "
            + "shot NAME.png, allow, deny, location LAT,LNG, drag LAT,LNG, push key=value..., tapNotification, open URL, approve, webform key=value...)");
    }
  }

  /** The line after its step name. */
  private static String rest(String line) {
    // Everything after the first run of whitespace, with its spaces kept; a step name on its own
    // throws a StepError.
    String[] w = line.split("\\s+", 2);
    if (w.length < 2) throw new StepError("'" + w[0] + "' needs an argument");
    return w[1];
  }

  /** The device's touch (Touch), stopping the run where the view is not on the screen. */
  private void touch(View v, String what) {
    // idle is passed to Touch as its callback for running the main looper. Touch's assertion
    // failures, such as a view not on screen, become a StepError.
    try {
      Touch.touch(v, what, this::idle);
    } catch (AssertionError e) {
      throw new StepError(e.getMessage());
    }
  }

  /** Answers each pending permission request as the system's dialog does, then resumes its asker. */
  private void answerPermissions(boolean allow) {
    if (permissionRequests.isEmpty()) throw new StepError("no permission request is pending");
    Application app = RuntimeEnvironment.getApplication();
    // Copied and cleared first, so each request is answered once even if answering leads to a new
    // request.
    List<Object[]> requests = new ArrayList<>(permissionRequests);
    permissionRequests.clear();
    for (Object[] r : requests) {
      Entry asker = (Entry) r[0];
      Intent request = (Intent) r[1];
      String[] names = request.getStringArrayExtra(PERMISSION_NAMES);
      if (names == null) names = new String[0];
      int[] results = new int[names.length];
      for (int i = 0; i < names.length; i++) {
        // deny grants nothing, so its results are whatever checkPermission already reports, which
        // includes grants from an earlier allow.
        if (allow) shadowOf(app).grantPermissions(names[i]);
        results[i] = app.checkPermission(names[i], android.os.Process.myPid(), android.os.Process.myUid());
      }
      out.println((allow ? "(allowed: " : "(denied: ") + String.join(", ", names) + ")");
      // An asker that has left the stack meanwhile gets no result.
      if (!stack.contains(asker)) continue;
      // The reply carries the permission names and one check result per name under the same extras
      // as the request.
      shadowOf(asker.activity()).receiveResult(request, Activity.RESULT_OK,
          new Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, results));
      // A paused asker is resumed and marked top-resumed again; a stopped one stays as it is.
      if (asker.paused) {
        asker.paused = false;
        asker.controller.resume().topActivityResumed(true);
      }
    }
  }

  /** Sets the device's position, location services on (Android's LocationManager). */
  private void location(String latLng) {
    // Spaces around the comma are allowed, so '6.4550 , 3.3941' gives two parts; a non-number
    // throws NumberFormatException, which is reported with code 1.
    String[] ll = latLng.split("\\s*,\\s*");
    if (ll.length != 2) throw new StepError("'location' needs LAT,LNG");
    LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    shadowOf(lm).setLocationEnabled(true);
    // The same position is simulated for both the GPS and network providers, each enabled first,
    // with 5 m accuracy and the current wall and elapsed times.
    for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
      shadowOf(lm).setProviderEnabled(provider, true);
      Location l = new Location(provider);
      l.setLatitude(Double.parseDouble(ll[0]));
      l.setLongitude(Double.parseDouble(ll[1]));
      l.setAccuracy(5f);
      l.setTime(System.currentTimeMillis());
      l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
      shadowOf(lm).simulateLocation(l);
    }
    out.println("(the device is at " + ll[0] + "," + ll[1] + ")");
  }

  /** A user's drag of the shown map (the topmost with its map) to LAT,LNG: the map tells its listeners as of a gesture. */
  private void drag(String latLng) {
    String[] ll = latLng.split("\\s*,\\s*");
    if (ll.length != 2) throw new StepError("'drag' needs LAT,LNG");
    for (View root : windows()) {
      List<View> all = new ArrayList<>();
      collect(root, all);
      // Windows are searched from the top and views from the last collected, so the first shown
      // MapView found is the one drawn on top.
      for (int i = all.size() - 1; i >= 0; i--) {
        if (!(all.get(i) instanceof MapView) || !all.get(i).isShown()) continue;
        // The map is read from the playservices.Maps shadow; a MapView whose map is not set yet is
        // passed over.
        GoogleMap map = ((Maps.ShadowMapView) Shadow.extract(all.get(i))).map;
        if (map == null) continue;
        ((Maps.ShadowGoogleMap) Shadow.extract(map)).drag(new LatLng(Double.parseDouble(ll[0]), Double.parseDouble(ll[1])));
        out.println("(the map is dragged to " + ll[0] + "," + ll[1] + ")");
        return;
      }
    }
    throw new StepError("no map is shown");
  }

  /** Delivers a message to the manifest's messaging service, as Play services' messaging does while the app runs. */
  private void push(String args) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The service is found by the messaging event action in the app's own package, and the first
    // match is used.
    List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
        new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
    if (services.isEmpty()) throw new StepError("the manifest declares no service for com.google.firebase.MESSAGING_EVENT");
    Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
        .putExtra("google.message_id", "start-" + (++messages)).putExtra("from", "start");
    // Pairs are key=value or key="quoted value": 'title="Trip over" id=7' gives title 'Trip over'
    // and id '7'.
    Matcher m = Pattern.compile("([^\\s=]+)=(\"[^\"]*\"|\\S*)").matcher(args);
    while (m.find()) {
      String key = m.group(1), value = m.group(2).replaceAll("^\"|\"$", "");
      // title and body go under the gcm.notification prefix together with the gcm.n.e flag; every
      // other key becomes a plain data extra.
      if (key.equals("title") || key.equals("body")) { // the notification part
        message.putExtra("gcm.n.e", "1").putExtra("gcm.notification." + key, value);
      } else {
        message.putExtra(key, value);
      }
    }
    // Only create is run on the service, and the message goes straight to handleIntent rather than
    // through onStartCommand.
    ServiceController<? extends android.app.Service> service = Robolectric.buildService(
        Class.forName(services.get(0).serviceInfo.name).asSubclass(android.app.Service.class)).create();
    Throwable[] failed = new Throwable[1];
    Thread delivery = new Thread(() -> { // the messaging service's own worker thread
      try {
        ((com.google.firebase.messaging.FirebaseMessagingService) service.get()).handleIntent(message);
      } catch (Throwable t) {
        failed[0] = t;
      }
    }, "messaging");
    delivery.start();
    // The main looper keeps running while the worker is alive, so work that the service posts to
    // the main thread is not left waiting.
    while (delivery.isAlive()) {
      idle();
      delivery.join(50);
    }
    // A failure on the worker is rethrown on this thread, so attempt reports it as the step's
    // failure.
    if (failed[0] instanceof Exception) throw (Exception) failed[0];
    if (failed[0] != null) throw (Error) failed[0];
    // waitFor(0) then lets the app's own threads finish what the message started.
    waitFor(0);
  }

  /** key=value or key="some value" pairs, in their order. */
  private static Map<String, String> fields(String args) {
    Map<String, String> fields = new java.util.LinkedHashMap<>();
    // Same pattern as push; a repeated key replaces the earlier value but keeps the key's first
    // position.
    Matcher m = Pattern.compile("([^\\s=]+)=(\"[^\"]*\"|\\S*)").matcher(args);
    while (m.find()) fields.put(m.group(1), m.group(2).replaceAll("^\"|\"$", ""));
    return fields;
  }

  /** The shown web view on the screen, the topmost where several are. */
  private android.webkit.WebView webView() {
    for (View root : windows()) {
      List<View> all = new ArrayList<>();
      collect(root, all);
      // Scanned from the last collected view, so the topmost shown web view is returned.
      for (int i = all.size() - 1; i >= 0; i--) {
        if (all.get(i) instanceof android.webkit.WebView && all.get(i).isShown()) return (android.webkit.WebView) all.get(i);
      }
    }
    throw new StepError("no web view is shown");
  }

  /** Opens the latest notification's intent, as a tap on it in the shade does. */
  private void tapNotification() throws Exception {
    NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    StatusBarNotification latest = null;
    for (StatusBarNotification n : shadowOf(nm).getActiveNotifications()) {
      // With equal post times the later one in the list wins, because of >=.
      if (latest == null || n.getPostTime() >= latest.getPostTime()) latest = n;
    }
    if (latest == null) throw new StepError("no notification is shown");
    PendingIntent open = latest.getNotification().contentIntent;
    if (open == null) throw new StepError("the notification has no intent to open");
    // An auto-cancel notification is removed before its intent is sent, as a tap in the shade
    // does.
    if ((latest.getNotification().flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) {
      nm.cancel(latest.getTag(), latest.getId());
    }
    open.send();
  }

  /** The payer answers the network's prompt for the latest pending mobile money deposit: approved (State.settleDeposit). */
  private void approveDeposit() {
    for (Map.Entry<String, List<Map<String, Object>>> e : backend.state().transactions.entrySet()) {
      // Each user's transactions are scanned from the newest. The first pending deposit that
      // settleDeposit accepts ends the step, so one step approves at most one deposit.
      for (int i = e.getValue().size() - 1; i >= 0; i--) {
        Map<String, Object> t = e.getValue().get(i);
        if ("wallet_deposit".equals(t.get("type")) && "pending".equals(t.get("status"))
            && backend.state().settleDeposit(backend.state().userById(e.getKey()), (String) t.get("id"), true)) {
          out.println("(approved: the deposit of " + t.get("currency") + " " + t.get("amount") + " from " + t.get("msisdn") + ")");
          return;
        }
      }
    }
    throw new StepError("no mobile money deposit waits for its payer");
  }

  private static String arg(String[] w, int i) {
    // Word 0 is the step name, so arg(w, 1) is the first argument.
    if (w.length <= i) throw new StepError("'" + w[0] + "' needs an argument");
    return w[i];
  }

  /** Idles the main looper, advances the clock by ms, and lets the app's own threads finish their work. */
  private void waitFor(long ms) throws Exception {
    idle();
    // Advances the paused looper's clock by ms, which runs main-thread work delayed by up to that
    // much.
    if (ms > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    // The real-time limit is at least 10 s, or ms when that is longer: wait 3000 ends by 10 s and
    // wait 20000 by 20 s.
    long now = System.currentTimeMillis(), end = now + Math.max(ms, 10_000);
    // As on a device, ms of real time pass too (the app's RxJava timers run on it).
    for (int calm = 0; (calm < 4 || System.currentTimeMillis() < now + ms) && System.currentTimeMillis() < end; ) {
      Thread.sleep(50);
      if (shadowOf(Looper.getMainLooper()).isIdle() && !appThreadsBusy()) {
        calm++;
      } else {
        calm = 0;
        idle();
      }
    }
    idle();
  }

  /** True while a thread the app started runs, sleeps or waits on I/O (a parked pool thread is idle). */
  private boolean appThreadsBusy() {
    for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
      Thread th = t.getKey();
      // Skips the calling thread, the threads that existed before the app ran and threads that
      // show no stack.
      if (th == Thread.currentThread() || hostThreads.contains(th) || t.getValue().length == 0) continue;
      String top = t.getValue()[0].getClassName() + "." + t.getValue()[0].getMethodName();
      boolean listening = top.contains("accept") || top.contains("EPoll.wait"); // a server waiting
      // A runnable thread counts as busy unless it looks like a listening server, and so do
      // blocked threads and threads in Thread.sleep. Waiting threads, such as parked pool workers,
      // do not.
      if ((th.getState() == Thread.State.RUNNABLE && !listening) || th.getState() == Thread.State.BLOCKED
          || top.startsWith("java.lang.Thread.sleep")) return true;
    }
    return false;
  }

  private View find(String idName) {
    int slash = idName.lastIndexOf('/');
    if (slash > 0) { // PARENT/ID: the view ID inside the view PARENT
      List<View> inside = new ArrayList<>();
      // The parent is found by the same rules, recursively, so A/B/C first finds B inside A, then
      // C inside B.
      collect(find(idName.substring(0, slash)), inside);
      // Inside the parent, the first match in tree order wins, whether shown or not.
      for (View v : inside) if (idName.substring(slash + 1).equals(idName(v))) return v;
      throw new StepError("no view with id " + idName.substring(slash + 1) + " in " + idName.substring(0, slash));
    }
    // A hidden match is remembered only so that the error can say the view exists but is not
    // shown.
    View hidden = null;
    // windows lists dialogs before the activity, so a dialog's view wins over one with the same id
    // beneath it.
    for (View root : windows()) {
      List<View> all = new ArrayList<>();
      collect(root, all);
      for (int i = all.size() - 1; i >= 0; i--) { // the last drawn is on top, where a finger lands
        View v = all.get(i);
        if (!idName.equals(idName(v))) continue;
        if (v.isShown()) return v;
        if (hidden == null) hidden = v;
      }
    }
    throw new StepError(hidden != null ? "the view " + idName + " is not shown" : "no view with id " + idName + " on the screen");
  }

  /** The shown view whose text contains the text, the topmost where several do. */
  private View findText(String text) {
    for (View root : windows()) {
      List<View> all = new ArrayList<>();
      collect(root, all);
      View outside = null; // shown, but outside the window (another tab's page): taken when none is in it
      for (int i = all.size() - 1; i >= 0; i--) {
        View v = all.get(i);
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
          // A view that Touch.onScreen places within the screen is returned at once. A shown one
          // outside it is kept as this window's fallback, which is returned before any lower
          // window is searched.
          if (Touch.onScreen(v, new android.graphics.Rect())) return v;
          if (outside == null) outside = v;
        }
      }
      if (outside != null) return outside;
    }
    throw new StepError("no shown view has the text '" + text + "'");
  }

  /** The windows' root views, the topmost first. */
  private List<View> windows() {
    List<View> roots = new ArrayList<>();
    List<Dialog> dialogs = dialogs();
    // Dialogs from the last shown to the first, then the top activity's window.
    for (int i = dialogs.size() - 1; i >= 0; i--) roots.add(dialogs.get(i).getWindow().getDecorView());
    if (top() != null) roots.add(top().activity().getWindow().getDecorView());
    return roots;
  }

  private static void collect(View v, List<View> all) {
    // Pre-order: a parent comes before its children, and a later sibling after an earlier one, so
    // a higher index is one drawn later in default order.
    all.add(v);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), all);
    }
  }

  private static String idName(View v) {
    // Views without an id, or whose id has no resource name, get '-'.
    if (v.getId() == View.NO_ID) return "-";
    try {
      return v.getResources().getResourceEntryName(v.getId());
    } catch (RuntimeException e) {
      return "-";
    }
  }

  /** The dialogs showing over the resumed activity, the topmost last. */
  private List<Dialog> dialogs() {
    List<Dialog> shown = new ArrayList<>();
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      Context c = d.getContext();
      while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
      // A dialog is kept while it shows and is tied either to no activity or to the top one;
      // dialogs of activities lower on the stack are left out.
      if (d.isShowing() && (!(c instanceof Activity) || top() != null && c == top().activity())) shown.add(d);
    }
    return shown;
  }

  /** Draws the resumed activity's window, and the dialogs over it, into a PNG. */
  private void shot(String name) throws Exception {
    // Relative names are resolved against cwd, not against the JVM's working directory.
    File file = new File(name).isAbsolute() ? new File(name) : new File(cwd, name);
    if (file.getParentFile() != null) file.getParentFile().mkdirs();
    View decor = top().activity().getWindow().getDecorView();
    // At least 1x1, because Bitmap.createBitmap rejects a zero width or height, as for a window
    // not yet laid out.
    int w = Math.max(1, decor.getWidth()), h = Math.max(1, decor.getHeight());
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    decor.draw(canvas);
    for (Dialog d : dialogs()) {
      WindowManager.LayoutParams lp = d.getWindow().getAttributes();
      // A dim-behind dialog darkens what has been drawn so far by its dimAmount: 0.6 gives alpha
      // 153.
      if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
        canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
      }
      View dv = d.getWindow().getDecorView();
      int vertical = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
      // Dialogs are placed by vertical gravity (top, bottom, otherwise centred) and always centred
      // horizontally; a centred 400 px dialog on a 2000 px window starts at y 800.
      int y = vertical == Gravity.TOP ? 0 : vertical == Gravity.BOTTOM ? h - dv.getHeight() : (h - dv.getHeight()) / 2;
      canvas.save();
      canvas.translate((w - dv.getWidth()) / 2f, y);
      dv.draw(canvas);
      canvas.restore();
    }
    try (FileOutputStream fos = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
    }
    out.println("picture: " + file.getPath() + " (" + w + "x" + h + ")");
  }

  // ---- what is on the screen ----

  /** Prints the screen; false when no activity is left. */
  private boolean report() {
    // Each loop prints only the entries added since the last report and moves its counter past
    // them.
    for (; backend != null && smsSeen < backend.state().sms.size(); smsSeen++) {
      out.println("sms to " + backend.state().sms.get(smsSeen));
    }
    for (; backend != null && mailsSeen < backend.state().emails.size(); mailsSeen++) {
      out.println("mail to " + backend.state().emails.get(mailsSeen));
    }
    for (; backend != null && callsSeen < backend.calls().size(); callsSeen++) {
      String env = backend.calls().get(callsSeen).environment; // none at the fixed HTTPS addresses
      // A line prints only when the environment changes; calls with no environment leave it as it
      // is.
      if (env != null && !env.equals(environment)) out.println("backend: the app's calls now reach its " + (environment = env) + " environment");
    }
    for (; backend != null && unmatchedSeen < backend.unmatched().size(); unmatchedSeen++) {
      out.println("backend: no route for " + backend.unmatched().get(unmatchedSeen));
    }
    NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    for (StatusBarNotification n : shadowOf(nm).getActiveNotifications()) {
      // add returns false for a notification already printed, so each prints once while it stays
      // active.
      if (!notificationsSeen.add(n.getNotification())) continue;
      Bundle extras = n.getNotification().extras;
      out.println("notification: \"" + extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + "\" \""
          + extras.getCharSequence(android.app.Notification.EXTRA_TEXT) + "\"");
    }
    if (top() == null) {
      out.println("(no activity left: the app has closed)");
      return false;
    }
    Activity a = top().activity();
    out.println("activity: " + a.getClass().getName());
    // fragments fills this with each showing dialog fragment's dialog, so the dialog lines below
    // can name their fragment.
    Map<Dialog, String> dialogFragments = new IdentityHashMap<>();
    if (a instanceof FragmentActivity) {
      for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
        fragments(f, "  ", dialogFragments);
      }
    }
    texts(a.getWindow().getDecorView(), "  ");
    for (Dialog d : dialogs()) {
      String df = dialogFragments.get(d);
      out.println("  dialog: " + d.getClass().getName() + (df == null ? "" : " of fragment " + df));
      texts(d.getWindow().getDecorView(), "    ");
    }
    int count = ShadowToast.shownToastCount();
    // Only toasts since the last report count: the latest one's text prints, with the count when
    // several came, and '(custom view)' when it has a view but no text.
    if (count > toastsSeen) {
      Toast latest = ShadowToast.getLatestToast();
      out.println("  toast: \"" + ShadowToast.getTextOfLatestToast() + "\""
          + (count - toastsSeen > 1 ? " (" + (count - toastsSeen) + " toasts since the last step)" : "")
          + (latest != null && latest.getView() != null && ShadowToast.getTextOfLatestToast() == null ? " (custom view)" : ""));
      toastsSeen = count;
    }
    return true;
  }

  /**
   * Lists added, unhidden fragments, with their children indented deeper. A dialog fragment whose
   * dialog shows is listed and recorded even though it isn't visible in its host.
   */
  private static void fragments(Fragment f, String indent, Map<Dialog, String> dialogFragments) {
    if (!f.isAdded() || f.isHidden()) return;
    boolean dialog = f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
        && ((DialogFragment) f).getDialog().isShowing();
    if (dialog) dialogFragments.put(((DialogFragment) f).getDialog(), f.getClass().getName());
    if (!dialog && !f.isVisible()) return;
    out.println(indent + (dialog ? "dialog fragment: " : "fragment: ") + f.getClass().getName()
        + (f.getTag() != null ? " (tag " + f.getTag() + ")" : ""));
    for (Fragment child : f.getChildFragmentManager().getFragments()) {
      fragments(child, indent + "  ", dialogFragments);
    }
  }

  /**
   * Prints shown web views with their last loaded URL, and shown text views that have text or a
   * hint; edit texts print even when empty. Each line gives edit or button, the id name, the text,
   * any hint and whether the view lies off screen.
   */
  private static void texts(View root, String indent) {
    List<View> all = new ArrayList<>();
    collect(root, all);
    for (View v : all) {
      if (v instanceof android.webkit.WebView && v.isShown()) {
        out.println(indent + "web view " + idName(v) + ": " + shadowOf((android.webkit.WebView) v).getLastLoadedUrl());
      }
      if (!(v instanceof TextView) || !v.isShown()) continue;
      TextView t = (TextView) v;
      CharSequence text = t.getText(), hint = t.getHint();
      boolean edit = v instanceof EditText;
      if (!edit && (text == null || text.length() == 0) && hint == null) continue;
      String kind = edit ? "edit " : v instanceof android.widget.Button ? "button " : "";
      out.println(indent + kind + idName(v) + ": \"" + text + "\""
          + (hint != null && hint.length() > 0 ? " (hint \"" + hint + "\")" : "")
          + (Touch.onScreen(v, new Rect()) ? "" : " (off screen)"));
    }
  }
}

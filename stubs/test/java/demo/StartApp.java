// Start harness: starts the union server stand-in, then the app under Robolectric as Android would
// (the manifest's Application, then the launcher activity), and plays the game's script from standard
// input. "click <id name>" presses the view with that id in the topmost window that has it; any other
// line is "<JSBridge method> [argument]". After each line it lets the main looper and the network
// settle; the log lines (the SDK's, and what reached the game's script) are printed as they come.
// A runtime permission request is answered as the system prompt would be, with the user allowing
// (or denying, when a test sets allowPermissions false).
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.UnionServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    public static final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    public static boolean allowPermissions = true;
    private static final List<Object> answeredRequests = new ArrayList<>();

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        UnionServer.get();
        launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            if (line.startsWith("click ")) {
                if (!click(line.substring(6).trim())) {
                    System.out.println("no such view on screen: " + line.substring(6).trim());
                }
            } else {
                callScript(line);
            }
            settle();
        }
    }

    /** Starts the launcher activity of the manifest and lets the app settle. */
    public static void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
    }

    private static void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        activities.add(Robolectric.buildActivity(type, intent).setup());
    }

    public static void settle() throws Exception {
        settle(() -> false);
    }

    /**
     * Runs the main looper, advancing its clock, until nothing has been scheduled and no request
     * has been under way for a while, or the condition holds; starts the activities the app asked
     * for, ends the ones that finished and answers permission requests.
     */
    public static void settle(BooleanSupplier until) throws Exception {
        int quiet = 0;
        for (int i = 0; i < 300 && quiet < 10 && !until.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                quiet = 0;
            }
            for (ActivityController<? extends Activity> controller : new ArrayList<>(activities)) {
                Activity activity = controller.get();
                if (activity.isFinishing() && !activity.isDestroyed()) {
                    controller.close();
                }
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                if (request != null && !answeredRequests.contains(request)) {
                    answeredRequests.add(request);
                    answerPermissions(activity, request);
                    quiet = 0;
                }
            }
            boolean idle = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero() && !networkBusy();
            quiet = idle ? quiet + 1 : 0;
        }
    }

    /** Whether a Volley thread is doing a request rather than waiting for one. */
    private static boolean networkBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey().getState() == Thread.State.RUNNABLE) {
                for (StackTraceElement frame : thread.getValue()) {
                    if (frame.getClassName().startsWith("com.android.volley")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Ends the activities of the last run and forgets them and its answers. */
    public static void reset() {
        activities.forEach(ActivityController::close);
        activities.clear();
        answeredRequests.clear();
        allowPermissions = true;
    }

    private static void answerPermissions(Activity activity, ShadowActivity.PermissionsRequest request) {
        int[] results = new int[request.requestedPermissions.length];
        if (allowPermissions) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        System.out.println("permission request " + Arrays.toString(request.requestedPermissions) + (allowPermissions ? ": allowed" : ": denied"));
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The activity on top: the last one started that has not finished. */
    public static Activity top() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).get().isFinishing()) {
                return activities.get(i).get();
            }
        }
        return null;
    }

    /** The shown view with this id name in the topmost window that has one, or null. */
    public static View find(String idName) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(idName, "id", "android");
        }
        String[] roots = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = roots.length - 1; i >= 0 && id != 0; i--) {
            View view = WindowManagerGlobal.getInstance().getRootView(roots[i]).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    public static boolean click(String idName) {
        View view = find(idName);
        return view != null && view.performClick();
    }

    /** Calls a JSBridge method as the game's script does, with the rest of the line as its argument. */
    public static void callScript(String line) throws Exception {
        String[] parts = line.split(" ", 2);
        for (Method method : JSBridge.class.getMethods()) {
            if (!method.getName().equals(parts[0])) {
                continue;
            }
            if (method.getParameterCount() == 0) {
                method.invoke(null);
                return;
            }
            Class<?> type = method.getParameterTypes()[0];
            String argument = parts.length > 1 ? parts[1] : "";
            method.invoke(null, type == double.class ? Double.valueOf(argument)
                    : type == boolean.class ? Boolean.valueOf(argument) : argument);
            return;
        }
        System.out.println("no such JSBridge method: " + parts[0]);
    }
}

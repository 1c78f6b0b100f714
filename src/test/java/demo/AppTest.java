/*
 * Abstract Robolectric base for the app's tests. Before each test it fetches and resets the shared
 * UnionServer and installs a SecurityManager that turns System.exit into an Exit exception. After
 * each test it removes that manager and, through reflection, clears the SDK singletons, the
 * overlay window list and the recorded script traffic. nextCase lets one test method run several
 * scenarios, and startGame launches with consent and permission already given. The other helpers
 * find, read or click views by id name through StartApp.
 */
package demo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.bstsdk.usrcck.BstSDKManager;
import com.dalrevex.channel.UnionChannelUtils;
import com.dalrevex.platform.api.APIManager;
import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.core.plugin.analytics.UnionAnalytics;
import com.dalrevex.platform.core.plugin.oaid.UnionDeviceId;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchase;
import com.dalrevex.platform.core.plugin.user.UnionUser;
import com.dalrevex.platform.crash.crashutils.SharePreUtil;
import com.dalrevex.platform.platform.UnionGameSDK;
import com.dalrevex.platform.utils.ParameterMap;
import com.dalrevex.platform.utils.PhoneUtil;
import com.dalrevex.window.EasyWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.List;
import java.util.function.BooleanSupplier;

import layaair.game.browser.ConchJNI;
import layaair.game.browser.ExportJavaFunction;
import server.UnionServer;

/**
 * Starts the union server stand-in for each test and, after it, forgets the SDK's process-wide
 * state, since Robolectric keeps static fields between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected UnionServer server;
    protected final Application app = RuntimeEnvironment.getApplication();

    /** What System.exit throws while a test runs. */
    protected static final class Exit extends SecurityException {
    }

    @Before
    public void startServer() throws Exception {
        server = UnionServer.get();
        server.reset();
        // Everything is permitted except exit, so code calling System.exit throws Exit instead of
        // ending the test JVM. Tests then catch it with assertThrows.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit();
            }
        });
    }

    @After
    public void forgetState() throws Exception {
        // The manager is removed first, so a reflective reset that throws below cannot leave the
        // exit hook installed.
        System.setSecurityManager(null);
        StartApp.reset();
        for (Class<?> type : new Class<?>[]{UnionChannelSDK.class, UnionGameSDK.class, UnionUser.class, UnionPurchase.class,
                UnionChannelUtils.class, UnionAnalytics.class, UnionDeviceId.class, ParameterMap.class, PhoneUtil.class, BstSDKManager.class, APIManager.class}) {
            // Each listed class must declare a field named instance, or getDeclaredField throws
            // NoSuchFieldException and the cleanup fails. The null target works only because the
            // field is static.
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        // The static list is emptied without calling cancel, so this test's windows are forgotten
        // rather than removed from their Activity.
        Field windows = EasyWindow.class.getDeclaredField("showingWindows");
        windows.setAccessible(true);
        ((List<?>) windows.get(null)).clear();
        ExportJavaFunction.answers.clear();
        ConchJNI.scripts.clear();
    }

    /** Forgets the last case's state, stored values, granted permission and server settings. */
    protected void nextCase() throws Exception {
        forgetState();
        startServer();
        // Leaves a first-launch player: the union_sdk preferences are emptied, READ_PHONE_STATE is
        // denied and no rationale is shown for it.
        app.getSharedPreferences("union_sdk", 0).edit().clear().commit();
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, false);
    }

    /** Starts the app from the launcher for a player who agreed to the privacy terms and granted the permissions. */
    protected MainActivity startGame() throws Exception {
        // Consent and the permission are set before launch, so the splash flow reaches the game
        // and the top activity can be cast to MainActivity.
        SharePreUtil.putBoolean(app, "PrivacyAllow", true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        StartApp.launch();
        return (MainActivity) StartApp.top();
    }

    protected static void settle() throws Exception {
        StartApp.settle();
    }

    protected static void settleUntil(BooleanSupplier until) throws Exception {
        StartApp.settle(until);
    }

    protected static View view(String idName) {
        return StartApp.find(idName);
    }

    protected static String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    protected static void click(String idName) {
        // Fails the test with the id name when StartApp.click reports that no such view is on
        // screen.
        assertTrue("no " + idName + " on screen", StartApp.click(idName));
    }

    /** Calls a JSBridge method as the game's script does and lets the app settle. */
    protected static void script(String line) throws Exception {
        StartApp.callScript(line);
        settle();
    }

    protected static Activity top() {
        return StartApp.top();
    }
}

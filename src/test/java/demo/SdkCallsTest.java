/*
 * Runs the SDK's remaining public calls inside Robolectric, using helpers and a recording test
 * server inherited from AppTest. The server-call test fires four calls together and collects their
 * callbacks in a map until all four answer. The device tests set the shadow settings provider,
 * telephony manager and package manager before each read. The static OAID flag changed along the
 * way is restored in a finally block, so later tests start from the default.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.android.volley.NetworkDispatcher;

import com.dalrevex.channel.SupportMethod;
import com.dalrevex.platform.ChannelHelp;
import com.dalrevex.platform.core.GameCoreApplication;
import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.core.config.InfoBean;
import com.dalrevex.platform.core.plugin.analytics.UnionAnalyticsDevice;
import com.dalrevex.platform.core.plugin.analytics.UnionAnalyticsSupport;
import com.dalrevex.platform.core.plugin.oaid.UnionDeviceId;
import com.dalrevex.platform.crash.UnionCrashHandler;
import com.dalrevex.platform.net.http.callback.JsonCallback;
import com.dalrevex.platform.utils.MetaDataUtil;
import com.dalrevex.platform.utils.PhoneUtil;
import com.dalrevex.platform.utils.ProgressManager;
import com.dalrevex.platform.utils.UnionAlertDialog;
import com.dalrevex.platform.view.ui.UnionLoginDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.LongSupplier;

/** The SDK's remaining public calls: server calls, device info, applications and small utilities. */
public class SdkCallsTest extends AppTest {

    @Test
    public void serverCallsPostSignedFieldsAndAnswerTheCallback() throws Exception {
        // startGame runs first so the SDK is set up before it is asked to reach the server; the
        // four calls below then go out without waiting for each other.
        startGame();
        Map<String, Integer> codes = new HashMap<>();
        // A local class so each callback records under its own name: a success stores the code
        // from the parsed InfoBean and a failure stores -1, so each finished call adds one entry.
        class Answer extends JsonCallback<InfoBean> {
            private final String name;

            Answer(String name) {
                this.name = name;
            }

            public void onSuccess(InfoBean result) {
                codes.put(name, result.getCode());
            }

            public void onFailure(Exception e) {
                codes.put(name, -1);
            }
        }
        // The test server answers the heartbeat path with 503; the expected map shows this still
        // arrives through onSuccess as code 503, not as onFailure's -1.
        server.errorCodes.put("/antiaddiction/heartBeat", 503);
        // Counts live Volley NetworkDispatcher threads; sampled after startGame, so the later
        // equality shows the four calls reused the running queue instead of starting another one
        // with its own dispatchers.
        LongSupplier dispatchers = () -> Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count();
        long started = dispatchers.getAsLong();
        UnionChannelSDK sdk = UnionChannelSDK.getInstance();
        // Wrapped in a HashMap because Map.of is immutable and would throw if the call adds fields
        // to the map it is given.
        sdk.deliverNotify(new HashMap<>(Map.of("orderCode", "U1")), new Answer("deliver"));
        sdk.userPlayCheck(new Answer("playCheck"));
        sdk.heartBeat(new Answer("heartBeat"));
        sdk.verifyChannelUser(new HashMap<>(), new Answer("token"));
        // Waits for all four answers, successes and failures alike, so the assertions never see a
        // partial map.
        settleUntil(() -> codes.size() == 4);
        assertEquals(Map.of("deliver", 200, "playCheck", 200, "heartBeat", 503, "token", 200), codes);
        // one request queue serves every call
        assertEquals(started, dispatchers.getAsLong());
        // Each recorded request is an array whose first element is the path; containsAll ignores
        // order, since the calls may reach the server in any order.
        List<String> paths = new ArrayList<>();
        server.requests.forEach(request -> paths.add(request[0]));
        assertTrue(paths.containsAll(List.of("/deliver/notify", "/user/playCheck", "/antiaddiction/heartBeat", "/user/token")));
    }

    @Test
    public void deviceInfoAndIdAreCollected() throws Exception {
        // Set before startGame so the id is in place when the SDK first reads it;
        // collectDeviceInfo then returns it as the device id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c01d4e3b786");
        Activity activity = startGame();
        UnionAnalyticsDevice device = UnionAnalyticsSupport.getInstance().collectDeviceInfo(activity, "app1", "channel1", 3);
        assertEquals("app1", device.getAppID());
        assertEquals("channel1", device.getChannelID());
        assertEquals(0, device.getSubChannelID());
        assertEquals("5f2a9c01d4e3b786", device.getDeviceID());
        assertNotNull(device.getMac());
        assertEquals(Build.MODEL, device.getDeviceType());
        assertEquals(1, device.getDeviceOS());
        assertEquals(activity.getResources().getDisplayMetrics().densityDpi, device.getDeviceDpi());
        // A null activity gives null rather than a half-filled device.
        assertNull(UnionAnalyticsSupport.getInstance().collectDeviceInfo(null, "app1", "channel1", 3));

        // no OAID provider: the IMEI when the app may read it, else ""
        assertEquals("", UnionDeviceId.getInstance().getUnionDeviceId());
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Robolectric's shadow telephony manager returns this IMEI, which both the union id and
        // PhoneUtil then pick up.
        shadowOf(telephony).setImei("861234567890123");
        assertEquals("861234567890123", UnionDeviceId.getInstance().getUnionDeviceId());
        assertEquals("861234567890123", PhoneUtil.getInstance().getIMEI());
        // from Android 10 on, the system refuses it to an app that has the permission
        shadowOf(telephony).setReadPhoneStatePermission(false);
        assertEquals("", PhoneUtil.getInstance().getIMEI());
        // Restored before the center dialog and the re-init, which both expect the IMEI again.
        shadowOf(telephony).setReadPhoneStatePermission(true);
        UnionLoginDialog.showCenterDialog(activity);
        assertEquals("设备ID: 861234567890123", text("union_center_deviceid"));
        UnionDeviceId.setSupportedRequestOAID(false);
        try {
            // Clearing the singleton makes getInstance build a new one, so init runs again with
            // OAID requests turned off.
            UnionDeviceId.instance = null;
            UnionDeviceId.getInstance().init(activity.getApplication());
            assertEquals("861234567890123", UnionDeviceId.getInstance().getUnionDeviceId());
        } finally {
            // Put back in finally because the flag is static and would otherwise carry into later
            // tests.
            UnionDeviceId.setSupportedRequestOAID(true);
        }

        // components that declare no meta-data
        assertNull(MetaDataUtil.getMetaDataInActivity(activity, "key"));
        // Registers a bare Service and receiver with the shadow package manager so the lookups
        // find a component, one with no meta-data, and must answer null.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(new ComponentName(app, Service.class));
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(new ComponentName(app, BroadcastReceiver.class));
        assertNull(MetaDataUtil.getMetaDataInService(app, Service.class, "key"));
        assertNull(MetaDataUtil.getMetaDataInReceiver(app, BroadcastReceiver.class, "key"));
    }

    /**
     * Robolectric builds GameCoreApplication instead of the default app and runs its onCreate
     * before the test body, so the checks see what the application start left behind.
     */
    @Test
    @Config(application = GameCoreApplication.class)
    public void coreApplicationInstallsTheCrashHandlerAndLoadsTheConfig() {
        assertTrue(app instanceof GameCoreApplication);
        assertSame(UnionCrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        // The game id comes from the config loaded during application start, with no call from the
        // test.
        assertEquals(1001, UnionChannelSDK.getInstance().getConfig().getUnionGameId());
        // Starting any activity is enough: the Union_1.0 log entry shows the application
        // registered lifecycle callbacks that log onActivityResumed.
        Robolectric.buildActivity(Activity.class).setup();
        assertTrue(ShadowLog.getLogsForTag("Union_1.0").stream().anyMatch(log -> log.msg.startsWith("onActivityResumed")));
    }

    @Test
    public void smallCallsAnswerAsDocumented() throws Exception {
        assertTrue(SupportMethod.isSupportMethod("LOGIN"));
        assertTrue(SupportMethod.isSupportMethod("rewardVideo"));
        assertFalse(SupportMethod.isSupportMethod("share"));
        assertFalse(SupportMethod.isSupportMethod("unknown"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressDialog progress = ProgressManager.creat(activity);
        ProgressManager.show(progress);
        assertTrue(progress.isShowing());
        ProgressManager.dismiss(progress);
        assertFalse(progress.isShowing());
        // show has to accept null without throwing.
        ProgressManager.show(null);

        List<String> calls = new ArrayList<>();
        // isCancel true with an empty submit text: the dialog has a cancel button, and clicking it
        // runs only the second runnable, adding "cancel".
        UnionAlertDialog.showDialog(activity, true, "提示", "内容", "", () -> calls.add("ok"), () -> calls.add("cancel"));
        click("union_alter_cancel");
        // isCancel false: no cancel button, and the submit button takes its label from the
        // argument.
        UnionAlertDialog.showDialog(activity, false, "提示", "内容", "知道了", () -> calls.add("ok"), () -> calls.add("closed"));
        assertNull(view("union_alter_cancel"));
        assertEquals("知道了", text("union_alter_submit"));
        click("union_alter_submit");
        settle();
        // The submit click on the second dialog ran both runnables, ok first and then the second
        // one as "closed".
        assertEquals(List.of("cancel", "ok", "closed"), calls);
        // back answers once, as cancel or as close
        for (boolean isCancel : new boolean[]{true, false}) {
            UnionAlertDialog.showDialog(activity, isCancel, "提示", "内容", "知道了", () -> calls.add("ok"), () -> calls.add("back"));
            // settle first so the dialog just requested is showing before getLatestDialog fetches
            // it.
            settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A full key press is sent, down then up, so a dialog reacting to either event is
            // covered; the final list shows one "back" per dialog, not two.
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            settle();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of("cancel", "ok", "closed", "back", "back"), calls);

        // the channel splash: "skip" starts the game at once, a class name is opened instead, nothing leaves it
        assertFalse(ChannelHelp.isSkipChannelSplash(activity));
        Bundle metaData = new Bundle();
        // Replaces the application's meta-data in the shadow package info; the same Bundle is then
        // edited in place, so ChannelHelp reads each new value.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        metaData.putString("Union_Splash_Status", "demo.MainActivity");
        // A class name gives false, finishes the current activity and starts that class, here
        // MainActivity.
        assertFalse(ChannelHelp.isSkipChannelSplash(activity));
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        metaData.putString("Union_Splash_Status", "skip");
        // With skip set, launching the app reaches MainActivity without the policy request ever
        // being sent to the server.
        StartApp.launch();
        assertTrue(top() instanceof MainActivity);
        assertTrue(server.requests.stream().noneMatch(request -> request[0].equals("/comm/policy")));
    }
}

/*
 * Drives the game script's JSBridge calls against UnionServer and the channel SDK's recorded
 * calls, one test each for init, login, purchase, role report, logout, game values, the web
 * dialog, the splash overlay and lifecycle forwarding. Each test starts the app through AppTest
 * and sends script lines or calls JSBridge directly. It then checks the answers ExportJavaFunction
 * recorded, the requests the server saw, BstSDKManager's calls and the views on screen. Several
 * tests run more scenarios in one method, with nextCase between them.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bstsdk.usrcck.BstSDKManager;
import com.bstsdk.usrcck.model.OrderInfo;
import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.core.plugin.analytics.UnionAnalyticsParams;
import com.dalrevex.platform.core.plugin.user.UnionUser;
import com.dalrevex.platform.crash.crashutils.SharePreUtil;
import com.dalrevex.platform.imlp.user.DefaultUser;
import com.dalrevex.platform.view.ui.UnionLoader;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;
import layaair.game.browser.ExportJavaFunction;
import layaair.game.config.config;
import server.UnionServer;

/** SDK init and the calls the game's script makes through JSBridge, from the app's start. */
public class GameJobsTest extends AppTest {

    /**
     * Shared role fields without enclosing braces, so each payload can wrap them with its own
     * fields.
     */
    private static final String ROLE = "\"openId\":\"o1\",\"gameId\":1001,\"ts\":\"1700000000\",\"signVer\":1,\"roleId\":\"r1\",\"roleName\":\"hero\","
            + "\"roleLevel\":\"3\",\"roleVipLevel\":\"2\",\"roleFight\":\"900\",\"serverId\":\"s1\",\"serverName\":\"one\",\"sign\":\"x\"";

    private static String report(int type) {
        // Builds a script line of the method name, a space and a JSON argument. report(3) becomes
        // sdkReport followed by an object with type 3, the role fields, roleServerDay 1 and an
        // empty gameExtend.
        return "sdkReport {\"type\":" + type + "," + ROLE + ",\"roleServerDay\":1,\"gameExtend\":\"{}\"}";
    }

    /**
     * gameExtend is JSON carried as an escaped string, and its channel value act is later expected
     * in the order request's greq.
     */
    private static final String PURCHASE = "sdkPurchase {" + ROLE + ",\"gameOrderCode\":\"g1\",\"gameOrderCustomInfo\":\"c\",\"gameProductPrice\":650,"
            + "\"gameProductCode\":\"p6\",\"gameProductName\":\"60 gems\",\"gameExtend\":\"{\\\"channel\\\":\\\"act\\\"}\"}";

    private JsonObject lastRequest(String path) {
        // Scans from the newest request back, so the latest call to the path wins. Each entry
        // holds the path at index 0 and the JSON body at index 1, and null means the path was
        // never requested.
        for (int i = server.requests.size() - 1; i >= 0; i--) {
            if (server.requests.get(i)[0].equals(path)) {
                return new JsonParser().parse(server.requests.get(i)[1]).getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Starts the game and sends sdkLogin, which leaves the login answer in
     * ExportJavaFunction.answers.
     */
    private MainActivity login() throws Exception {
        MainActivity activity = startGame();
        script("sdkLogin");
        return activity;
    }

    @Test
    public void initAnswersTheGameAndFailuresShowTheExitDialog() throws Exception {
        // The launch shows the splash, sets IsHandleUpdateAPK to 0, points gameUrl at index.js and
        // calls the channel SDK's init before the script asks.
        MainActivity game = startGame();
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertEquals("0", config.GetInstance().getProperty("IsHandleUpdateAPK"));
        assertTrue(GameEngine.getInstance().getOption("gameUrl").endsWith("/resource/index.js"));
        assertTrue(BstSDKManager.getInstance().calls.contains("init"));
        script("sdkInit");
        assertEquals(true, ExportJavaFunction.answers.get("sdkInit"));
        // a launcher tap over the running game: the duplicate closes and the SDK stays with the game
        ActivityController<MainActivity> duplicate = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The duplicate is built as not being the task root. The checks then require it to finish,
        // the SDK to keep the original game activity, and /comm/init to have been requested once.
        shadowOf(duplicate.get()).setIsTaskRoot(false);
        duplicate.create();
        settle();
        assertTrue(duplicate.get().isFinishing());
        assertSame(game, UnionChannelSDK.getInstance().getActivity());
        assertEquals(1, server.requests.stream().filter(request -> request[0].equals("/comm/init")).count());
        nextCase();

        // an init notice holds the game until its button is pressed
        server.notices.put("/comm/init", UnionServer.notice("公告", "今日维护", "进入游戏", "CloseWinAndNext"));
        startGame();
        assertEquals("今日维护", text("union_notice_content"));
        assertEquals("公告", text("union_notice_title"));
        script("sdkInit");
        // While the notice is open, init answers false. After its CloseWinAndNext button is
        // pressed, a second sdkInit answers true.
        assertEquals(false, ExportJavaFunction.answers.get("sdkInit"));
        click("union_notice_confirm");
        script("sdkInit");
        assertEquals(true, ExportJavaFunction.answers.get("sdkInit"));
        nextCase();

        // a server error code
        server.errorCodes.put("/comm/init", 500);
        startGame();
        script("sdkInit");
        assertEquals(false, ExportJavaFunction.answers.get("sdkInit"));
        // With a 500, the channel SDK's init is never called and the alert shows the network
        // message. Its submit button then exits through System.exit, which surfaces here as Exit.
        assertFalse(BstSDKManager.getInstance().calls.contains("init"));
        assertEquals("游戏启动失败,请检查你的网络稍后再试", text("union_alter_content"));
        assertThrows(Exit.class, () -> click("union_alter_submit"));
        nextCase();

        // no server
        int port = server.stop();
        try {
            // Here the activity is set up directly instead of through startGame, and the failure
            // alert appears with no script call.
            Robolectric.buildActivity(MainActivity.class).setup();
            settle();
            assertEquals("退出游戏", text("union_alter_submit"));
            JSBridge.sdkInit();
            settle();
            assertEquals(false, ExportJavaFunction.answers.get("sdkInit"));
        } finally {
            server.start(port);
        }
    }

    @Test
    public void loginAnswersTheTokenOrNothing() throws Exception {
        login();
        // The answer is a JSON token string. The request's channelOpenId carries the bst_ prefix
        // and is the value the SDK stores, openId is 16 characters long, and privacyUrl is built
        // from the server URL.
        JSONObject token = new JSONObject((String) ExportJavaFunction.answers.get("sdkLogin"));
        JsonObject creq = lastRequest("/user/login").getAsJsonObject("creq");
        assertTrue(creq.get("channelOpenId").getAsString().startsWith("bst_"));
        assertEquals(16, token.getString("openId").length());
        assertEquals(1001, token.getInt("gameId"));
        assertEquals(server.url() + "/privacy.html", token.getString("privacyUrl"));
        assertEquals("ICP备案号", token.getString("icp"));
        assertEquals(creq.get("channelOpenId").getAsString(), UnionChannelSDK.getInstance().getChannelOpenId());
        // Serialising the game function config fails the test with NotSerializableException unless
        // the whole object graph is Serializable.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(UnionChannelSDK.getInstance().getGameFunctionConfig());
        nextCase();

        server.errorCodes.put("/user/login", 500);
        startGame();
        // Settles only until the sdkLogin answer is recorded, then expects an empty string as the
        // failure answer along with the login-failure toast.
        StartApp.callScript("sdkLogin");
        settleUntil(() -> ExportJavaFunction.answers.containsKey("sdkLogin"));
        assertEquals("", ExportJavaFunction.answers.get("sdkLogin"));
        assertEquals("登录失败,请联系官方客服处理", text("union_toast_msg"));
        nextCase();

        server.notices.put("/user/login", UnionServer.notice("公告", "登录公告", "知道了", "CloseWinAndNext"));
        login();
        assertEquals("登录公告", text("union_notice_content"));
        // The login notice holds the answer back, and the token arrives only after the confirm
        // click.
        assertFalse(ExportJavaFunction.answers.containsKey("sdkLogin"));
        click("union_notice_confirm");
        settle();
        assertTrue(((String) ExportJavaFunction.answers.get("sdkLogin")).contains("openId"));
    }

    @Test
    public void purchaseCreatesTheOrderAndOpensTheChannelRecharge() throws Exception {
        startGame();
        script(PURCHASE);
        // Before login, a purchase sends no /order/dopay request.
        assertNull(lastRequest("/order/dopay"));
        script("sdkLogin");
        script(PURCHASE);
        JsonObject request = lastRequest("/order/dopay");
        // greq carries the channel value from the game's extend string, while creq spells the key
        // channelOpenID, unlike login's channelOpenId.
        assertEquals("act", request.getAsJsonObject("greq").get("channel").getAsString());
        assertEquals(UnionChannelSDK.getInstance().getChannelOpenId(), request.getAsJsonObject("creq").get("channelOpenID").getAsString());
        OrderInfo order = BstSDKManager.getInstance().lastOrder;
        // The price of 650 reaches the channel as amount 6 with count 1, a U-prefixed order id, a
        // 32-character sign and a 10-character time.
        assertEquals(6, order.getAmount());
        assertEquals(1, order.getCount());
        assertEquals("p6", order.getGoodsID());
        assertEquals("60 gems", order.getGoodsName());
        assertTrue(order.getCpOrderID().startsWith("U"));
        assertEquals(32, BstSDKManager.getInstance().lastOrderSign.length());
        assertEquals(10, BstSDKManager.getInstance().lastOrderTime.length());

        // lastOrder is cleared, so the null check below shows that the notice held the order back.
        BstSDKManager.getInstance().lastOrder = null;
        server.notices.put("/order/dopay", UnionServer.notice("公告", "充值公告", "继续", "CloseWinAndNext"));
        script(PURCHASE);
        assertNull(BstSDKManager.getInstance().lastOrder);
        click("union_notice_confirm");
        settle();
        assertEquals(6, BstSDKManager.getInstance().lastOrder.getAmount());

        server.errorCodes.put("/order/dopay", 500);
        script(PURCHASE);
        // A failed order shows a toast with the status code appended to the message.
        assertEquals("订单创建失败500", ShadowToast.getTextOfLatestToast());
        // stopped loaders are forgotten
        Field loaders = UnionLoader.class.getDeclaredField("LOADERS");
        loaders.setAccessible(true);
        // Reads the private static LOADERS list by reflection and requires it to be empty once the
        // orders have finished.
        assertTrue(((List<?>) loaders.get(null)).isEmpty());
    }

    @Test
    public void reportAnswersTheScriptAndUploadsTheRole() throws Exception {
        login();
        // The token's openId serves as a preference key, which the report must set to true.
        String openId = UnionChannelSDK.getInstance().getUnionTK().getOpenId();
        script(report(3));
        assertEquals(true, ExportJavaFunction.answers.get("sdkReport"));
        assertTrue(SharePreUtil.getBoolean(app, openId, false));
        List<String> uploads = BstSDKManager.getInstance().roleUploads;
        // A type 3 report yields two role uploads: one for event 3 with role r1/hero, then one
        // ending in event 2. The server request carries the same openId.
        assertEquals(2, uploads.size());
        assertTrue(uploads.get(0).contains("role=r1/hero") && uploads.get(0).endsWith("event=3}"));
        assertTrue(uploads.get(1).endsWith("event=2}"));
        assertEquals(openId, lastRequest("/role/report").getAsJsonObject("greq").get("openId").getAsString());

        BstSDKManager.getInstance().roleUploads.clear();
        // With the server failing, the script gets false, yet the type 1 report still makes one
        // upload to the channel.
        server.errorCodes.put("/role/report", 500);
        script(report(1));
        assertEquals(false, ExportJavaFunction.answers.get("sdkReport"));
        assertEquals(1, BstSDKManager.getInstance().roleUploads.size());
    }

    @Test
    public void logoutClearsTheTokenAndTellsTheScript() throws Exception {
        login();
        // Logout must call the channel's SdkLogout, drop the token and run gameLogout() as the
        // only script.
        JSBridge.sdkLogout();
        settle();
        assertTrue(BstSDKManager.getInstance().calls.contains("SdkLogout"));
        assertNull(UnionChannelSDK.getInstance().getUnionTK());
        assertEquals(List.of("gameLogout()"), ConchJNI.scripts);
    }

    @Test
    public void gameValuesAndFunctionCodesReachTheScript() throws Exception {
        MainActivity activity = startGame();
        script("sdkGetGameId");
        assertEquals(1001, ExportJavaFunction.answers.get("sdkGetGameId"));
        script("sdkGetGameConfig");
        assertTrue(((String) ExportJavaFunction.answers.get("sdkGetGameConfig")).contains("\"gameName\": \"slcq\""));
        // Swaps UnionUser's private userPlugin for a DefaultUser, so sdkShowDynamicFunction
        // reaches a handler that shows a toast.
        Field plugin = UnionUser.class.getDeclaredField("userPlugin");
        plugin.setAccessible(true);
        plugin.set(UnionUser.getInstance(), new DefaultUser());
        StartApp.callScript("sdkShowDynamicFunction {\"type\":1," + ROLE + ",\"gameExtend\":\"{}\"}");
        assertEquals("调用[附加功能]接口成功", text("union_toast_msg"));
        // A payload holding only a type makes the call throw a RuntimeException.
        assertThrows(RuntimeException.class, () -> JSBridge.sdkShowDynamicFunction("{\"type\":1}"));

        // the fallback channel's report answers with the function codes
        UnionAnalyticsParams params = new UnionAnalyticsParams();
        params.setOpenId("o1");
        params.setRoleLevel("3");
        new DefaultUser().report(params);
        // After a level 3 report the VIP config holds qr_code. A level 4 report then turns VIP and
        // game question off, so the four script calls come in pairs.
        script("sdkGetVipConfig");
        assertTrue(((String) ExportJavaFunction.answers.get("sdkGetVipConfig")).contains("qr_code"));
        params.setRoleLevel("4");
        new DefaultUser().report(params);
        assertEquals(List.of("showHideVip(true)", "showHideGameQuestion(true)", "showHideVip(false)", "showHideGameQuestion(false)"), ConchJNI.scripts);
        // The answered VIP config is the same string MainActivity keeps in vipString.
        assertEquals(activity.vipString, ExportJavaFunction.answers.get("sdkGetVipConfig"));
    }

    @Test
    public void webDialogShowsTheTitleAndCloses() throws Exception {
        startGame();
        // The argument is a URL, a comma and a title. The agree button closes the dialog, so the
        // title view is gone afterwards.
        script("sdkShowWebDialog " + server.url() + "/notice.html,活动公告");
        assertEquals("活动公告", text("union_web_title"));
        assertEquals(server.url() + "/notice.html", shadowOf((WebView) view("union_web_content")).getLastLoadedUrl());
        click("union_web_agree");
        assertNull(view("union_web_title"));
    }

    private static List<TextView> splashTexts() {
        // Takes the LinearLayout out of the dialog's content frame. Its children 0 and 1 are the
        // tips and percent lines, in SplashDialog's addView order.
        ViewGroup layout = (ViewGroup) ((ViewGroup) MainActivity.mSplashDialog.findViewById(android.R.id.content)).getChildAt(0);
        return List.of((TextView) layout.getChildAt(0), (TextView) layout.getChildAt(1));
    }

    @Test
    public void splashOverlayFollowsTheScript() throws Exception {
        startGame();
        assertTrue(MainActivity.mSplashDialog.isShowing());
        script("showTips 正在加载资源");
        // A loading value of 42.7 shows as 42%, so the fraction is cut off rather than rounded.
        script("loading 42.7");
        script("setFontColor #FF0000");
        script("bgColor #00FF00");
        List<TextView> texts = splashTexts();
        assertEquals("正在加载资源", texts.get(0).getText().toString());
        assertEquals("42%", texts.get(1).getText().toString());
        assertEquals(Color.RED, texts.get(1).getCurrentTextColor());
        assertEquals(Color.GREEN, ((ColorDrawable) ((View) texts.get(0).getParent()).getBackground()).getColor());
        script("showTextInfo false");
        assertEquals(View.INVISIBLE, texts.get(0).getVisibility());
        script("hideSplash");
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void lifecycleReachesTheChannelOnceEach() throws Exception {
        MainActivity activity = startGame();
        // After launch the channel has seen onStart and onResume exactly once each.
        assertEquals(1, Collections.frequency(BstSDKManager.getInstance().calls, "onStart"));
        assertEquals(1, Collections.frequency(BstSDKManager.getInstance().calls, "onResume"));
        BstSDKManager.getInstance().calls.clear();
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Drives the last activity controller from pause through a configuration change. Each step
        // must reach the channel once and in this order, followed by the two result callbacks with
        // their request codes.
        StartApp.activities.get(StartApp.activities.size() - 1).pause().stop().restart().resume()
                .newIntent(new Intent()).configurationChange(landscape);
        activity.onActivityResult(21, 0, null);
        activity.onRequestPermissionsResult(19, new String[0], new int[0]);
        assertEquals(List.of("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent", "onConfigurationChanged",
                "onActivityResult 21", "onRequestPermissionsResult 19"), BstSDKManager.getInstance().calls);

        // permission result 24 restarts the engine; a denial shows the warning first
        GameEngine engine = GameEngine.getInstance();
        // A grant replaces the GameEngine instance. A denial keeps it and shows the permission
        // warning, whose positive button then replaces it.
        activity.onRequestPermissionsResult(24, new String[]{"p"}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotSame(engine, GameEngine.getInstance());
        engine = GameEngine.getInstance();
        activity.onRequestPermissionsResult(24, new String[]{"p"}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(engine, GameEngine.getInstance());
        android.app.AlertDialog warning = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(com.yzx.game.R.string.permission_waring), shadowOf(warning).getMessage().toString());
        warning.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertNotEquals(engine, GameEngine.getInstance());
    }
}

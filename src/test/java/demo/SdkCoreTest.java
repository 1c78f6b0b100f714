/*
 * Checks the SDK facade and its parts inside Robolectric. Result codes fed to the channel SDK are
 * traced to the matching method of a registered game callback. The crash handler's chaining is
 * tested against a recording previous handler. Each API call's answer from the test server is
 * collected and its parsed model fields are checked; callbacks record into shared lists, and the
 * tests wait for every expected answer before asserting.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalrevex.platform.api.APIManager;
import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.core.config.InfoBean;
import com.dalrevex.platform.crash.UnionCrashHandler;
import com.dalrevex.platform.crash.crashutils.GsonUtil;
import com.dalrevex.platform.model.GameConfig;
import com.dalrevex.platform.model.InitModel;
import com.dalrevex.platform.model.LoginModel;
import com.dalrevex.platform.model.PayOrderModel;
import com.dalrevex.platform.net.http.callback.JsonCallback;
import com.dalrevex.platform.platform.UnionGameCallback;
import com.dalrevex.platform.platform.UnionGameSDK;
import com.dalrevex.platform.verify.UnionToken;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The SDK's facade, its crash handler and the server answers' models. */
public class SdkCoreTest extends AppTest {

    /**
     * Every kind of result the channel SDK can report goes through the facade to one callback that
     * records a line per call, so the final list checks both the routing and the order.
     */
    @Test
    public void gameSdkHandsEachResultCodeToItsCallback() {
        List<String> calls = new ArrayList<>();
        UnionGameSDK.share().registerCallback(null, new UnionGameCallback() {
            public void onInitResult(int code, String msg) {
                calls.add("init " + code);
            }

            public void onLoginResult(int code, UnionToken token) {
                calls.add("login " + code + " " + (token == null ? null : token.getOpenId()));
            }

            public void onSwitchAccount(UnionToken token) {
                // Reads the token without a null check, so this expects the switch to carry the
                // token saved by the earlier login.
                calls.add("switch " + token.getOpenId());
            }

            public void onPurchaseResult(int code, String msg) {
                calls.add("purchase " + code + " " + msg);
            }

            public void onReportResult(int code) {
                calls.add("report " + code);
            }

            public void onExit() {
                calls.add("exit");
            }

            public void onAdRewardVerify() {
                calls.add("ad");
            }

            public void onLogout() {
                calls.add("logout");
            }

            public void onGameFunction(int code, String msg) {
                calls.add("function " + code + " " + msg);
            }
        });
        UnionChannelSDK sdk = UnionChannelSDK.getInstance();
        // Routes the channel SDK's results into the facade, which passes them to the callback
        // registered above.
        sdk.setSDKListener(UnionGameSDK.share());
        // Code mapping traced by the expected list: 1 and 2 go to init, 5 to login with no token,
        // 10 and 11 to purchase with their message, 37 and 38 to report, 40 to exit, 46 to the ad
        // reward, and 41 and 50 to the game function; 46 is sent before 41 here, and the list
        // keeps that order.
        for (int code : new int[]{1, 2, 5, 10, 11, 37, 38, 40, 46, 41, 50}) {
            sdk.onResult(code, "m" + code);
        }
        sdk.onPayResult(33, "cancel");
        // Gson parses the openId o9 out of data.gres; loginCallback then reports login code 4 with
        // a token carrying o9, and the following switch reuses that token.
        LoginModel model = GsonUtil.GsonToBean("{\"code\":200,\"data\":{\"gres\":{\"openId\":\"o9\"}}}", LoginModel.class);
        sdk.loginCallback(new UnionToken(), model, null, null);
        sdk.onSwitchAccount();
        sdk.onLogout();
        assertEquals(List.of("init 1", "init 2", "login 5 null", "purchase 10 m10", "purchase 11 m11", "report 37", "report 38",
                "exit", "ad", "function 41 m41", "function 50 m50", "purchase 33 cancel", "login 4 o9", "switch o9", "logout"), calls);
    }

    /**
     * Calling onCreate again must still leave a single chain: the crash reaches the earlier
     * handler exactly once, not a second time through a handler that points to itself.
     */
    @Test
    public void applicationStartLeavesOneCrashChainToThePreviousHandler() {
        // Kept so the finally block can restore the process-wide default and later tests are
        // unaffected.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> previous = new ArrayList<>();
        try {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> previous.add(error));
            app.onCreate();
            assertSame(UnionCrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
            RuntimeException crash = new RuntimeException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(List.of(crash), previous);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void serverAnswersReachTheirCallersFilled() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity and SDK config are set up before any of the API calls below are made.
        UnionChannelSDK.getInstance().setActivity(activity);
        UnionChannelSDK.getInstance().getSDKConfig(activity);
        List<Object> results = new ArrayList<>();
        APIManager api = APIManager.getInstance();
        // Each call gets an anonymous Recorder subclass: Recorder is abstract, so the empty braces
        // are required, and they also keep the model type in the class's generic superclass where
        // reflection can read it.
        api.init(new HashMap<>(), new Recorder<InitModel>(results) {
        });
        api.commPolicy(new HashMap<>(), new Recorder<GameConfig>(results) {
        });
        Map<String, Object> login = new HashMap<>();
        login.put("creq", Map.of("channelOpenId", "bst_1"));
        api.getToken(login, new Recorder<LoginModel>(results) {
        });
        Map<String, Object> order = new HashMap<>();
        // Price 600 and code p6 go in the game request; the checks below expect the server to echo
        // them in the channel part of the answer.
        order.put("greq", Map.of("gameProductPrice", 600, "gameProductCode", "p6"));
        order.put("creq", Map.of("channelOpenID", "bst_1"));
        api.onPayOrder(order, new Recorder<PayOrderModel>(results) {
        });
        api.report(new HashMap<>(), new Recorder<InfoBean>(results) {
        });
        // Failures are recorded too, so the wait ends once all five calls answer either way; a
        // failed call then shows up as find's AssertionError.
        settleUntil(() -> results.size() == 5);

        InitModel init = find(results, InitModel.class);
        // URLs in the answers are built on the test server's address.
        assertEquals(server.url() + "/game/P10001/index.js", init.getData().getApp().getGameUrl());
        assertEquals("{}", init.getData().getGres().getExtend());
        GameConfig policy = find(results, GameConfig.class);
        assertEquals(server.url() + "/service.html", policy.getData().getGres().getServiceUrl());
        LoginModel token = find(results, LoginModel.class);
        assertEquals(16, token.getData().getGres().getOpenId().length());
        assertEquals(1, token.getData().getGres().getSignVer());
        assertEquals("bst_1", token.getData().getCres().getChannelOpenId());
        PayOrderModel pay = find(results, PayOrderModel.class);
        assertEquals(600, pay.getData().getCres().getChannelProductPrice());
        assertEquals("p6", pay.getData().getCres().getChannelProductCode());
        assertTrue(pay.getData().getApp().getOrderCode().startsWith("U"));
        // Only checks that a real timestamp was filled in rather than zero.
        assertTrue(pay.getData().getCres().getTime() > 1_000_000_000L);
        InfoBean report = find(results, InfoBean.class);
        assertEquals(200, report.getCode());
        assertEquals(32, report.getRequestId().length());
    }

    /**
     * Returns the first result of the given type and fails the test if none arrived.
     */
    private static <T> T find(List<Object> results, Class<T> type) {
        for (Object result : results) {
            if (type.isInstance(result)) {
                return type.cast(result);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Abstract with no abstract methods, so it can only be used through a subclass; both outcomes
     * add to the shared list, the exception itself on failure.
     */
    private abstract static class Recorder<T> extends JsonCallback<T> {
        private final List<Object> results;

        Recorder(List<Object> results) {
            this.results = results;
        }

        @Override
        public void onSuccess(T result) {
            results.add(result);
        }

        @Override
        public void onFailure(Exception e) {
            results.add(e);
        }
    }
}

/*
 * Walks the SDK's screens from the player's side: the splash flow through privacy consent and the
 * permission request into the game, the exit confirmations, and the init and login notices with
 * their button actions. It also covers the fallback channel's login, user centre and pay dialogs.
 * Tests read and click views by id name, check stored preferences and recorded script answers, and
 * expect the Exit exception where a button ends the app. Multi-scenario tests reset between
 * scenarios with nextCase.
 */
package demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrevex.platform.core.ExitDialogUtils;
import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.core.itf.UnionSDKExitGameCallback;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchaseParams;
import com.dalrevex.platform.crash.crashutils.SharePreUtil;
import com.dalrevex.platform.imlp.pay.DefaultPurchase;
import com.dalrevex.platform.imlp.user.DefaultUser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import layaair.game.browser.ConchJNI;
import layaair.game.browser.ExportJavaFunction;
import server.UnionServer;

/** The SDK's screens: splash, privacy and permissions, exit, notices and the fallback channel's dialogs. */
public class ScreensTest extends AppTest {
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;

    private boolean inGame() {
        return top() instanceof MainActivity;
    }

    /** Asserts that the dialog holding the view is laid out at least 280dp wide. */
    private void assertDialogWide(String idName) {
        View root = (View) view(idName).getParent();
        // Compares pixels with 280dp converted by the display density, so at density 2.0 the root
        // must be at least 560 px wide. The actual width goes into the failure message.
        assertTrue(root.getWidth() + "px", root.getWidth() >= 280 * app.getResources().getDisplayMetrics().density);
    }

    private boolean shown(String idName) {
        View view = view(idName);
        // A view missing from the screen counts as not shown, and so does one that is present but
        // GONE or INVISIBLE.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void splashLeadsThroughPrivacyAndPermissionsToTheGame() throws Exception {
        // a new player: the privacy panel, whose links open the web dialog
        StartApp.launch();
        // With nothing stored, the launch stops at the privacy panel. The first two clickable
        // spans each open the web dialog under its own title, and agree closes it again.
        assertTrue(shown("union_privacy"));
        assertFalse(inGame());
        TextView content = (TextView) view("union_privacy_content");
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        assertEquals("用户协议", text("union_web_title"));
        click("union_web_agree");
        links[1].onClick(content);
        assertEquals("隐私政策", text("union_web_title"));
        click("union_web_agree");

        // agreeing stores consent; the explanation panel names the configured permission, then the request
        click("union_privacy_agree");
        assertTrue(SharePreUtil.getBoolean(app, "PrivacyAllow", false));
        // With READ_PHONE_STATE configured, panel 2 is shown and panel 1 is absent. Agreeing
        // requests exactly that permission from the first activity before the game opens.
        assertTrue(shown("union_permission_2"));
        assertNull(view("union_permission_1"));
        assertFalse(inGame());
        click("union_permission_agree");
        settle();
        assertArrayEquals(new String[]{PHONE}, shadowOf(StartApp.activities.get(0).get()).getLastRequestedPermission().requestedPermissions);
        assertTrue(inGame());
        nextCase();

        // exit ends the app
        StartApp.launch();
        // The privacy panel's exit button ends the app through System.exit.
        assertThrows(Exit.class, () -> click("union_privacy_exit"));
        nextCase();

        // asked before and denied again: the panel, then the denial starts the 48 hour window
        SharePreUtil.putBoolean(app, "PrivacyAllow", true);
        // A rationale of true plus allowPermissions set to false plays a player who refused
        // before. The denial time stored afterwards must fall within the last minute.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE, true);
        StartApp.allowPermissions = false;
        StartApp.launch();
        assertTrue(shown("union_permission"));
        click("union_permission_agree");
        settle();
        assertTrue(inGame());
        long deniedAt = SharePreUtil.getLong(app, "PermissionDeniedTime", 0);
        assertTrue(System.currentTimeMillis() - deniedAt < 60_000);
        nextCase();

        // within 48 hours of a denial there is no prompt
        SharePreUtil.putBoolean(app, "PrivacyAllow", true);
        // 47 hours ago is inside the 48-hour window, so the launch goes straight to the game.
        SharePreUtil.putLong(app, "PermissionDeniedTime", System.currentTimeMillis() - 47 * 3600_000L);
        StartApp.launch();
        assertTrue(inGame());
        nextCase();

        // after 48 hours the panel is back; a denial without the rationale is not stored
        SharePreUtil.putBoolean(app, "PrivacyAllow", true);
        // 49 hours ago is outside the window. With no rationale, the new denial leaves the old
        // time in place, checked to within a minute.
        SharePreUtil.putLong(app, "PermissionDeniedTime", System.currentTimeMillis() - 49 * 3600_000L);
        StartApp.allowPermissions = false;
        StartApp.launch();
        click("union_permission_agree");
        settle();
        assertTrue(inGame());
        assertEquals(System.currentTimeMillis() - 49 * 3600_000L, SharePreUtil.getLong(app, "PermissionDeniedTime", 0), 60_000);
        nextCase();

        // refused with "don't ask again" after the first request: straight to the game
        SharePreUtil.putBoolean(app, "PrivacyAllow", true);
        // With PermissionFirstRequest false and no rationale, the launch reaches the game without
        // any panel.
        SharePreUtil.putBoolean(app, "PermissionFirstRequest", false);
        StartApp.launch();
        assertTrue(inGame());
    }

    @Test
    public void exitConfirmationExitsOrReportsCancel() throws Exception {
        MainActivity activity = startGame();
        List<String> calls = new ArrayList<>();
        UnionSDKExitGameCallback callback = new UnionSDKExitGameCallback() {
            public void exitSuc() {
                calls.add("exit");
            }

            public void exitCancel() {
                calls.add("cancel");
            }
        };
        // Cancel closes the alert and calls exitCancel. A second call's submit throws Exit, and
        // exitSuc must already be recorded by then.
        UnionChannelSDK.getInstance().toExitWithUI(callback);
        assertEquals("请确认是否退出当前游戏", text("union_alter_content"));
        click("union_alter_cancel");
        assertNull(view("union_alter_content"));
        UnionChannelSDK.getInstance().toExitWithUI(callback);
        assertThrows(Exit.class, () -> click("union_alter_submit"));
        assertEquals(List.of("cancel", "exit"), calls);

        ExitDialogUtils.OnExitGameListener listener = new ExitDialogUtils.OnExitGameListener() {
            public void exitSuccess() {
                calls.add("leave");
            }

            public void exitCancel() {
                calls.add("stay");
            }
        };
        // Negative goes first and positive second, so the listener records stay and then leave,
        // and each dialog must be closed after its click.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            new ExitDialogUtils().showDialog(activity, listener);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(button).performClick();
            settle();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of("cancel", "exit", "stay", "leave"), calls);
        // showSuc shows an alert whose positive button closes it.
        ExitDialogUtils.showSuc(activity);
        AlertDialog success = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("扣费成功", shadowOf(success).getMessage().toString());
        success.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(success.isShowing());
    }

    @Test
    public void noticeButtonsCloseTheNoticeOrTheGame() throws Exception {
        // The notice has a CloseGame exit button and a CloseWin close button, and the confirm view
        // carries the CloseWin label. Closing it this way, unlike CloseWinAndNext, leaves sdkInit
        // answering false.
        server.notices.put("/comm/init", UnionServer.notice("停服公告", "服务器维护中", "退出", "CloseGame", "关闭", "CloseWin"));
        startGame();
        assertEquals("停服公告", text("union_notice_title"));
        assertEquals("关闭", text("union_notice_confirm"));
        click("union_notice_confirm");
        settle();
        assertNull(view("union_notice_content"));
        JSBridge.sdkInit();
        settle();
        assertEquals(false, ExportJavaFunction.answers.get("sdkInit"));
        nextCase();

        // An empty title leaves no title view on screen, and a lone CloseGame button appears as
        // the exit button, which ends the app.
        server.notices.put("/user/login", UnionServer.notice("", "账号异常", "退出", "CloseGame"));
        startGame();
        script("sdkLogin");
        assertNull(view("union_notice_title"));
        assertEquals("退出", text("union_notice_exit"));
        assertThrows(Exit.class, () -> click("union_notice_exit"));
    }

    @Test
    public void fallbackLoginShowsItsDialogsAndTheUserCenter() throws Exception {
        startGame();
        DefaultUser user = new DefaultUser();
        user.login();
        settle();
        // The fallback login dialog must be at least 280dp wide, and an empty user id gives an
        // error toast.
        assertDialogWide("union_login_user_id");
        click("union_login_login");
        assertEquals("用户 ID 不能为空", text("union_toast_msg"));
        ((EditText) view("union_login_user_id")).setText("tester");
        click("union_login_login");
        settle();
        // The channel open id is the typed id with an imitate: prefix, and the login answer
        // reaches the script.
        assertEquals("imitate:tester", UnionChannelSDK.getInstance().getChannelOpenId());
        assertTrue(((String) ExportJavaFunction.answers.get("sdkLogin")).contains("openId"));
        assertTrue(text("union_login_suc_tip").startsWith("登录成功之后需要服务端校验"));
        click("union_login_suc_close");

        // The floating icon opens the user centre, which shows a placeholder when no device id is
        // known. Closing the float removes the icon.
        click("icon");
        assertEquals("设备ID: 未获取到设备ID", text("union_center_deviceid"));
        click("union_center_close_float");
        assertNull(view("icon"));

        // The next login dialog is prefilled with the last id, and closing it answers the script
        // with an empty string.
        user.login();
        assertEquals("tester", text("union_login_user_id"));
        click("union_login_close");
        assertEquals("", ExportJavaFunction.answers.get("sdkLogin"));

        user.login();
        click("union_login_login");
        settle();
        click("icon");
        // Logging out from the user centre removes the icon and runs gameLogout().
        click("union_center_logout");
        assertNull(view("icon"));
        assertEquals(List.of("gameLogout()"), ConchJNI.scripts);

        // checkOrShowGMStore shows a toast at once. After five seconds of looper time it logs
        // function 47 with isOpen true under the MainActivity tag.
        user.checkOrShowGMStore("{}");
        assertEquals("调用[是否显示商城]接口成功,默认为显示,5秒后返回结果", text("union_toast_msg"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(log -> log.msg.startsWith("onGameFunction: 47:") && log.msg.contains("\"isOpen\":true")));
    }

    @Test
    public void fallbackPayDialogPaysOrFails() throws Exception {
        startGame();
        new DefaultUser().login();
        ((EditText) view("union_login_user_id")).setText("buyer");
        click("union_login_login");
        settle();
        UnionPurchaseParams params = new UnionPurchaseParams();
        params.setGameProductPrice(650);
        params.setGameProductCode("p6");
        params.setGameProductName("60 gems");
        params.setGameExtend("{}");
        DefaultPurchase purchase = new DefaultPurchase();

        purchase.purchase(params);
        settle();
        // The price of 650 is shown as 6.5, divided by 100, and this dialog must also be at least
        // 280dp wide.
        assertEquals("\uffe56.5", text("union_pay_order"));
        assertEquals("60 gems", text("union_login_name"));
        assertDialogWide("union_login_name");
        String orderCode = text("union_pay_order_no_des");
        click("union_pay_order_pay_success");
        settle();
        assertEquals(true, ExportJavaFunction.answers.get("sdkPurchase"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        // With /order/testpay failing, the same success button answers false.
        server.errorCodes.put("/order/testpay", 500);
        purchase.purchase(params);
        settle();
        click("union_pay_order_pay_success");
        settle();
        assertEquals(false, ExportJavaFunction.answers.get("sdkPurchase"));

        // The answers are cleared, so the false checked below comes from this attempt and not from
        // the previous failure.
        ExportJavaFunction.answers.clear();
        purchase.purchase(params);
        settle();
        orderCode = text("union_pay_order_no_des");
        // Cancel answers false and copies the order number shown in union_pay_order_no_des to the
        // clipboard.
        click("union_pay_order_pay_cancel");
        assertEquals(false, ExportJavaFunction.answers.get("sdkPurchase"));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(orderCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ExportJavaFunction.answers.clear();
        purchase.purchase(params);
        settle();
        // The close button also answers false and removes the pay dialog.
        click("union_login_pay_close");
        assertEquals(false, ExportJavaFunction.answers.get("sdkPurchase"));
        assertNull(view("union_pay_order"));
    }
}

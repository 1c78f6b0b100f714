/*
 * Handles each user-plugin call locally and reports results through the UnionChannelSDK singleton,
 * which also supplies the activity for every dialog, toast and floating window. Login shows the
 * SDK's own dialog, turns the entered account into a channel open ID, then shows a right-edge
 * floating icon and a success dialog. Several entry points only show a toast saying the call
 * arrived, and two do nothing. report decides from the role level whether to show or hide the VIP
 * and question entries. checkOrShowGMStore answers the mall-icon query after a 5-second delay.
 */
package com.dalrevex.platform.imlp.user;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;

import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.core.UnionSDKStatue;
import com.dalrevex.platform.core.plugin.analytics.UnionAnalyticsParams;
import com.dalrevex.platform.core.plugin.user.UnionUserPlugin;
import com.dalrevex.platform.utils.SDKRes;
import com.dalrevex.platform.verify.UnionToken;
import com.dalrevex.platform.view.ui.UnionLoginDialog;
import com.dalrevex.window.EasyWindow;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultUser extends UnionUserPlugin {

    @Override
    public void init() {
        // Runs the base setup first, then reports success at once; no channel check happens here,
        // so init cannot report failure.
        super.init();

        UnionChannelSDK.getInstance().onInitSuccess();
    }

    @Override
    public boolean isAvailable(String methodName) {
        // Claims support for every method name, so callers never skip a call on this plugin.
        return true;
    }

    /**
     * 更换语言
     */
    @Override
    public void changeLanguage(String language) {
    }

    ;

    @Override
    public void login() {
        UnionLoginDialog.showDialog(UnionChannelSDK.getInstance().getActivity(), new UnionLoginDialog.LoginCallback() {

            @Override
            public void login(int stateCode, String account) {
                // The dialog reports 0 for failure; any other code counts as success, with account
                // holding the entered name.
                if (stateCode == 0) {
                    UnionChannelSDK.getInstance().onLoginFai();
                } else {
                    UnionToken tokens = new UnionToken();
                    UnionToken.CresBean crep = new UnionToken.CresBean();
                    // The open ID is the account behind a fixed prefix, e.g. account "abc" yields
                    // "imitate:abc"; no SDK user ID is set on this path.
                    crep.setChannelOpenId("imitate:" + account);
                    tokens.setCresBean(crep);
                    // The token reaches the SDK before any success UI is shown.
                    UnionChannelSDK.getInstance().channelLoginUnion(tokens);
                    // Resources are looked up by name at runtime. Tapping the icon opens the
                    // account center dialog, and logout removes the window with
                    // EasyWindow.cancelAll.
                    EasyWindow.with(UnionChannelSDK.getInstance().getActivity())
                            .setContentView(SDKRes.getResId(UnionChannelSDK.getInstance().getActivity(), "union_user_center_float", "layout"))
                            .setAnimStyle(SDKRes.getResId(UnionChannelSDK.getInstance().getActivity(), "union_anim", "style"))
                            .setImageDrawable(android.R.id.icon, SDKRes.getResId(UnionChannelSDK.getInstance().getActivity(), "union_center", "drawable"))
                            .setGravity(Gravity.RIGHT)
                            .setOnClickListener(android.R.id.icon, new EasyWindow.OnClickListener<ImageView>() {

                                @Override
                                public void onClick(EasyWindow<?> easyWindow, ImageView viewData) {
                                    UnionLoginDialog.showCenterDialog(UnionChannelSDK.getInstance().getActivity());
                                }
                            })

                            .show();
                    // The success dialog's callback does nothing; its text tells the integrator to
                    // check the UnionTK field returned by login, and to do that on the server
                    // side.
                    UnionLoginDialog.showSucDialog(UnionChannelSDK.getInstance().getActivity(), new UnionLoginDialog.LoginCallback() {
                        @Override
                        public void login(int stateCode, String account) {

                        }
                    }, "登录成功之后需要服务端校验账户是否合法，根据登录接口返回的UnionTK字段参数判断等式是否成立，成立则通过验证\n\n\n\n【务必在服务端进行】");
                }
            }
        });
    }

    ; //React：登录接口，在这里打开登录框

    @Override
    public void loginCustom(String custom) {
    }

    @Override
    public void switchLogin() {

        // Signs in with a fixed SDK user ID and no dialog, so every switch yields the same user;
        // unlike login, no open ID or floating icon is set.
        UnionToken UnionTK = new UnionToken();
        UnionTK.setSdkUserID("2105c4a9fb441eaed10da29ad2eda4ae");

        UnionChannelSDK.getInstance().channelLoginUnion(UnionTK);

    }

    //渠道个人中心
    @Override
    public boolean showAccountCenter() {

        // Always returns true after the toast, reporting the center as shown.
        tip("调用[个人中心]接口成功");

        return true;

    }


    @Override
    public void showDynamicFunction(UnionAnalyticsParams data) {
        tip("调用[附加功能]接口成功");
    }

    @Override
    public void logout() {// 调用登出， 正常退出逻辑
        // Floating windows are closed first, so the login icon is gone before logout listeners
        // run.
        EasyWindow.cancelAll();
        UnionChannelSDK.getInstance().onLogout();
        tip("调用[登出接口]接口成功");
    }

    @Override
    public void report(UnionAnalyticsParams data) {
        // TextUtils.isEmpty treats null and "" alike; in both cases the toast asks the player to
        // log in and nothing is forwarded.
        if (TextUtils.isEmpty(data.getOpenId())) {
            tip("请先登陆");
            return;
        }
        // The data is forwarded before the level check, so the report goes out whatever the role
        // level.
        UnionChannelSDK.getInstance().report(data);
        // Only role levels "3" and "5" show both entries; "4" or "10" hides them. The comparison
        // is on strings, so "03" does not match.
        if (data.getRoleLevel().equals("3") || data.getRoleLevel().equals("5")) {
            Log.d("TAG", "report: CODE_SHOW_VIP");
            Log.d("TAG", "report: CODE_SHOW_QUESTION");
            // The VIP payload is a fixed JSON string with ext, qr_code and text keys; the question
            // entry gets an empty payload.
            UnionChannelSDK.getInstance().onResult(UnionSDKStatue.CODE_SHOW_VIP, "{\"ext\":\"\",\"qr_code\":\"https://cdn.example/qr_code.png\",\"text\":\"亲爱的冒险家，恭喜您达到VIP11，为了给您带来更好的服务，请扫描二维码添加专属客服，我们将竭诚为您服务|添加专属客服，领取限量返利！\"}");
            UnionChannelSDK.getInstance().onResult(UnionSDKStatue.CODE_SHOW_QUESTION, "");
        } else {
            Log.d("TAG", "report: CODE_HIDE_VIP");
            Log.d("TAG", "report: CODE_HIDE_QUESTION");
            // Both entries are hidden with empty payloads, so moving from level 5 to 6 removes
            // what an earlier report showed.
            UnionChannelSDK.getInstance().onResult(UnionSDKStatue.CODE_HIDE_VIP, "");
            UnionChannelSDK.getInstance().onResult(UnionSDKStatue.CODE_HIDE_QUESTION, "");
        }
    }

    @Override
    public void exit() {
        UnionChannelSDK.getInstance().toExitWithUI();
    }

    @Override
    public void realNameRegister() {
        tip("游戏中暂时不需要调用该接口");
    }

    ; //实名制

    @Override
    public void queryAntiAddiction() {
        tip("游戏中暂时不需要调用该接口");
    }

    ; //实名制查询

    /**
     * Every toast goes through the SDK, which owns the activity.
     */
    private void tip(String msg) {
        UnionChannelSDK.getInstance().showToast(msg);
    }

    @Override
    public void postGiftCode(String message) {
        tip("调用[上传礼包兑换码]接口成功");
    }

    @Override
    public void queryProducts() {
        tip("调用[商品查询]接口成功");
    }

    @Override
    public void checkOrShowGMStore(String dataStr) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(dataStr);
            // A missing type defaults to IsShowGMIcon, so "{}" takes the delayed-icon path.
            String type = jsonObject.optString("type", "IsShowGMIcon");
            if (type.equals("IsShowGMIcon")) {
                tip("调用[是否显示商城]接口成功,默认为显示,5秒后返回结果");
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, such as the main thread; the reply arrives there 5000 ms later.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 延时回调商城图标的显示状态
                        JSONObject dataJsonObject = new JSONObject();
                        try {
                            // Every call reports isOpen true and showNotification false.
                            dataJsonObject.put("isOpen", true);
                            dataJsonObject.put("showNotification", false);
                            dataJsonObject.put("type", "isShowGMIcon");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The result is sent even after a failed put, carrying whichever keys were
                        // set.
                        UnionChannelSDK.getInstance().onResult(UnionSDKStatue.CODE_SHOW_MALL_ICON, dataJsonObject.toString());
                    }
                }, 5000);
            } else if (type.equals("GMStore")) {
                tip("调用[显示商城]接口成功");
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed; no toast or result follows.
            e.printStackTrace();
        }
    }


}

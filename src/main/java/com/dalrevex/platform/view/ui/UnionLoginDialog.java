/*
 * Builds four SDK popups (login, user center, login success and payment), each a UnionCustomDialog
 * inflated from its own layout. Each one wraps its content and ignores outside touches. Every
 * method wires its buttons to dismiss the dialog and report the outcome. Login results go to a
 * LoginCallback, user-center actions go to EasyWindow and the SDK's logout, and payment outcomes
 * go either to a caller Runnable or to the SDK's payment-failure call. The login dialog saves the
 * last user ID entered in shared preferences and pre-fills it the next time.
 */
package com.dalrevex.platform.view.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.core.plugin.oaid.UnionDeviceId;
import com.dalrevex.platform.crash.crashutils.SharePreUtil;
import com.dalrevex.platform.utils.SDKRes;
import com.dalrevex.window.EasyWindow;

public class UnionLoginDialog {

    public UnionLoginDialog(){

    }

    /**
     * 回调参数
     */
    public interface LoginCallback{
        // -1表示 正常登陆 0 表示取消登录
        void login(int loginStae,String userId);
    }

    /**
     * 显示用户中心弹窗
     * @param activity 上下文
     */
    public static void showCenterDialog(Context activity){

        UnionCustomDialog.Builder builder = new UnionCustomDialog.Builder(activity);
        //外层
        View loginView= LayoutInflater.from(activity).inflate(SDKRes.getResId(activity, "union_user_center", "layout"), null);
        Button tip =  loginView.findViewById(SDKRes.getId(activity,"union_center_logout"));
        ImageView close =  loginView.findViewById(SDKRes.getId(activity,"union_center_close"));
        TextView deviceId = loginView.findViewById(SDKRes.getId(activity,"union_center_deviceid"));
        Button closeFloat = loginView.findViewById(SDKRes.getId(activity,"union_center_close_float"));

        // Wraps content, uses the union_dialog style and ignores outside touches, so the close
        // icon, close-float button and logout button are the only ways out.
        UnionCustomDialog customDialog = builder.cancelTouchout(false).view(loginView).widthpx(ViewGroup.LayoutParams.WRAP_CONTENT).heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .style(SDKRes.getResId(activity,"union_dialog","style")).build();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                customDialog.dismiss();
            }
        });
        closeFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                customDialog.dismiss();
                // Besides closing the dialog, this also calls EasyWindow.cancelAll().
                EasyWindow.cancelAll();
            }
        });

        tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order: close the dialog, cancel all EasyWindow windows, then tell the SDK to log
                // out.
                customDialog.dismiss();
                EasyWindow.cancelAll();
                UnionChannelSDK.getInstance().onLogout();
            }
        });
        // An empty ID is replaced by placeholder text; for example, an empty ID shows 设备ID:
        // 未获取到设备ID.
        deviceId.setText("设备ID: "+(UnionDeviceId.getInstance().getUnionDeviceId().isEmpty()?"未获取到设备ID":UnionDeviceId.getInstance().getUnionDeviceId()));
        customDialog.show();
    }
    /**
     * 显示登录弹窗
     * @param activity 上下文
     * @param loginCallback 回调
     */
    public static void showDialog(Context activity,LoginCallback loginCallback){
        // Read through the SDK's activity rather than the passed context. It defaults to an empty
        // string when nothing has been saved, so the field starts blank on first use.
        final String unionLoginUserId =  SharePreUtil.getString(UnionChannelSDK.getInstance().getActivity(), "UnionLoginUserId","");
        UnionCustomDialog.Builder builder = new UnionCustomDialog.Builder(activity);
        //外层
        View loginView= LayoutInflater.from(activity).inflate(SDKRes.getResId(activity, "union_login", "layout"), null);
        EditText userid =  loginView.findViewById(SDKRes.getId(activity,"union_login_user_id"));
        userid.setText(unionLoginUserId);
        Button login =  loginView.findViewById(SDKRes.getId(activity,"union_login_login"));
        ImageView close =  loginView.findViewById(SDKRes.getId(activity,"union_login_close"));

        UnionCustomDialog customDialog = builder.cancelTouchout(false).view(loginView).widthpx(ViewGroup.LayoutParams.WRAP_CONTENT).heightpx(ViewGroup.LayoutParams.WRAP_CONTENT).style(SDKRes.getResId(activity,"union_dialog","style")).build();

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field shows a toast and returns, leaving the dialog open and the
                // callback not called.
                if(TextUtils.isEmpty(userid.getEditableText().toString())){
                    UnionChannelSDK.getInstance().showToast("用户 ID 不能为空");
                    return;
                }
                // Saved before the callback so that the next showDialog pre-fills this ID.
                SharePreUtil.putString(UnionChannelSDK.getInstance().getActivity(),"UnionLoginUserId",userid.getEditableText().toString());
                // -1 signals a confirmed login; the callback runs before the dialog is dismissed,
                // and loginCallback must be non-null.
                loginCallback.login(-1,userid.getEditableText().toString());
                customDialog.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                customDialog.dismiss();
                // 0 signals cancel; the current field text is still passed, even if it is empty.
                loginCallback.login(0,userid.getEditableText().toString());
            }
        });

        customDialog.show();
    }


    /**
     * 登录成功提示框
     * @param activity 上下文
     * @param content 提示内容
     */
    public static void showSucDialog(Context activity, LoginCallback loginCallback, String content){

        UnionCustomDialog.Builder builder = new UnionCustomDialog.Builder(activity);
        //外层
        View loginView= LayoutInflater.from(activity).inflate(SDKRes.getResId(activity, "union_login_success_alert", "layout"), null);
        TextView tip =  loginView.findViewById(SDKRes.getId(activity,"union_login_suc_tip"));
        ImageView close =  loginView.findViewById(SDKRes.getId(activity,"union_login_suc_close"));

        UnionCustomDialog customDialog = builder.cancelTouchout(false).view(loginView).widthpx(ViewGroup.LayoutParams.WRAP_CONTENT).heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .style(SDKRes.getResId(activity,"union_dialog","style")).build();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                customDialog.dismiss();
                // The close icon is the only wired exit; it reports 0 with an empty user ID.
                loginCallback.login(0,"");
            }
        });

        tip.setText(content);
        customDialog.show();
    }

    /**
     * 显示支付弹窗
     * @param activity 上下文
     */
    public static void showPayDialog(Context activity,String price,String orderid,String pname,Runnable run){

        UnionCustomDialog.Builder builder = new UnionCustomDialog.Builder(activity);
        //外层
        View loginView= LayoutInflater.from(activity).inflate(SDKRes.getResId(activity, "union_login_pay_alert", "layout"), null);
        TextView tip =  loginView.findViewById(SDKRes.getId(activity,"union_pay_order"));
        TextView name =  loginView.findViewById(SDKRes.getId(activity,"union_login_name"));
        TextView order =  loginView.findViewById(SDKRes.getId(activity,"union_pay_order_no_des"));
        // Prefixes the fullwidth yen sign, so a price of "6" shows as ￥6; the price string is
        // shown as given, with no formatting.
        tip.setText("\uffe5"+price);
        order.setText(orderid);
        name.setText(pname);
        ImageView close =  loginView.findViewById(SDKRes.getId(activity,"union_login_pay_close"));
        Button success =  loginView.findViewById(SDKRes.getId(activity,"union_pay_order_pay_success"));
        Button cancel =  loginView.findViewById(SDKRes.getId(activity,"union_pay_order_pay_cancel"));

        UnionCustomDialog customDialog = builder.cancelTouchout(false).view(loginView).widthpx(ViewGroup.LayoutParams.WRAP_CONTENT).heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .style(SDKRes.getResId(activity,"union_dialog","style")).build();

        // Close reports payment failure to the SDK without copying the order ID.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                UnionChannelSDK.getInstance().onPayFai();
                customDialog.dismiss();
            }
        });
        success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Copies orderid to the clipboard, dismisses, then calls run, which must be
                // non-null; this path makes no SDK failure call.
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", orderid);
                clipboardManager.setPrimaryClip(clipData);
                customDialog.dismiss();
                run.run();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the order ID as success does, but then shows a toast and reports failure
                // to the SDK before dismissing.
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", orderid);
                clipboardManager.setPrimaryClip(clipData);
                UnionChannelSDK.getInstance().showToast("订单已经复制到粘贴板");
                //取消
                UnionChannelSDK.getInstance().onPayFai();
                customDialog.dismiss();
            }
        });

        customDialog.show();
    }
}

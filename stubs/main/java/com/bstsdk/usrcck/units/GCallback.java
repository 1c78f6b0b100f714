// Stand-in for the channel SDK's callback interface.
package com.bstsdk.usrcck.units;

public interface GCallback {
    void sdk_init_success();

    void sdk_init_fail();

    void sdk_login_success(String user_id);

    void sdk_login_fail(int code, String message);

    void sdk_recharge_success(String order);

    void sdk_logout();

    void sdk_recharge_fail(int code, String message);

    void show_sdk_webview();

    void show_sdk_webview_width(int w);

    void js_create_order_success_callback(String callback);

    void close_sdk_rechargewindow();

    void hide_sdk_loginwindow();

    void show_float_view(String share_url);

    void exit_app();

    void relogin();
}

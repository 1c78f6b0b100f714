/*
 * Sends the SDK's server calls as JSON POST requests through Volley. Each endpoint method merges
 * shared parameters from ParameterMap into the caller's map, serializes that map with GsonUtil and
 * passes the endpoint path to toPost. toPost picks the base URL from the configured environment
 * and routes the server's reply through the JsonCallback. The singleton keeps one request queue
 * that is created lazily, so the SDK must already have a current activity and config when the
 * first request is sent.
 */
package com.dalrevex.platform.api;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.crash.crashutils.GsonUtil;
import com.dalrevex.platform.log.UnionLog;
import com.dalrevex.platform.net.http.URLConstant;
import com.dalrevex.platform.net.http.callback.JsonCallback;
import com.dalrevex.platform.net.http.callback.StringCallback;
import com.dalrevex.platform.utils.ParameterMap;

import java.util.Map;

public class APIManager {

    private static APIManager instance;
    private RequestQueue requestQueue;

    public static APIManager getInstance() {
        if (instance == null) {
            synchronized (APIManager.class) {
                if (instance == null) {
                    instance = new APIManager();
                }
            }
        }
        return instance;
    }


    /**
     * Shared parameters are added after the caller's, so for a duplicate key the ParameterMap
     * value replaces the caller's entry. The caller's map is modified in place.
     */
    public void init(Map<String, Object> parameter, JsonCallback callback) {
        parameter.putAll(ParameterMap.getInstance().getParameterMap());
        toPost("/comm/init", GsonUtil.GsonString(parameter), callback);
    }


    public void commPolicy(Map<String, Object> parameter, JsonCallback callback) {
        // Uses the policy parameter set from ParameterMap instead of the general set that the
        // other endpoints merge.
        parameter.putAll(ParameterMap.getInstance().getCommPolicy());
        toPost("/comm/policy", GsonUtil.GsonString(parameter), callback);
    }


    public void deliverNotify(Map<String, Object> parameter, JsonCallback callback) {
        parameter.putAll(ParameterMap.getInstance().getParameterMap());
        toPost("/deliver/notify", GsonUtil.GsonString(parameter), callback);
    }

    public void getToken(Map<String, Object> parameter, JsonCallback callback) {
        Log.d("TAG", "getToken: ");
        parameter.putAll(ParameterMap.getInstance().getParameterMap());
        toPost("/user/login", GsonUtil.GsonString(parameter), callback);


    }

    public void getToken2(Context context, Map<String, Object> parameter, StringCallback callback) {
        parameter.putAll(ParameterMap.getInstance().getParameterMap());

    }

    /**
     * 支付前下单
     */
    public void onPayOrder(Map<String, Object> parameter, JsonCallback callback) {
        parameter.putAll(ParameterMap.getInstance().getParameterMap());
        toPost("/order/dopay", GsonUtil.GsonString(parameter), callback);
    }

    /**
     * api is a path appended to the base URL, just like the fixed endpoint paths.
     */
    public void onPay(String api, Map<String, Object> parameter, JsonCallback callback) {
        // The endpoint comes from the caller here, so passing "/order/dopay" posts to the same URL
        // as onPayOrder.
        parameter.putAll(ParameterMap.getInstance().getParameterMap());
        toPost(api, GsonUtil.GsonString(parameter), callback);
    }

    /**
     * 角色信息上报接口
     */
    public void report(Map<String, Object> parameter, JsonCallback callback) {
        parameter.putAll(ParameterMap.getInstance().getParameterMap());
        toPost("/role/report", GsonUtil.GsonString(parameter), callback);
    }

    public void getChannelToken(Map<String, Object> parameter, JsonCallback callback) {
        parameter.putAll(ParameterMap.getInstance().getParameterMap());
        toPost("/user/token", GsonUtil.GsonString(parameter), callback);
    }

    public void userPlayCheck(Map<String, Object> parameter, JsonCallback callback) {
        parameter.putAll(ParameterMap.getInstance().getParameterMap());
        toPost("/user/playCheck", GsonUtil.GsonString(parameter), callback);
    }

    public void heartBeat(Map<String, Object> parameter, JsonCallback callback) {
        parameter.putAll(ParameterMap.getInstance().getParameterMap());
        toPost("/antiaddiction/heartBeat", GsonUtil.GsonString(parameter), callback);
    }

    public void getChannelToken2(Context context, Map<String, Object> parameter, StringCallback callback) {
        parameter.putAll(ParameterMap.getInstance().getParameterMap());
    }

    private void toPost(final String api, final String params, final JsonCallback callback) {
        // Only the exact value "dev" selects URL_DEV and every other value selects URL. A null
        // value throws when equals is called on it below.
        String unionEnv = UnionChannelSDK.getInstance().getConfig().getUnionEnv();

        // One request queue serves every call. It is created on the first, with the application
        // context of the SDK's current activity.
        if (requestQueue == null) {
            // The queue takes the application context rather than the activity itself.
            // getActivity() must return non-null on this first call.
            requestQueue = Volley.newRequestQueue(UnionChannelSDK.getInstance().getActivity().getApplicationContext());
        }
        // Logs the full target URL. For example, with env "dev" and api "/user/login" it is
        // URL_DEV followed by "/user/login".
        UnionLog.d(unionEnv.equals("dev") ? URLConstant.URL_DEV + api : URLConstant.URL + api);
        UnionLog.d(params);
        // The anonymous subclass overrides the body and content type, so the JSON text produced by
        // the caller is sent as the POST body.
        CharsetStringRequest stringRequest = new CharsetStringRequest(Request.Method.POST, unionEnv.equals("dev") ? URLConstant.URL_DEV + api : URLConstant.URL + api,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        UnionLog.d("返回参数=》" + s);
                        // bindData converts the raw response text into the callback's data form
                        // before onSuccess receives it.
                        callback.onSuccess(callback.bindData(s));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Volley reports network errors, timeouts and HTTP error statuses here as a
                // VolleyError, passed on untranslated.
                callback.onFailure(volleyError);
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Volley calls this when it sends the request. params is the JSON string built by
                // the calling endpoint method.
                return params.getBytes();
            }

            @Override
            public String getBodyContentType() {
                // Marks the body as UTF-8 JSON rather than Volley's default form encoding.
                return "application/json; charset=utf-8";
            }
        };
        requestQueue.add(stringRequest);
    }

}

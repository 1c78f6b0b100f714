/*
 * Fallback purchase flow that runs a test payment. purchase asks UnionChannelSDK to create the
 * order. When the order callback arrives, a pay dialog shows the price and the order code.
 * Confirming the dialog posts the order code to the test-pay endpoint through APIManager while a
 * loader is shown. The response code decides whether the SDK is told of success or failure, a
 * toast reports the result, and a request failure is also reported as failure.
 */
package com.dalrevex.platform.imlp.pay;

import android.widget.Toast;

import com.dalrevex.platform.api.APIManager;
import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchaseOrderCallback;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchaseParams;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchasePlugin;
import com.dalrevex.platform.model.PayOrderModel;
import com.dalrevex.platform.net.http.callback.JsonCallback;
import com.dalrevex.platform.view.ui.UnionLoader;
import com.dalrevex.platform.view.ui.UnionLoginDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class DefaultPurchase implements UnionPurchasePlugin {

    @Override
    public void purchase(final UnionPurchaseParams data) {
        UnionChannelSDK.getInstance().onPayOrder(data, new UnionPurchaseOrderCallback() {
            @Override
            public void order(final UnionPurchaseParams order) {
                // The price comes from the original request data, not from the order, and is
                // divided by 100: a product price of 648 is shown as 6.48. Price text that is not
                // numeric makes Double.parseDouble throw NumberFormatException.
                UnionLoginDialog.showPayDialog(UnionChannelSDK.getInstance().getActivity(), "" + Double.parseDouble(data.getGameProductPrice() + "") / 100,
                        order.getChannelResOrderCode(), order.getGameProductName(), new Runnable() {
                            @Override
                            public void run() {
                                // The request body nests the order code under creq, giving {creq:
                                // {orderCode: ...}}.
                                Map<String, Object> parm = new HashMap<>();
                                Map<String, Object> creq = new WeakHashMap<>();
                                creq.put("orderCode", order.getChannelResOrderCode());
                                parm.put("creq", creq);
                                // Both onSuccess and onFailure stop this loader, so each path must
                                // keep its stopLoading call.
                                UnionLoader.showLoading(UnionChannelSDK.getInstance().getActivity());
                                APIManager.getInstance().onPay("/order/testpay", parm, new JsonCallback<PayOrderModel>() {
                                    @Override
                                    public void onSuccess(PayOrderModel response) {
                                        UnionLoader.stopLoading();
                                        // Only code 200 counts as paid. Any other code goes to
                                        // onPayFai, even though the request itself succeeded.
                                        if(response.getCode() == 200){
                                            UnionChannelSDK.getInstance().onPaySuccess();
                                            Toast.makeText(UnionChannelSDK.getInstance().getActivity(), "支付成功", Toast.LENGTH_LONG).show();
                                        }else{
                                            UnionChannelSDK.getInstance().onPayFai();
                                            Toast.makeText(UnionChannelSDK.getInstance().getActivity(), "支付失败,请联系我方开启调试模式并提供调试参数", Toast.LENGTH_LONG).show();
                                        }

                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                        UnionLoader.stopLoading();
                                        UnionChannelSDK.getInstance().onPayFai();
                                        Toast.makeText(UnionChannelSDK.getInstance().getActivity(), "支付失败", Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        });
            }
        });
    }

    @Override
    public boolean isAvailable(String methodName){
        return false;
    }
}

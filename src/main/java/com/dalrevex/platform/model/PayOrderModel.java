/*
 * A read-only holder for the order-creation response: a code plus data with the platform order
 * code (app), channel payment parameters (cres) and a notice. It has no setters, so fields missing
 * from the JSON stay null or 0.
 */
package com.dalrevex.platform.model;

/**
 * 下单接口返回：app为联运订单，cres为渠道支付参数
 */
public class PayOrderModel {

    private int code;
    /**
     * Null when the JSON has no data object, so check it before reading app or cres.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AppBean app;
        private CresBean cres;
        private NoticeModel notice;

        public AppBean getApp() {
            return app;
        }

        public CresBean getCres() {
            return cres;
        }

        public NoticeModel getNotice() {
            return notice;
        }
    }

    public static class AppBean {
        /**
         * The platform order identifier; it is the only field in AppBean.
         */
        private String orderCode;

        public String getOrderCode() {
            return orderCode;
        }
    }

    /**
     * Holds every channel payment field together. Any field the response leaves out stays null or
     * 0, so readers must handle each field being absent.
     */
    public static class CresBean {
        private String channelOpenId;
        private String sign;
        /**
         * A long, while LoginModel.GresBean keeps its ts as a String.
         */
        private long time;
        private String channelProductCode;
        private String notifyUrl;
        /**
         * An int price. Any conversion to the double amounts taken by
         * UnionAnalyticsPlugin.payRequest is left to the caller.
         */
        private int channelProductPrice;
        /**
         * Defaults to 0 when absent.
         */
        private int count;
        private String extrasParams;
        private String key;
        private String url;
        private String token;
        private String cpprivate;

        public String getChannelOpenId() {
            return channelOpenId;
        }

        public String getSign() {
            return sign;
        }

        public long getTime() {
            return time;
        }

        public String getChannelProductCode() {
            return channelProductCode;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }

        public int getChannelProductPrice() {
            return channelProductPrice;
        }

        public int getCount() {
            return count;
        }

        public String getExtrasParams() {
            return extrasParams;
        }

        public String getKey() {
            return key;
        }

        public String getUrl() {
            return url;
        }

        public String getToken() {
            return token;
        }

        public String getCpprivate() {
            return cpprivate;
        }
    }
}

/*
 * A read-only holder for the login response: a code and a message, and a data section with the
 * platform account (gres), the channel account (cres) and a notice. It has no setters, so its
 * fields are filled only by field-level deserialization such as the Gson parsing in
 * JsonCallback.bindData; fields missing from the JSON stay null or 0.
 */
package com.dalrevex.platform.model;

/**
 * 登录接口返回：gres为联运账号，cres为渠道账号
 */
public class LoginModel {

    private int code;
    private String msg;
    /**
     * Gson leaves this null if the JSON has no data object, so check it before reading gres or
     * cres.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private GresBean gres;
        private CresBean cres;
        /**
         * The same NoticeModel type as in PayOrderModel.DataBean.
         */
        private NoticeModel notice;

        public GresBean getGres() {
            return gres;
        }

        public CresBean getCres() {
            return cres;
        }

        public NoticeModel getNotice() {
            return notice;
        }
    }

    /**
     * openId, gameId, sign, signVer and ts match UnionAnalyticsParams in name and type.
     */
    public static class GresBean {
        private String openId;
        private int auth;
        private String cid;
        private int gameId;
        private String sign;
        private int signVer;
        private String tags;
        private String pcode;
        /**
         * A String timestamp, unlike the long time in PayOrderModel.CresBean.
         */
        private String ts;

        public String getOpenId() {
            return openId;
        }

        public int getAuth() {
            return auth;
        }

        public String getCid() {
            return cid;
        }

        public int getGameId() {
            return gameId;
        }

        public String getSign() {
            return sign;
        }

        public int getSignVer() {
            return signVer;
        }

        public String getTags() {
            return tags;
        }

        public String getPcode() {
            return pcode;
        }

        public String getTs() {
            return ts;
        }
    }

    /**
     * channelOpenId also appears, under the same name, in PayOrderModel.CresBean.
     */
    public static class CresBean {
        private String channelOpenId;
        private String accessToken;
        private String channelContent;

        public String getChannelOpenId() {
            return channelOpenId;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getChannelContent() {
            return channelContent;
        }
    }
}

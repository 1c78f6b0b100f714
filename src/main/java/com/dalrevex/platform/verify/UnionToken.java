/*
 * Carries a flat set of string and int values, written through setters and read through getters,
 * plus a nested CresBean holding a separate group of channel-related values. Several getters
 * replace a value that SDKStringUtil.isEmpty reports as empty with a default: most use "", while
 * getExtend and getPcode use "{}". The other getters return the stored field unchanged, so an
 * unset value comes back as null, or as 0 for an int. Nothing here checks or links fields to one
 * another, so callers decide which ones must be set.
 */
package com.dalrevex.platform.verify;

import com.dalrevex.platform.utils.SDKStringUtil;

/**
 * 描述： 登录返回数据实体类
 */
public class UnionToken {

    /**
     * The default is false, so a new instance reports unavailable until setAvailable(true) is
     * called.
     */
    private boolean available = false;

    private String openId;

    private String gameName;
    private String versionId;
    private String sdkUserID;
    private String sdkUserName;
    private String timeStamp;
    private String data;

    /**
     * gameId is an int here, while CresBean keeps its own gameId as a String behind different
     * accessor names.
     */
    private int gameId;
    private String cid;
    private String tags;
    private int auth;
    private int signVer;

    /**
     * ts and sign start as "" rather than null, so getTs and getSign return "" before any set.
     * Unnormalized fields such as cid return null in that case.
     */
    private String ts = "";
    private String sign = "";

    private String privacyUrl;
    private String serviceUrl;
    private String isbn;

    /**
     * cresBean is null until setCresBean is called, and getCresBean returns it as is with no
     * default instance.
     */
    private CresBean cresBean;
    private String icp; //备案号
    private String extend; //json字符串

    private String pcode;
    private String operName;
    private String softNo;
    private String softName;
    private String publishName;
    private String authNo;

    private String channelUserID;

    public void setCresBean(CresBean cresBean) {
        this.cresBean = cresBean;
    }

    public CresBean getCresBean() {
        return cresBean;
    }


    public String getIcp() {
        // When isEmpty reports icp empty, the getter returns "" rather than the stored value.
        return SDKStringUtil.isEmpty(icp) ? "" : icp;
    }

    public String getExtend() {
        // The fallback is "{}", empty JSON object text, so code that parses extend still receives
        // object text when nothing was stored.
        return SDKStringUtil.isEmpty(extend) ? "{}" : extend;
    }

    public void setIcp(String icp) {
        this.icp = icp;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getPcode() {
        // Like getExtend, this falls back to "{}" rather than the "" used by the neighbouring
        // operName, softNo and authNo getters. Callers that test for "" will not see an empty
        // pcode that way.
        return SDKStringUtil.isEmpty(pcode) ? "{}" : pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getOperName() {
        return SDKStringUtil.isEmpty(operName) ? "" : operName;
    }

    public void setOperName(String operName) {
        this.operName = operName;
    }

    public String getSoftNo() {
        return SDKStringUtil.isEmpty(softNo) ? "" : softNo;
    }

    public void setSoftNo(String softNo) {
        this.softNo = softNo;
    }

    public String getSoftName() {
        return SDKStringUtil.isEmpty(softName) ? "" : softName;
    }

    public void setSoftName(String softName) {
        this.softName = softName;
    }

    public String getPublishName() {
        return SDKStringUtil.isEmpty(publishName) ? "" : publishName;
    }

    public void setPublishName(String publishName) {
        this.publishName = publishName;
    }

    public String getAuthNo() {
        return SDKStringUtil.isEmpty(authNo) ? "" : authNo;
    }

    public void setAuthNo(String authNo) {
        this.authNo = authNo;
    }


    public String getChannelUserID() {
        // No default is applied, so callers must handle null when channelUserID was never set.
        return channelUserID;
    }

    public void setChannelUserID(String channelUserID) {
        this.channelUserID = channelUserID;
    }


    /**
     * The SDK user id, user name, time stamp, data, version and game name getters all return raw
     * fields with no empty-value default.
     */
    public String getSdkUserID() {
        return sdkUserID;
    }

    public void setSdkUserID(String sdkUserID) {
        this.sdkUserID = sdkUserID;
    }

    public String getSdkUserName() {
        return sdkUserName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setSdkUserName(String sdkUserName) {
        this.sdkUserName = sdkUserName;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getOpenId() {
        // openId is normalized to "", so callers comparing it should test for "" rather than null.
        return SDKStringUtil.isEmpty(openId) ? "" : openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getTags() {
        // Tags, privacy URL, service URL and ISBN share the same "" fallback for empty values.
        return SDKStringUtil.isEmpty(tags) ? "" : tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public int getSignVer() {
        return signVer;
    }

    public void setSignVer(int signVer) {
        this.signVer = signVer;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPrivacyUrl() {
        return SDKStringUtil.isEmpty(privacyUrl) ? "" : privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public String getServiceUrl() {
        return SDKStringUtil.isEmpty(serviceUrl) ? "" : serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public String getIsbn() {
        return SDKStringUtil.isEmpty(isbn) ? "" : isbn;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    @Override
    public String toString() {
        return "UnionTK{" +
                "available=" + available +
                ", openId='" + openId + '\'' +
                ", gameName='" + gameName + '\'' +
                ", versionId='" + versionId + '\'' +
                ", sdkUserID='" + sdkUserID + '\'' +
                ", sdkUserName='" + sdkUserName + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", data='" + data + '\'' +
                ", gameId=" + gameId +
                ", cid='" + cid + '\'' +
                ", tags='" + tags + '\'' +
                ", auth=" + auth +
                ", signVer=" + signVer +
                ", ts='" + ts + '\'' +
                ", sign='" + sign + '\'' +
                ", privacyUrl='" + privacyUrl + '\'' +
                ", serviceUrl='" + serviceUrl + '\'' +
                ", isbn='" + isbn + '\'' +
                '}';
    }


    /**
     * None of the getters in this nested holder apply defaults, so every unset string returns null
     * and every numeric field returns 0.
     */
    public static class CresBean {

        private String channelProductCode;
        private int channelProductPrice;
        private String channelContent;
        private String channelOpenId;
        /**
         * token and gameId are reached only through setChannelToken/getChannelToken and
         * setChannelGameId/getChannelGameId, so searching for accessors named after the fields
         * will not find them.
         */
        private String token;
        private String gameId;
        private String notifyUrl;
        private int count;
        /**
         * This sign is independent of the outer UnionToken sign, and setting one does not change
         * the other.
         */
        private String sign;
        private String sessionId;
        /**
         * time is held as a long, while count and channelProductPrice are ints.
         */
        private long time;
        private String gameName;


        public String getChannelContent() {
            return channelContent;
        }

        public void setChannelContent(String channelContent) {
            this.channelContent = channelContent;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setChannelToken(String token) {
            // The parameter is named token but is stored in the field reached by getChannelToken.
            this.token = token;
        }

        public void setChannelGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getChannelGameId() {
            // The result is the String gameId of this bean, not the int game id of the enclosing
            // UnionToken.
            return gameId;
        }

        public String getChannelToken() {
            return token;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }

        public void setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public String getChannelProductCode() {
            return channelProductCode;
        }

        public void setChannelProductCode(String channelProductCode) {
            this.channelProductCode = channelProductCode;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getChannelProductPrice() {
            // The price is an int with no range check, so any value passed to the setter,
            // including zero or a negative one, is returned unchanged.
            return channelProductPrice;
        }

        public void setChannelProductPrice(int channelProductPrice) {
            this.channelProductPrice = channelProductPrice;
        }

        public String getChannelOpenId() {
            return channelOpenId;
        }

        public void setChannelOpenId(String channelOpenId) {
            this.channelOpenId = channelOpenId;
        }


    }

}

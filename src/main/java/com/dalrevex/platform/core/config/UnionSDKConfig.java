/*
 * Mutable holder for channel SDK settings: IDs, a key, the sub-channel and current channel, the
 * SDK version, an analytics flag, a tracking app key and a token. Each field has a plain getter
 * and setter, and nothing checks the values, so string fields stay null until set.
 */
package com.dalrevex.platform.core.config;

public class UnionSDKConfig {
    private String id;
    private String appid;
    private String apKey;
    private String mSubChannel;
    private String mCurrChannel;
    private String mSDKVersion;
    /**
     * Accessed through isUseNutsAnalytics and setUseNutsAnalytics, the bean naming pattern for
     * boolean properties; it defaults to false.
     */
    private boolean isUseNutsAnalytics;
    private String mTrackIO_appkey;
    /**
     * Unlike every other field, this one is left out of toString.
     */
    private String UnionTK;

    public String getUnionTK() {
        return UnionTK;
    }

    public void setUnionTK(String unionTK) {
        UnionTK = unionTK;
    }

    public String getmTrackIO_appkey() {
        return mTrackIO_appkey;
    }

    public void setmTrackIO_appkey(String mTrackIO_appkey) {
        this.mTrackIO_appkey = mTrackIO_appkey;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getApKey() {
        return apKey;
    }

    public void setApKey(String apKey) {
        this.apKey = apKey;
    }

    public String getmSubChannel() {
        return mSubChannel;
    }

    public void setmSubChannel(String mSubChannel) {
        this.mSubChannel = mSubChannel;
    }

    public String getmCurrChannel() {
        return mCurrChannel;
    }

    public void setmCurrChannel(String mCurrChannel) {
        this.mCurrChannel = mCurrChannel;
    }

    public String getmSDKVersion() {
        return mSDKVersion;
    }

    public void setmSDKVersion(String mSDKVersion) {
        this.mSDKVersion = mSDKVersion;
    }

    public boolean isUseNutsAnalytics() {
        return isUseNutsAnalytics;
    }

    public void setUseNutsAnalytics(boolean useNutsAnalytics) {
        isUseNutsAnalytics = useNutsAnalytics;
    }

    @Override
    public String toString() {
        // The printed label is YZXSDKConfig rather than this class's name, so a log search must
        // use that label; apKey appears in the output.
        return "YZXSDKConfig{" +
                "id='" + id + '\'' +
                ", appid='" + appid + '\'' +
                ", apKey='" + apKey + '\'' +
                ", mSubChannel='" + mSubChannel + '\'' +
                ", mCurrChannel='" + mCurrChannel + '\'' +
                ", mSDKVersion='" + mSDKVersion + '\'' +
                ", isUseNutsAnalytics=" + isUseNutsAnalytics +
                ", mTrackIO_appkey='" + mTrackIO_appkey + '\'' +
                '}';
    }
}

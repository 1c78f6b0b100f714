/*
 * Mutable holder for one payment request: game, role, server and order fields, a timestamp and
 * signature, and channel-specific keys, URLs, prices and counts. Each field is set and read
 * through plain accessors that do no checks, so an unset String reads null and an unset int reads
 * 0. Several accessor names differ from their fields, so callers must use the accessor names as
 * written. toString prints most fields but leaves out token, lianxiangPayKey, HtcUrl, cResKey,
 * extrasParams, gameExtend, cResOrderCode and cResCount.
 */
package com.dalrevex.platform.core.plugin.purchase;

/**
 *  支付参数
 */
public class UnionPurchaseParams {
    private String token; //头条Token

    /**
     * The field is token, but its accessors are named getTTToken and setTTToken.
     */
    public String getTTToken() {
        return token;
    }

    public void setTTToken(String token) {
        this.token = token;
    }



    //联享支付Key
    private String lianxiangPayKey;
    /**
     * The parameter is named cResKey, but it writes lianxiangPayKey and not the cResKey field
     * further down.
     */
    public void setLianxiangPayKey(String cResKey) {
        this.lianxiangPayKey = cResKey;
    }
    public String getLianxiangPayKey() {
        return lianxiangPayKey;
    }

    // 360Url
    private String HtcUrl; //360支付URl
    /**
     * The field name begins with a capital H, and both accessors use that spelling.
     */
    public String getHtcUrl() {
        return HtcUrl;
    }

    public void setHtcUrl(String url) {
        this.HtcUrl = url;
    }

    //渠道WeixinKey
    private String cResKey; //微游戏支付Key
    /**
     * These accessors use a lower-case c, as in setcResKey, so callers must match that spelling
     * exactly.
     */
    public void setcResKey(String cResKey) {
        this.cResKey = cResKey;
    }
    public String getcResKey() {
        return cResKey;
    }

    // 扩展参数
    private String extrasParams;

    public String getExtrasParams() {
        return extrasParams;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }

    //游戏自定义数据
    private String gameExtend;

    public String getGameExtend() {
        return gameExtend;
    }

    public void setGameExtend(String gameExtend) {
        this.gameExtend = gameExtend;
    }

    //游戏ID
    private int gameId;
    /**
     * An int field, so a game ID that was never set reads back as 0, not null.
     */
    public void setGameId(int gameId) {
        this.gameId = gameId;
    }
    public int getGameId() {
        return gameId;
    }

    //游戏角色id
    private String roleId;
    public String getRoleId() {
        return roleId;
    }
    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    //游戏角色名称
    private String roleName;
    public String getRoleName() {
        return roleName;
    }
    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    //游戏角色等级
    private String roleLevel;
    public String getRoleLevel() {
        return roleLevel;
    }
    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    //游戏角色VIP等级
    private String roleVipLevel;
    public String getRoleVipLevel() {
        return roleVipLevel;
    }
    public void setRoleVipLevel(String roleVipLevel) {
        this.roleVipLevel = roleVipLevel;
    }


    //角色战力
    private String roleFight;
    public String getRoleFight() {
        return roleFight;
    }
    public void setRoleFight(String roleFight) {
        this.roleFight = roleFight;
    }

    //游戏区服id
    private String serverId;
    public String getServerId() {
        return serverId;
    }
    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    //游戏区服名称
    private String serverName;
    public String getServerName() {
        return serverName;
    }
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    //签名验证版本
    private int signVer;
    /**
     * Defaults to 0 when never set, and toString prints it without quotes.
     */
    public int getSignVer() {
        return signVer;
    }
    public void setSignVer(int signVer) {
        this.signVer = signVer;
    }

    //支付订单号
    private String gameOrderCode;
    public String getGameOrderCode() {
        return gameOrderCode;
    }
    public void setGameOrderCode(String gameOrderCode) {
        this.gameOrderCode = gameOrderCode;
    }

    //游戏自定义参数
    private String gameOrderCustomInfo;
    public String getGameOrderCustomInfo() {
        return gameOrderCustomInfo;
    }
    public void setGameOrderCustomInfo(String gameOrderCustomInfo) {
        this.gameOrderCustomInfo = gameOrderCustomInfo;
    }

    //计费点
    private String gameProductCode;

    /**
     * This is the game's product code, kept separate from cResChannelProductCode further down.
     */
    public String getGameProductCode() {
        return gameProductCode;
    }

    public void setGameProductCode(String gameProductCode) {
        this.gameProductCode = gameProductCode;
    }
    //商品名称
    private  String gameProductName;
    public String getGameProductName() {
        return gameProductName;
    }

    public void setGameProductName(String gameProductName) {
        this.gameProductName = gameProductName;
    }
    //渠道订单号
    private String cResOrderCode;
    /**
     * The getter is getChannelResOrderCode but the setter is setcResOrderCode, and both act on
     * cResOrderCode.
     */
    public String getChannelResOrderCode() {
        return cResOrderCode;
    }
    /**
     * The parameter is named addParams, but the value it stores is the channel order code.
     */
    public void setcResOrderCode(String addParams) {
        this.cResOrderCode = addParams;
    }
    //商品价格
    private int gameProductPrice;

    /**
     * Held as an int, unlike cResChannelProductPrice, which is a String, so the two are not
     * interchangeable without conversion.
     */
    public int getGameProductPrice() {
        return gameProductPrice;
    }

    public void setGameProductPrice(int gameProductPrice) {
        this.gameProductPrice = gameProductPrice;
    }

    //秒级时间戳，10位
    private String ts;

    /**
     * Kept as a String; the field comment expects ten digits, but neither accessor checks the
     * length or format.
     */
    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    //校验验签
    private String sign;
    public String getSign() {
        return sign;
    }
    public void setSign(String sign) {
        this.sign = sign;
    }

    // 设备ID
    private  String openId;

    /**
     * The field comment calls this a device ID, and it is stored apart from cResChannelOpenId.
     */
    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    // 微游戏支付参数

    //微信支付签名串
    private String cResSign;

    public String getcResSign() {
        return cResSign;
    }

    public void setcResSign(String cResSign) {
        this.cResSign = cResSign;
    }


    //微信支付异步结果通知的回调地址
    private String cResNotifyUrl;

    public String getcResNotifyUrl() {
        return cResNotifyUrl;
    }

    public void setcResNotifyUrl(String cResNotifyUrl) {
        this.cResNotifyUrl = cResNotifyUrl;
    }
    //计费点
    private String cResChannelProductCode;

    /**
     * The getter uses a capital C (getCResChannelProductCode) and the setter a lower-case c, and
     * both act on the same field.
     */
    public String getCResChannelProductCode() {
        return cResChannelProductCode;
    }

    public void setcResChannelProductCode(String cResChannelProductCode) {
        this.cResChannelProductCode = cResChannelProductCode;
    }
    //秒级时间戳，10位
    private String cResTime;

    /**
     * Like ts, this expects a ten-digit seconds value held as a String, and nothing here checks
     * it.
     */
    public String getcResTime() {
        return cResTime;
    }

    public void setcResTime(String cResTime) {
        this.cResTime = cResTime;
    }
    //计费点	商品价格
    private String cResChannelProductPrice;

    public String getcResChannelProductPrice() {
        return cResChannelProductPrice;
    }

    public void setcResChannelProductPrice(String cResChannelProductPrice) {
        this.cResChannelProductPrice = cResChannelProductPrice;
    }
    //计费点	Openid
    private String cResChannelOpenId;
    public String getcResChannelOpenId() {
        return cResChannelOpenId;
    }
    public void setcResChannelOpenId(String cResChannelOpenId) {
        this.cResChannelOpenId = cResChannelOpenId;
    }
    //计费点	数量
    private int cResCount;
    /**
     * An int that defaults to 0 and does not appear in toString.
     */
    public int getcResCount() {
        return cResCount;
    }

    public void setcResCount(int cResCount) {
        this.cResCount = cResCount;
    }


    @Override
    public String toString() {
        // The printed label is UnionPayParams, not the class name; an unset String prints as
        // roleId='null' and an unset int as gameId=0.
        return "UnionPayParams{" +
                "gameId=" + gameId +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel='" + roleLevel + '\'' +
                ", roleVipLevel='" + roleVipLevel + '\'' +
                ", roleFight='" + roleFight + '\'' +
                ", serverId='" + serverId + '\'' +
                ", serverName='" + serverName + '\'' +
                ", signVer=" + signVer +
                ", gameOrderCode='" + gameOrderCode + '\'' +
                ", gameOrderCustomInfo='" + gameOrderCustomInfo + '\'' +
                ", gameProductCode='" + gameProductCode + '\'' +
                ", gameProductName='" + gameProductName + '\'' +
                ", gameProductPrice=" + gameProductPrice +
                ", ts='" + ts + '\'' +
                ", sign='" + sign + '\'' +
                ", openId='" + openId + '\'' +
                ", cResSign='" + cResSign + '\'' +
                ", cResNotifyUrl='" + cResNotifyUrl + '\'' +
                ", cResChannelProductCode='" + cResChannelProductCode + '\'' +
                ", cResTime='" + cResTime + '\'' +
                ", cResChannelProductPrice='" + cResChannelProductPrice + '\'' +
                ", cResChannelOpenId='" + cResChannelOpenId + '\'' +
                '}';
    }
}

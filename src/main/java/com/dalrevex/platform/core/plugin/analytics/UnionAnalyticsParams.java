/*
 * A mutable parameter bag that UnionGameSDK.report and showDynamicFunction pass to the user
 * plugin. It holds an integer type, account and signature fields, role and server details, a day
 * count and extra game data. The openId, gameId, ts, signVer and sign fields match
 * LoginModel.GresBean in both name and type, so they line up one to one with a login response.
 */
package com.dalrevex.platform.core.plugin.analytics;

/**
 * 角色上报与动态功能参数
 */
public class UnionAnalyticsParams {
    /**
     * An integer selector for the kind of report or function; this class defines no values for it
     * and does no checks.
     */
    private int type;
    private String openId;
    private int gameId;
    /**
     * The timestamp is held as a String, as in GresBean.ts, not as a number.
     */
    private String ts;
    private int signVer;
    private String roleId;
    private String roleName;
    /**
     * Level, VIP level and fight power are Strings, so the caller converts any numeric values
     * before setting them.
     */
    private String roleLevel;
    private String roleVipLevel;
    private String roleFight;
    private String serverId;
    private String serverName;
    /**
     * A signature String; this class neither computes nor checks it.
     */
    private String sign;
    private int roleServerDay;
    private String gameExtend;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOpenId() {
        return openId;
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

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public int getSignVer() {
        return signVer;
    }

    public void setSignVer(int signVer) {
        this.signVer = signVer;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleVipLevel() {
        return roleVipLevel;
    }

    public void setRoleVipLevel(String roleVipLevel) {
        this.roleVipLevel = roleVipLevel;
    }

    public String getRoleFight() {
        return roleFight;
    }

    public void setRoleFight(String roleFight) {
        this.roleFight = roleFight;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * roleServerDay and gameExtend have setters but no getters. Only code that reads fields
     * directly, such as Gson serialization, can see their values.
     */
    public void setRoleServerDay(int roleServerDay) {
        this.roleServerDay = roleServerDay;
    }

    public void setGameExtend(String gameExtend) {
        this.gameExtend = gameExtend;
    }
}

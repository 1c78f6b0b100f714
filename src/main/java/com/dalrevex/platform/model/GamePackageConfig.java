/*
 * Holds package-level settings: a packet code, an environment, a version, a log string, a numeric
 * game ID and a list of requested permission names. It is Serializable with no declared
 * serialVersionUID, and every member is a plain getter or setter.
 */
package com.dalrevex.platform.model;

import java.io.Serializable;
import java.util.List;

public class GamePackageConfig implements Serializable {

    private String unionPacketCode;
    private String unionEnv;
    private String unionVer;
    /**
     * The list object itself must be a Serializable implementation, such as ArrayList, for an
     * instance to serialize.
     */
    private List<String> unionGameRequestPermissionList;
    private int unionGameId;
    private String unionLog;


    public String getUnionLog() {
        return unionLog;
    }

    public void setUnionLog(String unionLog) {
        this.unionLog = unionLog;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up here too; null until set.
     */
    public List<String> getUnionGameRequestPermissionList() {
        return unionGameRequestPermissionList;
    }

    public int getUnionGameId() {
        return unionGameId;
    }

    public void setUnionGameId(int unionGameId) {
        this.unionGameId = unionGameId;
    }

    public void setUnionGameRequestPermissionList(List<String> unionGameRequestPermissionList) {
        this.unionGameRequestPermissionList = unionGameRequestPermissionList;
    }

    public String getUnionVer() {
        return unionVer;
    }

    public void setUnionVer(String unionVer) {
        this.unionVer = unionVer;
    }

    public String getUnionPacketCode() {
        return unionPacketCode;
    }

    /**
     * The parameter name differs from the field, but the value lands in unionPacketCode;
     * setUnionEnv likewise stores into unionEnv.
     */
    public void setUnionPacketCode(String channelPacketCode) {
        this.unionPacketCode = channelPacketCode;
    }

    public String getUnionEnv() {
        return unionEnv;
    }

    public void setUnionEnv(String env) {
        this.unionEnv = env;
    }


}

// Stand-in for the channel SDK's role record.
package com.bstsdk.usrcck.model;

public class GameRoleData {
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String roleBalance;
    private String partyRoleId;
    private String rolePower;
    private String vipLevel;
    private String roleGender;
    private String partyName;
    private String professionId;
    private String profession;
    private String friendList;
    private String eventName;

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleBalance(String roleBalance) {
        this.roleBalance = roleBalance;
    }

    public void setPartyRoleId(String partyRoleId) {
        this.partyRoleId = partyRoleId;
    }

    public void setRolePower(String rolePower) {
        this.rolePower = rolePower;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setRoleGender(String roleGender) {
        this.roleGender = roleGender;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setFriendList(String friendList) {
        this.friendList = friendList;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        return "GameRoleData{server=" + serverId + "/" + serverName + ", role=" + roleId + "/" + roleName
                + ", level=" + roleLevel + ", vip=" + vipLevel + ", power=" + rolePower + ", event=" + eventName + "}";
    }
}

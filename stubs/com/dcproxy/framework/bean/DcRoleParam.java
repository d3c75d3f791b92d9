// Stand-in for the game SDK framework's role parameter, which the game fills.
package com.dcproxy.framework.bean;

public class DcRoleParam {
    private final String roleId;
    private final int roleLevel;
    private final String roleName;
    private final String serverId;
    private final String serverName;

    public DcRoleParam(String roleId, int roleLevel, String roleName, String serverId, String serverName) {
        this.roleId = roleId;
        this.roleLevel = roleLevel;
        this.roleName = roleName;
        this.serverId = serverId;
        this.serverName = serverName;
    }

    public String getRoleId() { return roleId; }
    public int getRoleLevel() { return roleLevel; }
    public String getRoleName() { return roleName; }
    public String getServerId() { return serverId; }
    public String getServerName() { return serverName; }
}

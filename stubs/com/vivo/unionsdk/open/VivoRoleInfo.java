// Stand-in for vivo union SDK's role report.
package com.vivo.unionsdk.open;

public class VivoRoleInfo {
    public final String roleId, level, roleName, serverId, serverName;

    public VivoRoleInfo(String roleId, String level, String roleName, String serverId, String serverName) {
        this.roleId = roleId;
        this.level = level;
        this.roleName = roleName;
        this.serverId = serverId;
        this.serverName = serverName;
    }
}

// Stand-in for the game SDK framework's pay parameter, which the game fills.
package com.dcproxy.framework.bean;

public class DcPayParam {
    private String orderID = "";
    private String productName = "";
    private String productDesc = "";
    private float price;
    private String extension = "";
    private String payNotifyUrl = "";
    private String roleId = "";
    private String roleName = "";
    private int roleLevel;
    private String serverName = "";

    public String getOrderID() { return orderID; }
    public void setOrderID(String orderID) { this.orderID = orderID; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getProductDesc() { return productDesc; }
    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
    public float getPrice() { return price; }
    public void setPrice(float price) { this.price = price; }
    public String getExtension() { return extension; }
    public String getPayNotifyUrl() { return payNotifyUrl; }
    public void setPayNotifyUrl(String payNotifyUrl) { this.payNotifyUrl = payNotifyUrl; }
    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public int getRoleLevel() { return roleLevel; }
    public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }

    @Override
    public String toString() {
        return "DcPayParam{orderID=" + orderID + ", productName=" + productName + ", price=" + price
                + ", roleId=" + roleId + ", serverName=" + serverName + "}";
    }
}

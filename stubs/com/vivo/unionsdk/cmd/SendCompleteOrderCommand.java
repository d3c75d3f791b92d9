// Stand-in for vivo union SDK's command that reports completed orders ("|"-joined transNos).
package com.vivo.unionsdk.cmd;

public class SendCompleteOrderCommand {
    public String params;

    public void setParams(String params) {
        this.params = params;
    }
}

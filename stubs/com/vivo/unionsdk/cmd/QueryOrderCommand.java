// Stand-in for vivo union SDK's command that asks vivo's side for missed orders.
package com.vivo.unionsdk.cmd;

public class QueryOrderCommand {
}

// Stand-in for vivo union SDK's command channel to vivo's side: it keeps each command, and a completion command
// closes its orders at the billing stand-in.
package com.vivo.unionsdk.cmd;

import com.vivo.unionsdk.VivoServer;

import java.util.ArrayList;
import java.util.List;

public class CommandClient {
    private static CommandClient instance;
    public final List<Object> sent = new ArrayList<>();

    public static CommandClient getInstance() {
        if (instance == null)
            instance = new CommandClient();
        return instance;
    }

    public void sendCommandToServer(String packageName, Object command) {
        sent.add(command);
        if (command instanceof SendCompleteOrderCommand)
            VivoServer.complete(((SendCompleteOrderCommand) command).params);
    }
}

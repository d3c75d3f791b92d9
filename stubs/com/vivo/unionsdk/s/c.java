// Stand-in for vivo union SDK's answer parser.
package com.vivo.unionsdk.s;

import org.json.JSONObject;

public abstract class c {
    protected abstract h parseData(JSONObject obj);
}

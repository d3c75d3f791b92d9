// Stand-in for vivo union SDK's request callback.
package com.vivo.unionsdk.s;

public interface b {
    void onDataLoadSucceeded(h rsp);

    void onDataLoadFailed(a e);
}

// Stand-in for play-services-awareness (not served): the answer of FenceClient.queryFences.
package com.google.android.gms.awareness.fence;

import java.util.Set;

public class FenceQueryResponse {
    private final FenceStateMap fenceStateMap;

    public FenceQueryResponse(Set<String> fenceKeys) {
        fenceStateMap = new FenceStateMap(fenceKeys);
    }

    public FenceStateMap getFenceStateMap() {
        return fenceStateMap;
    }
}

// Stand-in for play-services-awareness (not served): a query for all registered fences.
package com.google.android.gms.awareness.fence;

public class FenceQueryRequest {
    private FenceQueryRequest() {
    }

    public static FenceQueryRequest all() {
        return new FenceQueryRequest();
    }
}

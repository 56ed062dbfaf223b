// Stand-in for play-services-awareness (not served): the fences to remove and to add, applied by FenceClient.
package com.google.android.gms.awareness.fence;

import android.app.PendingIntent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FenceUpdateRequest {
    /**
     * These public lists are this stub's own; the library's FenceUpdateRequest exposes no fields
     * for reading the fences back.
     */
    public final List<String> removedKeys = new ArrayList<>();
    public final Map<String, AwarenessFence> addedFences = new LinkedHashMap<>();
    public final Map<String, PendingIntent> addedIntents = new LinkedHashMap<>();

    public static class Builder {
        private final FenceUpdateRequest request = new FenceUpdateRequest();

        public Builder addFence(String fenceKey, AwarenessFence fence, PendingIntent pendingIntent) {
            request.addedFences.put(fenceKey, fence);
            request.addedIntents.put(fenceKey, pendingIntent);
            return this;
        }

        public Builder removeFence(String fenceKey) {
            request.removedKeys.add(fenceKey);
            return this;
        }

        public FenceUpdateRequest build() {
            return request;
        }
    }
}

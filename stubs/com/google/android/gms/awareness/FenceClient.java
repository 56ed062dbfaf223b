// Stand-in for play-services-awareness (not served): keeps the registered fences (key -> fence and PendingIntent) in
// this process, applies update requests to them and answers queries from them. Nothing watches the device's
// location, so no fence fires by itself; a FenceState reaches the app's receiver only through an Intent sent to it.
package com.google.android.gms.awareness;

import android.app.PendingIntent;

import com.google.android.gms.awareness.fence.AwarenessFence;
import com.google.android.gms.awareness.fence.FenceQueryRequest;
import com.google.android.gms.awareness.fence.FenceQueryResponse;
import com.google.android.gms.awareness.fence.FenceUpdateRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class FenceClient {
    private static final Map<String, AwarenessFence> FENCES = new LinkedHashMap<>();
    private static final Map<String, PendingIntent> INTENTS = new LinkedHashMap<>();

    FenceClient() {
    }

    public Task<Void> updateFences(FenceUpdateRequest request) {
        synchronized (FENCES) {
            for (String key : request.removedKeys) {
                FENCES.remove(key);
                INTENTS.remove(key);
            }
            FENCES.putAll(request.addedFences);
            INTENTS.putAll(request.addedIntents);
        }
        return Tasks.forResult(null);
    }

    public Task<FenceQueryResponse> queryFences(FenceQueryRequest request) {
        synchronized (FENCES) {
            return Tasks.forResult(new FenceQueryResponse(FENCES.keySet()));
        }
    }
}

// Stand-in for play-services-awareness (not served): the state of one fence, read from the Intent that the fence's
// PendingIntent delivers. No service sends one here; whoever sends it puts the key in the extra "fence_key" and the
// state (TRUE = 2) in the extra "current_state".
package com.google.android.gms.awareness.fence;

import android.content.Intent;

public class FenceState {
    public static final int UNKNOWN = 0;
    public static final int TRUE = 2;

    private final String fenceKey;
    private final int currentState;

    private FenceState(String fenceKey, int currentState) {
        this.fenceKey = fenceKey;
        this.currentState = currentState;
    }

    public static FenceState extract(Intent intent) {
        return new FenceState(intent.getStringExtra("fence_key"), intent.getIntExtra("current_state", UNKNOWN));
    }

    public String getFenceKey() {
        return fenceKey;
    }

    public int getCurrentState() {
        return currentState;
    }
}

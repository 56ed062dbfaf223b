// Stand-in for com.google.android.gms:play-services-awareness (not served): hands out the snapshot and fence clients.
// No awareness service is rebuilt; see SnapshotClient and FenceClient.
package com.google.android.gms.awareness;

import android.content.Context;

public final class Awareness {
    private Awareness() {
    }

    public static SnapshotClient getSnapshotClient(Context context) {
        return new SnapshotClient(context);
    }

    public static FenceClient getFenceClient(Context context) {
        return new FenceClient();
    }
}

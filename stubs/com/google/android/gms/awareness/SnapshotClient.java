// Stand-in for play-services-awareness (not served): the location snapshot is the newest location that the platform
// LocationManager last knew (under Robolectric: what its shadow was given); the task fails when none is known.
package com.google.android.gms.awareness;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.awareness.snapshot.LocationResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SnapshotClient {
    private final Context context;

    SnapshotClient(Context context) {
        this.context = context;
    }

    @SuppressWarnings("MissingPermission")
    public Task<LocationResponse> getLocation() {
        // No permission is checked here. The library's task fails without location permission.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        if (manager != null) {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        }
        if (newest == null) {
            return Tasks.forException(new IllegalStateException("no location is known"));
        }
        return Tasks.forResult(new LocationResponse(newest));
    }
}

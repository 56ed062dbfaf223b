// Stand-in for play-services-awareness (not served): builds the circle fence the app registers around a place.
package com.google.android.gms.awareness.fence;

public final class LocationFence {
    private LocationFence() {
    }

    public static AwarenessFence in(double latitude, double longitude, double radius, long dwellTimeMillis) {
        return new AwarenessFence("in(" + latitude + ", " + longitude + ", " + radius + " m, " + dwellTimeMillis + " ms)");
    }
}

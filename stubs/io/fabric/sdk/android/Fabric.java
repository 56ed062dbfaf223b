// Stand-in for io.fabric.sdk.android:fabric (not served). Fabric starts only through Fabric.with(...), which no line
// of the app calls, so it is never initialized here (the app then logs to logcat instead of Crashlytics).
package io.fabric.sdk.android;

public class Fabric {
    private Fabric() {
    }

    /**
     * Always false in this stub; Fabric's own is true once Fabric.with(...) has set it up.
     */
    public static boolean isInitialized() {
        return false;
    }
}

// Stand-in for com.crashlytics.sdk.android:crashlytics (not served): records the keys, log lines, user id and
// exceptions in memory (log(priority, tag, message) also goes to logcat); nothing is sent.
package com.crashlytics.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Crashlytics {
    private static final Crashlytics INSTANCE = new Crashlytics();

    private final Map<String, String> keys = new LinkedHashMap<>();
    private final List<String> logLines = new ArrayList<>();
    private final List<Throwable> exceptions = new ArrayList<>();
    private String userIdentifier;

    public static Crashlytics getInstance() {
        return INSTANCE;
    }

    public static void setString(String key, String value) {
        synchronized (INSTANCE) {
            // Keys are unbounded here, unlike Crashlytics, which saves at most 64.
            INSTANCE.keys.put(key, value);
        }
    }

    public static void setUserIdentifier(String identifier) {
        synchronized (INSTANCE) {
            INSTANCE.userIdentifier = identifier;
        }
    }

    public static void log(String message) {
        synchronized (INSTANCE) {
            // No 64 kB cap drops old lines here, unlike Crashlytics.
            INSTANCE.logLines.add(message);
        }
    }

    public static void log(int priority, String tag, String message) {
        log(tag + ": " + message);
        Log.println(priority, tag, message);
    }

    public static void logException(Throwable throwable) {
        synchronized (INSTANCE) {
            INSTANCE.exceptions.add(throwable);
        }
    }
}

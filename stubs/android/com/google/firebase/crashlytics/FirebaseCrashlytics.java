// Stand-in for Firebase Crashlytics (not served by any registry here): keeps the log lines, recorded
// exceptions, user id, custom keys and collection switch it is given, in memory, for tests to read;
// nothing is uploaded. One instance per running Application, so each Robolectric test starts empty.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private final Object owner;
    private final List<String> logs = new ArrayList<>();
    private final List<Throwable> exceptions = new ArrayList<>();
    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private String userId;
    private boolean collectionEnabled = true;

    private FirebaseCrashlytics(Object owner) {
        this.owner = owner;
    }

    public static FirebaseCrashlytics getInstance() {
        // The application is looked up before the lock: under a host that creates it lazily, the lookup may wait for
        // the main thread, which may itself be asking for this instance.
        Object app = currentApplication();
        synchronized (FirebaseCrashlytics.class) {
            if (instance == null || instance.owner != app) {
                instance = new FirebaseCrashlytics(app);
            }
            return instance;
        }
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        // The switch is kept in memory only, so it resets with each new Application, while the
        // library keeps it across app launches.
        this.collectionEnabled = enabled;
    }

    public synchronized void setUserId(String id) {
        this.userId = id;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void log(String message) {
        logs.add(message);
    }

    /** Kept as a non-fatal report. */
    public synchronized void recordException(Throwable throwable) {
        // The exception is kept even while collection is switched off, whereas the library sends
        // no reports while collection is disabled.
        exceptions.add(throwable);
    }

    // Read by tests: what the app has handed over so far.

    public synchronized boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized Map<String, String> getCustomKeys() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(customKeys));
    }

    public synchronized List<String> getLogs() {
        return Collections.unmodifiableList(new ArrayList<>(logs));
    }

    public synchronized List<Throwable> getRecordedExceptions() {
        return Collections.unmodifiableList(new ArrayList<>(exceptions));
    }

    /** The process's Application (ActivityThread.currentApplication()), or null outside Android. */
    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception | LinkageError e) {
            return null;
        }
    }
}
